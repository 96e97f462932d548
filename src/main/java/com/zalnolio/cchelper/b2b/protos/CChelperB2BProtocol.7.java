package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessage;

public final class CChelperB2BProtocol {

	/**
	 * Immutable message with one optional field per nested message and a repeated integer ports
	 * list; presence of each field is kept as a bit in bitField0_.
	 */
	public static final class SignalProtocol extends GeneratedMessage
			implements SignalProtocolOrBuilder {

		/**
		 * Each set bit means the matching field was explicitly set; bits are assigned one per
		 * field.
		 */
		private int bitField0_;

		private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
		private CChelperB2BProtocolData.UserRequest userRequest_;
		private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
		private CChelperB2BProtocolData.RSA rsa_;

		private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

		private java.util.List<java.lang.Integer> ports_;

		private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

		/**
		 * Mutable builder whose bitField0_ mirrors the message's presence bits, with 0x00008000
		 * reused to mean ports_ is privately owned.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements CChelperB2BProtocol.SignalProtocolOrBuilder {

			private int bitField0_;

			private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;

			private CChelperB2BProtocolData.UserRequest userRequest_ = CChelperB2BProtocolData.UserRequest
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;

			private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = CChelperB2BProtocolData.RequestSuccess
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;

			private CChelperB2BProtocolData.RSA rsa_ = CChelperB2BProtocolData.RSA
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;

			private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;

			/**
			 * Starts as the shared empty list; it is copied before the first change.
			 */
			private java.util.List<java.lang.Integer> ports_ = java.util.Collections
					.emptyList();

			private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = CChelperB2BProtocolData.DesktopInfo
					.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

			public CChelperB2BProtocolData.UserLoginRespond.Builder getUserLoginRespondBuilder() {
				// Asking for a nested builder marks the field present at once, even if the caller
				// never sets anything on it.
				bitField0_ |= 0x00000400;
				onChanged();
				return getUserLoginRespondFieldBuilder().getBuilder();
			}

			@Override
			public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
				// Reads through the field builder when one exists, since the plain field is null
				// then.
				if (userLoginRespondBuilder_ != null) {
					return userLoginRespondBuilder_.getMessageOrBuilder();
				} else {
					return userLoginRespond_;
				}
			}

			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> getUserLoginRespondFieldBuilder() {
				if (userLoginRespondBuilder_ == null) {
					userLoginRespondBuilder_ = new com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>(
							getUserLoginRespond(), getParentForChildren(),
							isClean());
					// Once the field builder exists it owns the value; nulling the plain field
					// makes every accessor go through the builder, so the two copies can never
					// disagree.
					userLoginRespond_ = null;
				}
				return userLoginRespondBuilder_;
			}

			@Override
			public boolean hasUserRequest() {
				// Presence is tracked only by bit 0x00000800, not by comparing with the default
				// instance; a field explicitly set to its default still counts as present.
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}

			@Override
			public CChelperB2BProtocolData.UserRequest getUserRequest() {
				if (userRequestBuilder_ == null) {
					return userRequest_;
				} else {
					return userRequestBuilder_.getMessage();
				}
			}

