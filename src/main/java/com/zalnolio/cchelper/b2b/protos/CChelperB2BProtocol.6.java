package com.zalnolio.cchelper.b2b.protos;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphicOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginRespond;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginRespondOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespondOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Generated protocol classes. Holds the SignalProtocol message and its Builder, with
 * accessors for the data fields and the graphic, provider login and user login sub-messages.
 */
public final class CChelperB2BProtocol {

  public static final class SignalProtocol extends
      GeneratedMessage implements SignalProtocolOrBuilder {

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        SignalProtocolOrBuilder {

      private int    bitField0_;
      private Object dataString_ = "";

      @Override
      public java.lang.String getDataString() {
        // dataString_ holds either a String or a ByteString, depending on which setter or getter
        // ran last. A ByteString is decoded here on every call until it proves to be valid UTF-8.
        final Object ref = dataString_;
        if (!(ref instanceof java.lang.String)) {
          final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          final java.lang.String s = bs.toStringUtf8();
          // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the
          // original bytes are kept, so getDataStringBytes still returns them unchanged instead of
          // a lossy re-encoding.
          if (bs.isValidUtf8()) {
            dataString_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }

      @Override
      public com.google.protobuf.ByteString getDataStringBytes() {
        // This is the reverse of getDataString. A String is encoded once and the ByteString
        // replaces it, so later calls skip the encoding until getDataString swaps it back.
        final Object ref = dataString_;
        if (ref instanceof String) {
          final com.google.protobuf.ByteString b = com.google.protobuf.ByteString
              .copyFromUtf8((java.lang.String) ref);
          dataString_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Null is rejected here because the field uses the Object slot to tell String from
       * ByteString. A null would break both getters with a ClassCastException or
       * NullPointerException.
       */
      public Builder setDataString(final java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bit 0x00000008 is the presence flag for dataString. The has/clear logic tests only this
        // bit, never the value.
        bitField0_ |= 0x00000008;
        dataString_ = value;
        onChanged();
        return this;
      }

      public Builder clearDataString() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Clearing restores the default instance's value and drops the presence bit. An empty
        // default is then indistinguishable from unset, except through the bit.
        dataString_ = getDefaultInstance().getDataString();
        onChanged();
        return this;
      }

      /**
       * This stores raw bytes without checking UTF-8. Validity is only examined when getDataString
       * decodes them.
       */
      public Builder setDataStringBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        dataString_ = value;
        onChanged();
        return this;
      }

      /**
       * The initial value is ByteString.EMPTY, never null, so getDataBytes can return it before
       * any set.
       */
      private com.google.protobuf.ByteString dataBytes_ = com.google.protobuf.ByteString.EMPTY;

      @Override
      public boolean hasDataBytes() {
        // hasDataBytes reflects bit 0x00000010 only. Setting EMPTY explicitly still counts as
        // present.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      @Override
      public com.google.protobuf.ByteString getDataBytes() {
        return dataBytes_;
      }

      public Builder setDataBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        dataBytes_ = value;
        onChanged();
        return this;
      }

      public Builder clearDataBytes() {
        bitField0_ = (bitField0_ & ~0x00000010);
        dataBytes_ = getDefaultInstance().getDataBytes();
        onChanged();
        return this;
      }

      private int dataInt_;

      @Override
      public boolean hasDataInt() {
        // Presence bit 0x00000020 separates an explicit setDataInt(0) from a field that was never
        // set. Both read back as 0.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      @Override
      public int getDataInt() {
        return dataInt_;
      }

      public Builder setDataInt(final int value) {
        bitField0_ |= 0x00000020;
        dataInt_ = value;
        onChanged();
        return this;
      }

      public Builder clearDataInt() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Zero is the int default. After clearing, hasDataInt() is false and getDataInt() returns
        // 0.
        dataInt_ = 0;
        onChanged();
        return this;
      }

      /**
       * Each sub-message lives either in the plain field or in its SingleFieldBuilder, never both.
       * Once the builder exists, the plain field is null.
       */
      private DsGraphic                                                                           graphic_        = DsGraphic
          .getDefaultInstance();
      private SingleFieldBuilder<DsGraphic, DsGraphic.Builder, DsGraphicOrBuilder> graphicBuilder_;

      @Override
      public boolean hasGraphic() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      @Override
      public DsGraphic getGraphic() {
        // Reads must check the nested builder first, because the plain field is null after
        // getGraphicFieldBuilder has run.
        if (graphicBuilder_ == null) {
          return graphic_;
        } else {
          return graphicBuilder_.getMessage();
        }
      }

      public Builder setGraphic(final DsGraphic value) {
        // Null is only checked on this path. With a nested builder present, the null check is left
        // to SingleFieldBuilder.setMessage.
        if (graphicBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          graphic_ = value;
          onChanged();
        } else {
          graphicBuilder_.setMessage(value);
        }
        // The presence bit is set after storing on both paths, so a thrown NullPointerException
        // leaves the bit untouched.
        bitField0_ |= 0x00000040;
        return this;
      }

      /**
       * build() is called on the passed builder, so its current state is copied at this moment.
       * Later edits to builderForValue do not reach this message.
       */
      public Builder setGraphic(final DsGraphic.Builder builderForValue) {
        if (graphicBuilder_ == null) {
          graphic_ = builderForValue.build();
          onChanged();
        } else {
          graphicBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder mergeGraphic(final DsGraphic value) {
        if (graphicBuilder_ == null) {
          // A real field-by-field merge happens only when the field is already present and holds
          // something other than the shared default instance. Otherwise value simply replaces it,
          // avoiding a needless copy.
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
                 graphic_ != DsGraphic.getDefaultInstance()) {
            // buildPartial is used so the merge result is not checked for required fields at this
            // point. Completeness is checked when the outer message is built.
            graphic_ = DsGraphic.newBuilder(graphic_).mergeFrom(value)
                                .buildPartial();
          } else {
            // The incoming immutable message is stored as is, not copied.
            graphic_ = value;
          }
          onChanged();
        } else {
          graphicBuilder_.mergeFrom(value);
        }
        // Merging always marks the field present, even when value is the default instance.
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder clearGraphic() {
        if (graphicBuilder_ == null) {
          graphic_ = DsGraphic.getDefaultInstance();
          onChanged();
        } else {
          // With a nested builder present, the builder is cleared in place rather than replaced.
          // Any DsGraphic.Builder handed out earlier stays attached.
          graphicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * Asking for the nested builder marks graphic present and the parent changed, even if the
       * caller never modifies it.
       */
      public DsGraphic.Builder getGraphicBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getGraphicFieldBuilder().getBuilder();
      }

      @Override
      public DsGraphicOrBuilder getGraphicOrBuilder() {
        if (graphicBuilder_ != null) {
          return graphicBuilder_.getMessageOrBuilder();
        } else {
          return graphic_;
        }
      }

      /**
       * The field builder is created lazily, seeded with the current value and linked to this
       * builder through getParentForChildren. Changes made through it therefore propagate
       * onChanged to the parent.
       */
      private SingleFieldBuilder<DsGraphic, DsGraphic.Builder, DsGraphicOrBuilder> getGraphicFieldBuilder() {
        if (graphicBuilder_ == null) {
          graphicBuilder_ = new SingleFieldBuilder<DsGraphic, DsGraphic.Builder, DsGraphicOrBuilder>(
              getGraphic(),
              getParentForChildren(),
              isClean());
          // From here on graphicBuilder_ owns the value. graphic_ is nulled so no stale copy can
          // be read.
          graphic_ = null;
        }
        return graphicBuilder_;
      }

      /**
       * providerLogin follows the same plain-field/field-builder split as graphic, with presence
       * bit 0x00000080.
       */
      private ProviderLogin                                                                           providerLogin_        = ProviderLogin
          .getDefaultInstance();
      private SingleFieldBuilder<ProviderLogin, ProviderLogin.Builder, ProviderLoginOrBuilder> providerLoginBuilder_;

      @Override
      public boolean hasProviderLogin() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }

      @Override
      public ProviderLogin getProviderLogin() {
        if (providerLoginBuilder_ == null) {
          return providerLogin_;
        } else {
          return providerLoginBuilder_.getMessage();
        }
      }

      public Builder setProviderLogin(final ProviderLogin value) {
        if (providerLoginBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          providerLogin_ = value;
          onChanged();
        } else {
          providerLoginBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder setProviderLogin(final ProviderLogin.Builder builderForValue) {
        if (providerLoginBuilder_ == null) {
          providerLogin_ = builderForValue.build();
          onChanged();
        } else {
          providerLoginBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder mergeProviderLogin(final ProviderLogin value) {
        if (providerLoginBuilder_ == null) {
          // The merge rule is the same as for graphic: a real merge only when present and not the
          // default instance, otherwise replacement.
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
                 providerLogin_ != ProviderLogin.getDefaultInstance()) {
            providerLogin_ = ProviderLogin
                .newBuilder(providerLogin_).mergeFrom(value)
                .buildPartial();
          } else {
            providerLogin_ = value;
          }
          onChanged();
        } else {
          providerLoginBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder clearProviderLogin() {
        if (providerLoginBuilder_ == null) {
          providerLogin_ = ProviderLogin.getDefaultInstance();
          onChanged();
        } else {
          providerLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Obtaining this builder sets the providerLogin presence bit.
       */
      public ProviderLogin.Builder getProviderLoginBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getProviderLoginFieldBuilder().getBuilder();
      }

      @Override
      public ProviderLoginOrBuilder getProviderLoginOrBuilder() {
        if (providerLoginBuilder_ != null) {
          return providerLoginBuilder_.getMessageOrBuilder();
        } else {
          return providerLogin_;
        }
      }

      private SingleFieldBuilder<ProviderLogin, ProviderLogin.Builder, ProviderLoginOrBuilder> getProviderLoginFieldBuilder() {
        if (providerLoginBuilder_ == null) {
          providerLoginBuilder_ = new SingleFieldBuilder<ProviderLogin, ProviderLogin.Builder, ProviderLoginOrBuilder>(
              getProviderLogin(),
              getParentForChildren(),
              isClean());
          // After this, providerLoginBuilder_ is the only holder of the value.
          providerLogin_ = null;
        }
        return providerLoginBuilder_;
      }

      /**
       * providerLoginRespond follows the same storage pattern, with presence bit 0x00000100.
       */
      private ProviderLoginRespond                                                                           providerLoginRespond_        = ProviderLoginRespond
          .getDefaultInstance();
      private SingleFieldBuilder<ProviderLoginRespond, ProviderLoginRespond.Builder, ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;

      @Override
      public boolean hasProviderLoginRespond() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      @Override
      public ProviderLoginRespond getProviderLoginRespond() {
        if (providerLoginRespondBuilder_ == null) {
          return providerLoginRespond_;
        } else {
          return providerLoginRespondBuilder_.getMessage();
        }
      }

      public Builder setProviderLoginRespond(final ProviderLoginRespond value) {
        if (providerLoginRespondBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          providerLoginRespond_ = value;
          onChanged();
        } else {
          providerLoginRespondBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }

      public Builder setProviderLoginRespond(
          final ProviderLoginRespond.Builder builderForValue) {
        if (providerLoginRespondBuilder_ == null) {
          providerLoginRespond_ = builderForValue.build();
          onChanged();
        } else {
          providerLoginRespondBuilder_.setMessage(builderForValue
              .build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }

      public Builder mergeProviderLoginRespond(final ProviderLoginRespond value) {
        if (providerLoginRespondBuilder_ == null) {
          // The default instance is compared by identity, which works because getDefaultInstance
          // returns one shared object.
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
                 providerLoginRespond_ != ProviderLoginRespond.getDefaultInstance()) {
            providerLoginRespond_ = ProviderLoginRespond
                .newBuilder(providerLoginRespond_).mergeFrom(value)
                .buildPartial();
          } else {
            providerLoginRespond_ = value;
          }
          onChanged();
        } else {
          providerLoginRespondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }

      public Builder clearProviderLoginRespond() {
        if (providerLoginRespondBuilder_ == null) {
          providerLoginRespond_ = ProviderLoginRespond
              .getDefaultInstance();
          onChanged();
        } else {
          providerLoginRespondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * Obtaining this builder sets bit 0x00000100 and notifies the parent.
       */
      public ProviderLoginRespond.Builder getProviderLoginRespondBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getProviderLoginRespondFieldBuilder().getBuilder();
      }

      @Override
      public ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
        if (providerLoginRespondBuilder_ != null) {
          return providerLoginRespondBuilder_
              .getMessageOrBuilder();
        } else {
          return providerLoginRespond_;
        }
      }

      private SingleFieldBuilder<ProviderLoginRespond, ProviderLoginRespond.Builder, ProviderLoginRespondOrBuilder> getProviderLoginRespondFieldBuilder() {
        if (providerLoginRespondBuilder_ == null) {
          providerLoginRespondBuilder_ = new SingleFieldBuilder<ProviderLoginRespond, ProviderLoginRespond.Builder, ProviderLoginRespondOrBuilder>(
              getProviderLoginRespond(),
              getParentForChildren(),
              isClean());
          // The plain field is nulled once the field builder takes ownership.
          providerLoginRespond_ = null;
        }
        return providerLoginRespondBuilder_;
      }

      /**
       * userLogin follows the same storage pattern, with presence bit 0x00000200.
       */
      private UserLogin                                                                           userLogin_        = UserLogin
          .getDefaultInstance();
      private SingleFieldBuilder<UserLogin, UserLogin.Builder, UserLoginOrBuilder> userLoginBuilder_;

      @Override
      public boolean hasUserLogin() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }

      @Override
      public UserLogin getUserLogin() {
        if (userLoginBuilder_ == null) {
          return userLogin_;
        } else {
          return userLoginBuilder_.getMessage();
        }
      }

      public Builder setUserLogin(final UserLogin value) {
        if (userLoginBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userLogin_ = value;
          onChanged();
        } else {
          userLoginBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }

      public Builder setUserLogin(final UserLogin.Builder builderForValue) {
        if (userLoginBuilder_ == null) {
          userLogin_ = builderForValue.build();
          onChanged();
        } else {
          userLoginBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }

      public Builder mergeUserLogin(final UserLogin value) {
        if (userLoginBuilder_ == null) {
          // userLogin is merged only when it is already present and not the default instance.
          // Otherwise the value is stored directly.
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
                 userLogin_ != UserLogin.getDefaultInstance()) {
            userLogin_ = UserLogin.newBuilder(userLogin_)
                                  .mergeFrom(value).buildPartial();
          } else {
            userLogin_ = value;
          }
          onChanged();
        } else {
          userLoginBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }

      public Builder clearUserLogin() {
        if (userLoginBuilder_ == null) {
          userLogin_ = UserLogin.getDefaultInstance();
          onChanged();
        } else {
          userLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      /**
       * Requesting this builder marks userLogin as present.
       */
      public UserLogin.Builder getUserLoginBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getUserLoginFieldBuilder().getBuilder();
      }

      @Override
      public UserLoginOrBuilder getUserLoginOrBuilder() {
        if (userLoginBuilder_ != null) {
          return userLoginBuilder_.getMessageOrBuilder();
        } else {
          return userLogin_;
        }
      }

      private SingleFieldBuilder<UserLogin, UserLogin.Builder, UserLoginOrBuilder> getUserLoginFieldBuilder() {
        if (userLoginBuilder_ == null) {
          userLoginBuilder_ = new SingleFieldBuilder<UserLogin, UserLogin.Builder, UserLoginOrBuilder>(
              getUserLogin(),
              getParentForChildren(),
              isClean());
          // After this, reads go through userLoginBuilder_ only.
          userLogin_ = null;
        }
        return userLoginBuilder_;
      }

      /**
       * userLoginRespond follows the same storage pattern, with presence bit 0x00000400. No lazy
       * field-builder accessor appears for it here, so userLoginRespondBuilder_ stays null unless
       * it is assigned elsewhere in this class.
       */
      private UserLoginRespond                                                                           userLoginRespond_        = UserLoginRespond
          .getDefaultInstance();
      private SingleFieldBuilder<UserLoginRespond, UserLoginRespond.Builder, UserLoginRespondOrBuilder> userLoginRespondBuilder_;

      @Override
      public boolean hasUserLoginRespond() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }

      @Override
      public UserLoginRespond getUserLoginRespond() {
        if (userLoginRespondBuilder_ == null) {
          return userLoginRespond_;
        } else {
          return userLoginRespondBuilder_.getMessage();
        }
      }

      public Builder setUserLoginRespond(final UserLoginRespond value) {
        if (userLoginRespondBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userLoginRespond_ = value;
          onChanged();
        } else {
          userLoginRespondBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }

      public Builder setUserLoginRespond(final UserLoginRespond.Builder builderForValue) {
        if (userLoginRespondBuilder_ == null) {
          userLoginRespond_ = builderForValue.build();
          onChanged();
        } else {
          userLoginRespondBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }

      public Builder mergeUserLoginRespond(final UserLoginRespond value) {
        if (userLoginRespondBuilder_ == null) {
          // The merge rule matches the other sub-messages: a real merge only when present and not
          // the default instance.
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
                 userLoginRespond_ != UserLoginRespond.getDefaultInstance()) {
            userLoginRespond_ = UserLoginRespond
                .newBuilder(userLoginRespond_).mergeFrom(value)
                .buildPartial();
          } else {
            userLoginRespond_ = value;
          }
          onChanged();
        } else {
          userLoginRespondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }

      public Builder clearUserLoginRespond() {
        if (userLoginRespondBuilder_ == null) {
          userLoginRespond_ = UserLoginRespond.getDefaultInstance();
          onChanged();
        } else {
          userLoginRespondBuilder_.clear();
        }
        // The presence bit is dropped after the value or builder has been reset.
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
    }

    /**
     * These message-side fields mirror the Builder's. dataString_ is likewise either a String or a
     * ByteString, and bitField0_ uses the same bit positions for presence.
     */
    private int    bitField0_;
    private Object dataString_;
    private ByteString dataBytes_;
    private int dataInt_;
    private DsGraphic graphic_;
    private ProviderLogin providerLogin_;
    private ProviderLoginRespond providerLoginRespond_;
    private UserLogin userLogin_;
    private UserLoginRespond userLoginRespond_;
  }
}
