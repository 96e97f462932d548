package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

  /**
   * Top-level signal message. It carries a desktop event, desktop, system and network info, a
   * switch-provider request and a repeated list of providers.
   */
  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessage
      implements SignalProtocolOrBuilder {

    private CChelperB2BProtocolData.DsEvent desktopEvent_;

    private int bitField0_;

    private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

    private List<CChelperB2BProtocolData.Provider> providers_;

    private CChelperB2BProtocolData.SystemInfo systemInfo_;

    private CChelperB2BProtocolData.NetworkInfo networkInfo_;

    private CChelperB2BProtocolData.SwitchProvider switchProvider_;

    /**
     * Each singular message field is stored either as a plain value or, once a nested builder has
     * been requested, inside a SingleFieldBuilder, never both. One bit in bitField0_ per field
     * records presence: 0x00020000 desktopEvent, 0x00080000 systemInfo, 0x00100000 networkInfo,
     * 0x00200000 switchProvider. Bit 0x00040000 tracks whether the providers list is owned.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
        implements SignalProtocolOrBuilder {

      private int bitField0_;

      private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

      /**
       * Returns the live nested builder once one exists, so the result can change as that builder
       * is edited.
       */
      @Override
      public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
        if (desktopInfoBuilder_ != null) {
          return desktopInfoBuilder_.getMessageOrBuilder();
        } else {
          return desktopInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> 
          getDesktopInfoFieldBuilder() {
        if (desktopInfoBuilder_ == null) {
          desktopInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder>(
                  getDesktopInfo(),
                  getParentForChildren(),
                  isClean());
          // Same handover as for the other singular fields: after this, desktopInfo_ is null and
          // only desktopInfoBuilder_ may be read.
          desktopInfo_ = null;
        }
        return desktopInfoBuilder_;
      }

      /**
       * True only after a set, merge or builder request, and until a clear. A stored default
       * instance still counts as present.
       */
      @Override
      public boolean hasDesktopEvent() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }

      private CChelperB2BProtocolData.DsEvent desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;

      @Override
      public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
        if (desktopEventBuilder_ == null) {
          return desktopEvent_;
        } else {
          return desktopEventBuilder_.getMessage();
        }
      }
      /**
       * A null value is rejected only on the plain-field path; once a field builder exists, null
       * checking is left to SingleFieldBuilder.setMessage.
       */
      public Builder setDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
        if (desktopEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          desktopEvent_ = value;
          onChanged();
        } else {
          desktopEventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * The nested builder is built at call time. Later edits to builderForValue do not reach this
       * message.
       */
      public Builder setDesktopEvent(
          CChelperB2BProtocolData.DsEvent.Builder builderForValue) {
        if (desktopEventBuilder_ == null) {
          desktopEvent_ = builderForValue.build();
          onChanged();
        } else {
          desktopEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      public Builder mergeDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
        if (desktopEventBuilder_ == null) {
          // Merge only when a value is already present and is not the shared default instance.
          // Otherwise the incoming message simply replaces the field. For example, merging into a
          // cleared field just stores value.
          if (((bitField0_ & 0x00020000) == 0x00020000) &&
              desktopEvent_ != CChelperB2BProtocolData.DsEvent.getDefaultInstance()) {
            // buildPartial skips the required-field check, so a merged message that is still
            // incomplete is stored here without an exception.
            desktopEvent_ =
              CChelperB2BProtocolData.DsEvent.newBuilder(desktopEvent_).mergeFrom(value).buildPartial();
          } else {
            desktopEvent_ = value;
          }
          onChanged();
        } else {
          desktopEventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * Puts back the default instance and drops the presence bit, so hasDesktopEvent() is false
       * afterwards.
       */
      public Builder clearDesktopEvent() {
        if (desktopEventBuilder_ == null) {
          desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
          onChanged();
        } else {
          desktopEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      /**
       * Sets the presence bit before the builder is handed out. Asking for the nested builder
       * alone therefore makes hasDesktopEvent() true, even if nothing is ever written into it.
       */
      public CChelperB2BProtocolData.DsEvent.Builder getDesktopEventBuilder() {
        bitField0_ |= 0x00020000;
        onChanged();
        return getDesktopEventFieldBuilder().getBuilder();
      }

      @Override
      public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
        if (desktopEventBuilder_ != null) {
          return desktopEventBuilder_.getMessageOrBuilder();
        } else {
          return desktopEvent_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> 
          getDesktopEventFieldBuilder() {
        // Created lazily on first use. The current value seeds the builder, and the plain field is
        // set to null, so that after this call the builder is the only holder of the value. It
        // never switches back, so every accessor must check the builder first.
        if (desktopEventBuilder_ == null) {
          desktopEventBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder>(
                  getDesktopEvent(),
                  getParentForChildren(),
                  isClean());
          desktopEvent_ = null;
        }
        return desktopEventBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; the first write must go through
       * ensureProvidersIsMutable, or the add or set throws UnsupportedOperationException.
       */
      private List<CChelperB2BProtocolData.Provider> providers_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard. Bit 0x00040000 means "providers_ is a private ArrayList this builder
       * may change", not "providers are present". Without the bit, the list may be the shared
       * empty list or one handed in from elsewhere. The first mutation copies it once and sets the
       * bit, so later edits never reach the original list.
       */
      private void ensureProvidersIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          providers_ = new ArrayList<CChelperB2BProtocolData.Provider>(providers_);
          bitField0_ |= 0x00040000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;

      /**
       * The list returned is an unmodifiable view, not a copy. Later adds through this builder
       * show up in it.
       */
      @Override
      public List<CChelperB2BProtocolData.Provider> getProvidersList() {
        if (providersBuilder_ == null) {
          return Collections.unmodifiableList(providers_);
        } else {
          return providersBuilder_.getMessageList();
        }
      }
      @Override
      public int getProvidersCount() {
        if (providersBuilder_ == null) {
          return providers_.size();
        } else {
          return providersBuilder_.getCount();
        }
      }
      /**
       * An index outside 0 to count minus one throws IndexOutOfBoundsException from the underlying
       * list or builder.
       */
      @Override
      public CChelperB2BProtocolData.Provider getProviders(int index) {
        if (providersBuilder_ == null) {
          return providers_.get(index);
        } else {
          return providersBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces an existing slot only. The index must already exist, so this cannot grow the
       * list.
       */
      public Builder setProviders(
          int index, CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.set(index, value);
          onChanged();
        } else {
          providersBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setProviders(
          int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.set(index, builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addProviders(CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.add(value);
          onChanged();
        } else {
          providersBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addProviders(
          int index, CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.add(index, value);
          onChanged();
        } else {
          providersBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addProviders(
          CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.add(builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addProviders(
          int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.add(index, builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Elements are appended in iteration order after the existing ones.
       */
      public Builder addAllProviders(
          Iterable<? extends CChelperB2BProtocolData.Provider> values) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          AbstractMessageLite.Builder.addAll(values, providers_);
          onChanged();
        } else {
          providersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Resetting to the shared empty list and clearing bit 0x00040000 go together. The next write
       * then copies again rather than mutating the immutable empty list.
       */
      public Builder clearProviders() {
        if (providersBuilder_ == null) {
          providers_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
          onChanged();
        } else {
          providersBuilder_.clear();
        }
        return this;
      }
      /**
       * Removing shifts later providers down by one index.
       */
      public Builder removeProviders(int index) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.remove(index);
          onChanged();
        } else {
          providersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Requesting any provider builder switches storage to the repeated field builder for good.
       */
      public CChelperB2BProtocolData.Provider.Builder getProvidersBuilder(
          int index) {
        return getProvidersFieldBuilder().getBuilder(index);
      }
      @Override
      public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
          int index) {
        if (providersBuilder_ == null) {
          return providers_.get(index);  } else {
          return providersBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends CChelperB2BProtocolData.ProviderOrBuilder>
           getProvidersOrBuilderList() {
        if (providersBuilder_ != null) {
          return providersBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(providers_);
        }
      }
      /**
       * Appends a default Provider and returns its builder. The new element exists at once, even
       * if the builder is never touched.
       */
      public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder() {
        return getProvidersFieldBuilder().addBuilder(
            CChelperB2BProtocolData.Provider.getDefaultInstance());
      }
      public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder(
          int index) {
        return getProvidersFieldBuilder().addBuilder(
            index, CChelperB2BProtocolData.Provider.getDefaultInstance());
      }
      public List<CChelperB2BProtocolData.Provider.Builder>
           getProvidersBuilderList() {
        return getProvidersFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>
          getProvidersFieldBuilder() {
        if (providersBuilder_ == null) {
          providersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>(
                  providers_,
                  ((bitField0_ & 0x00040000) == 0x00040000),
                  getParentForChildren(),
                  isClean());
          // From here on the repeated field builder owns the list. providers_ stays null, and
          // every accessor must take the providersBuilder_ branch; a new direct read of providers_
          // would hit a NullPointerException.
          providers_ = null;
        }
        return providersBuilder_;
      }

      /**
       * Same presence rule as desktopEvent, on bit 0x00080000.
       */
      @Override
      public boolean hasSystemInfo() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }

      private CChelperB2BProtocolData.SystemInfo systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;

      @Override
      public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
        if (systemInfoBuilder_ == null) {
          return systemInfo_;
        } else {
          return systemInfoBuilder_.getMessage();
        }
      }
      public Builder setSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
        if (systemInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          systemInfo_ = value;
          onChanged();
        } else {
          systemInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder setSystemInfo(
          CChelperB2BProtocolData.SystemInfo.Builder builderForValue) {
        if (systemInfoBuilder_ == null) {
          systemInfo_ = builderForValue.build();
          onChanged();
        } else {
          systemInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * Same merge rule as mergeDesktopEvent: an absent or default field is replaced, not merged.
       */
      public Builder mergeSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
        if (systemInfoBuilder_ == null) {
          if (((bitField0_ & 0x00080000) == 0x00080000) &&
              systemInfo_ != CChelperB2BProtocolData.SystemInfo.getDefaultInstance()) {
            systemInfo_ =
              CChelperB2BProtocolData.SystemInfo.newBuilder(systemInfo_).mergeFrom(value).buildPartial();
          } else {
            systemInfo_ = value;
          }
          onChanged();
        } else {
          systemInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder clearSystemInfo() {
        if (systemInfoBuilder_ == null) {
          systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
          onChanged();
        } else {
          systemInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }
      /**
       * Marks systemInfo present even if the returned builder is never changed.
       */
      public CChelperB2BProtocolData.SystemInfo.Builder getSystemInfoBuilder() {
        bitField0_ |= 0x00080000;
        onChanged();
        return getSystemInfoFieldBuilder().getBuilder();
      }

      @Override
      public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
        if (systemInfoBuilder_ != null) {
          return systemInfoBuilder_.getMessageOrBuilder();
        } else {
          return systemInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> 
          getSystemInfoFieldBuilder() {
        if (systemInfoBuilder_ == null) {
          systemInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder>(
                  getSystemInfo(),
                  getParentForChildren(),
                  isClean());
          systemInfo_ = null;
        }
        return systemInfoBuilder_;
      }

      /**
       * Presence on bit 0x00100000.
       */
      @Override
      public boolean hasNetworkInfo() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }

      private CChelperB2BProtocolData.NetworkInfo networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;

      @Override
      public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
        if (networkInfoBuilder_ == null) {
          return networkInfo_;
        } else {
          return networkInfoBuilder_.getMessage();
        }
      }
      public Builder setNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
        if (networkInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          networkInfo_ = value;
          onChanged();
        } else {
          networkInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder setNetworkInfo(
          CChelperB2BProtocolData.NetworkInfo.Builder builderForValue) {
        if (networkInfoBuilder_ == null) {
          networkInfo_ = builderForValue.build();
          onChanged();
        } else {
          networkInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      /**
       * An absent or default networkInfo is replaced by value rather than merged.
       */
      public Builder mergeNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
        if (networkInfoBuilder_ == null) {
          if (((bitField0_ & 0x00100000) == 0x00100000) &&
              networkInfo_ != CChelperB2BProtocolData.NetworkInfo.getDefaultInstance()) {
            networkInfo_ =
              CChelperB2BProtocolData.NetworkInfo.newBuilder(networkInfo_).mergeFrom(value).buildPartial();
          } else {
            networkInfo_ = value;
          }
          onChanged();
        } else {
          networkInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder clearNetworkInfo() {
        if (networkInfoBuilder_ == null) {
          networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
          onChanged();
        } else {
          networkInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }
      /**
       * Marks networkInfo present even if the returned builder is never changed.
       */
      public CChelperB2BProtocolData.NetworkInfo.Builder getNetworkInfoBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        return getNetworkInfoFieldBuilder().getBuilder();
      }

      @Override
      public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
        if (networkInfoBuilder_ != null) {
          return networkInfoBuilder_.getMessageOrBuilder();
        } else {
          return networkInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> 
          getNetworkInfoFieldBuilder() {
        if (networkInfoBuilder_ == null) {
          networkInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder>(
                  getNetworkInfo(),
                  getParentForChildren(),
                  isClean());
          networkInfo_ = null;
        }
        return networkInfoBuilder_;
      }

      /**
       * Presence on bit 0x00200000.
       */
      @Override
      public boolean hasSwitchProvider() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }

      private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;

      @Override
      public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
        if (switchProviderBuilder_ == null) {
          return switchProvider_;
        } else {
          return switchProviderBuilder_.getMessage();
        }
      }
      /**
       * Like the other setters, this records presence even when value equals the default instance.
       */
      public Builder setSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
        if (switchProviderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          switchProvider_ = value;
          onChanged();
        } else {
          switchProviderBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder setSwitchProvider(
          CChelperB2BProtocolData.SwitchProvider.Builder builderForValue) {
        if (switchProviderBuilder_ == null) {
          switchProvider_ = builderForValue.build();
          onChanged();
        } else {
          switchProviderBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00200000;
        return this;
      }

    }
  }
}