			public Builder setUserRequest(CChelperB2BProtocolData.UserRequest value) {
				// The two paths exist because the value lives either in userRequest_ or in
				// userRequestBuilder_, never both.
				if (userRequestBuilder_ == null) {
					// Null is rejected here; in the field-builder path the null check is left to
					// SingleFieldBuilder.setMessage.
					if (value == null) {
						throw new NullPointerException();
					}
					userRequest_ = value;
					onChanged();
				} else {
					userRequestBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000800;
				return this;
			}

			public Builder setUserRequest(
					CChelperB2BProtocolData.UserRequest.Builder builderForValue) {
				if (userRequestBuilder_ == null) {
					// The nested builder is built at once, so later changes to builderForValue do
					// not reach this message.
					userRequest_ = builderForValue.build();
					onChanged();
				} else {
					userRequestBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000800;
				return this;
			}

			public Builder mergeUserRequest(CChelperB2BProtocolData.UserRequest value) {
				if (userRequestBuilder_ == null) {
					// Merging is done only when a non-default value is already present; otherwise
					// the incoming message simply replaces it, avoiding a needless copy of the
					// default instance.
					if (((bitField0_ & 0x00000800) == 0x00000800)
							&& userRequest_ != CChelperB2BProtocolData.UserRequest
									.getDefaultInstance()) {
						// buildPartial is used so a merge never fails on missing required fields;
						// those are checked when the outer message is built.
						userRequest_ = CChelperB2BProtocolData.UserRequest
								.newBuilder(userRequest_).mergeFrom(value)
								.buildPartial();
					} else {
						// With no prior value, value is stored as given and no null check is made
						// on this path.
						userRequest_ = value;
					}
					onChanged();
				} else {
					// When a field builder exists, the merge goes through it so open child
					// builders see the change.
					userRequestBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000800;
				return this;
			}

			public Builder clearUserRequest() {
				if (userRequestBuilder_ == null) {
					userRequest_ = CChelperB2BProtocolData.UserRequest
							.getDefaultInstance();
					onChanged();
				} else {
					userRequestBuilder_.clear();
				}
				// Clearing only the 0x00000800 bit leaves presence of every other field unchanged.
				bitField0_ = (bitField0_ & ~0x00000800);
				return this;
			}

			public CChelperB2BProtocolData.UserRequest.Builder getUserRequestBuilder() {
				bitField0_ |= 0x00000800;
				onChanged();
				return getUserRequestFieldBuilder().getBuilder();
			}

			@Override
			public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
				if (userRequestBuilder_ != null) {
					return userRequestBuilder_.getMessageOrBuilder();
				} else {
					return userRequest_;
				}
			}

			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> getUserRequestFieldBuilder() {
				if (userRequestBuilder_ == null) {
					userRequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>(
							getUserRequest(), getParentForChildren(),
							isClean());
					// As with the other fields, the SingleFieldBuilder becomes the only holder of
					// the value; getUserRequest reads it through the builder from now on.
					userRequest_ = null;
				}
				return userRequestBuilder_;
			}

			@Override
			public boolean hasRequestSuccess() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			@Override
			public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
				if (requestSuccessBuilder_ == null) {
					return requestSuccess_;
				} else {
					return requestSuccessBuilder_.getMessage();
				}
			}

			public Builder setRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
				if (requestSuccessBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					requestSuccess_ = value;
					onChanged();
				} else {
					requestSuccessBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00001000;
				return this;
			}

			public Builder setRequestSuccess(
					CChelperB2BProtocolData.RequestSuccess.Builder builderForValue) {
				if (requestSuccessBuilder_ == null) {
					requestSuccess_ = builderForValue.build();
					onChanged();
				} else {
					requestSuccessBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00001000;
				return this;
			}

			public Builder mergeRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
				if (requestSuccessBuilder_ == null) {
					// Presence bit 0x00001000 plus a non-default value decides between merging and
					// plain replacement.
					if (((bitField0_ & 0x00001000) == 0x00001000)
							&& requestSuccess_ != CChelperB2BProtocolData.RequestSuccess
									.getDefaultInstance()) {
						requestSuccess_ = CChelperB2BProtocolData.RequestSuccess
								.newBuilder(requestSuccess_).mergeFrom(value)
								.buildPartial();
					} else {
						requestSuccess_ = value;
					}
					onChanged();
				} else {
					requestSuccessBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00001000;
				return this;
			}

			public Builder clearRequestSuccess() {
				if (requestSuccessBuilder_ == null) {
					requestSuccess_ = CChelperB2BProtocolData.RequestSuccess
							.getDefaultInstance();
					onChanged();
				} else {
					requestSuccessBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00001000);
				return this;
			}

			public CChelperB2BProtocolData.RequestSuccess.Builder getRequestSuccessBuilder() {
				bitField0_ |= 0x00001000;
				onChanged();
				return getRequestSuccessFieldBuilder().getBuilder();
			}

			@Override
			public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
				if (requestSuccessBuilder_ != null) {
					return requestSuccessBuilder_.getMessageOrBuilder();
				} else {
					return requestSuccess_;
				}
			}

			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> getRequestSuccessFieldBuilder() {
				if (requestSuccessBuilder_ == null) {
					requestSuccessBuilder_ = new com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>(
							getRequestSuccess(), getParentForChildren(),
							isClean());
					// The field builder now holds the value, so the plain field is dropped to keep
					// one source of truth.
					requestSuccess_ = null;
				}
				return requestSuccessBuilder_;
			}

			@Override
			public boolean hasRsa() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}

			@Override
			public CChelperB2BProtocolData.RSA getRsa() {
				if (rsaBuilder_ == null) {
					return rsa_;
				} else {
					return rsaBuilder_.getMessage();
				}
			}

			public Builder setRsa(CChelperB2BProtocolData.RSA value) {
				if (rsaBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					rsa_ = value;
					onChanged();
				} else {
					rsaBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00002000;
				return this;
			}

			public Builder setRsa(CChelperB2BProtocolData.RSA.Builder builderForValue) {
				if (rsaBuilder_ == null) {
					rsa_ = builderForValue.build();
					onChanged();
				} else {
					rsaBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00002000;
				return this;
			}

			public Builder mergeRsa(CChelperB2BProtocolData.RSA value) {
				if (rsaBuilder_ == null) {
					// Same merge rule as the other message fields, keyed on presence bit
					// 0x00002000.
					if (((bitField0_ & 0x00002000) == 0x00002000)
							&& rsa_ != CChelperB2BProtocolData.RSA
									.getDefaultInstance()) {
						rsa_ = CChelperB2BProtocolData.RSA.newBuilder(rsa_)
								.mergeFrom(value).buildPartial();
					} else {
						rsa_ = value;
					}
					onChanged();
				} else {
					rsaBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00002000;
				return this;
			}

			public Builder clearRsa() {
				if (rsaBuilder_ == null) {
					rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
					onChanged();
				} else {
					rsaBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00002000);
				return this;
			}

			public CChelperB2BProtocolData.RSA.Builder getRsaBuilder() {
				bitField0_ |= 0x00002000;
				onChanged();
				return getRsaFieldBuilder().getBuilder();
			}

			@Override
			public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
				if (rsaBuilder_ != null) {
					return rsaBuilder_.getMessageOrBuilder();
				} else {
					return rsa_;
				}
			}

			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> getRsaFieldBuilder() {
				if (rsaBuilder_ == null) {
					rsaBuilder_ = new com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>(
							getRsa(), getParentForChildren(), isClean());
					// The field builder is seeded from getRsa before this line, so nothing is lost
					// when the plain field is nulled.
					rsa_ = null;
				}
				return rsaBuilder_;
			}

			@Override
			public boolean hasDsRequest() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}

			@Override
			public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
				if (dsRequestBuilder_ == null) {
					return dsRequest_;
				} else {
					return dsRequestBuilder_.getMessage();
				}
			}

			public Builder setDsRequest(
					CChelperB2BProtocolData.DesktopSharedRequest value) {
				if (dsRequestBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					dsRequest_ = value;
					onChanged();
				} else {
					dsRequestBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00004000;
				return this;
			}

			public Builder setDsRequest(
					CChelperB2BProtocolData.DesktopSharedRequest.Builder builderForValue) {
				if (dsRequestBuilder_ == null) {
					dsRequest_ = builderForValue.build();
					onChanged();
				} else {
					dsRequestBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00004000;
				return this;
			}

			public Builder mergeDsRequest(
					CChelperB2BProtocolData.DesktopSharedRequest value) {
				if (dsRequestBuilder_ == null) {
					// Same merge rule, keyed on presence bit 0x00004000.
					if (((bitField0_ & 0x00004000) == 0x00004000)
							&& dsRequest_ != CChelperB2BProtocolData.DesktopSharedRequest
									.getDefaultInstance()) {
						dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest
								.newBuilder(dsRequest_).mergeFrom(value)
								.buildPartial();
					} else {
						dsRequest_ = value;
					}
					onChanged();
				} else {
					dsRequestBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00004000;
				return this;
			}

			public Builder clearDsRequest() {
				if (dsRequestBuilder_ == null) {
					dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest
							.getDefaultInstance();
					onChanged();
				} else {
					dsRequestBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00004000);
				return this;
			}

			public CChelperB2BProtocolData.DesktopSharedRequest.Builder getDsRequestBuilder() {
				bitField0_ |= 0x00004000;
				onChanged();
				return getDsRequestFieldBuilder().getBuilder();
			}

			@Override
			public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
				if (dsRequestBuilder_ != null) {
					return dsRequestBuilder_.getMessageOrBuilder();
				} else {
					return dsRequest_;
				}
			}

			private com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> getDsRequestFieldBuilder() {
				if (dsRequestBuilder_ == null) {
					dsRequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder>(
							getDsRequest(), getParentForChildren(),
							isClean());
					// getDsRequest is read before nulling, so the field builder starts from the
					// current value rather than the default.
					dsRequest_ = null;
				}
				return dsRequestBuilder_;
			}

			// Copies the shared empty list before the first change.
			private void ensurePortsIsMutable() {
				// The 0x00008000 bit marks that ports_ is a private ArrayList owned by this
				// builder; while clear, ports_ may be the shared immutable empty list, so every
				// mutator must call this first or set/add would throw on the shared list.
				if (!((bitField0_ & 0x00008000) == 0x00008000)) {
					ports_ = new java.util.ArrayList<java.lang.Integer>(ports_);
					bitField0_ |= 0x00008000;
				}
			}

			@Override
			public java.util.List<java.lang.Integer> getPortsList() {
				// The returned view is read-only, so callers cannot change the builder's list
				// without onChanged being fired.
				return java.util.Collections.unmodifiableList(ports_);
			}

			@Override
			public int getPortsCount() {
				return ports_.size();
			}

			@Override
			public int getPorts(int index) {
				return ports_.get(index);
			}

			public Builder setPorts(int index, int value) {
				ensurePortsIsMutable();
				ports_.set(index, value);
				onChanged();
				return this;
			}

			public Builder addPorts(int value) {
				ensurePortsIsMutable();
				ports_.add(value);
				onChanged();
				return this;
			}

			public Builder addAllPorts(
					java.lang.Iterable<? extends java.lang.Integer> values) {
				ensurePortsIsMutable();
				// Goes after ensurePortsIsMutable so the values are added to this builder's own
				// list, never to the shared empty list.
				AbstractMessageLite.Builder.addAll(values, ports_);
				onChanged();
				return this;
			}

			public Builder clearPorts() {
				// Reverting to the shared empty list and clearing the ownership bit together keeps
				// the rule that the bit is set only when ports_ is a private copy; the next
				// mutation copies again.
				ports_ = java.util.Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00008000);
				onChanged();
				return this;
			}

			@Override
			public boolean hasDesktopInfo() {
				// Presence bit 0x00010000 comes right after the ports ownership bit 0x00008000;
				// each field needs its own bit in bitField0_.
				return ((bitField0_ & 0x00010000) == 0x00010000);
			}

			@Override
			public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
				if (desktopInfoBuilder_ == null) {
					return desktopInfo_;
				} else {
					return desktopInfoBuilder_.getMessage();
				}
			}

			public Builder setDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
				if (desktopInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					desktopInfo_ = value;
					onChanged();
				} else {
					desktopInfoBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00010000;
				return this;
			}

			public Builder setDesktopInfo(
					CChelperB2BProtocolData.DesktopInfo.Builder builderForValue) {
				if (desktopInfoBuilder_ == null) {
					desktopInfo_ = builderForValue.build();
					onChanged();
				} else {
					desktopInfoBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00010000;
				return this;
			}

			public Builder mergeDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
				if (desktopInfoBuilder_ == null) {
					// Same merge rule, keyed on presence bit 0x00010000.
					if (((bitField0_ & 0x00010000) == 0x00010000)
							&& desktopInfo_ != CChelperB2BProtocolData.DesktopInfo
									.getDefaultInstance()) {
						desktopInfo_ = CChelperB2BProtocolData.DesktopInfo
								.newBuilder(desktopInfo_).mergeFrom(value)
								.buildPartial();
					} else {
						desktopInfo_ = value;
					}
					onChanged();
				} else {
					desktopInfoBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00010000;
				return this;
			}

			public Builder clearDesktopInfo() {
				if (desktopInfoBuilder_ == null) {
					desktopInfo_ = CChelperB2BProtocolData.DesktopInfo
							.getDefaultInstance();
					onChanged();
				} else {
					desktopInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00010000);
				return this;
			}

			public CChelperB2BProtocolData.DesktopInfo.Builder getDesktopInfoBuilder() {
				bitField0_ |= 0x00010000;
				onChanged();
				return getDesktopInfoFieldBuilder().getBuilder();
			}

		}

	}
}
