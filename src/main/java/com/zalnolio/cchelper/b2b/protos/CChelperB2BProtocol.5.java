package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

	public static final class SignalProtocol extends
			GeneratedMessage implements
			SignalProtocolOrBuilder {
		private List<Integer> ports_;
		private List<CChelperB2BProtocolData.Provider> providers_;
		private List<CChelperB2BProtocolData.File> files_;
		private int bitField0_;
		private int type_;
		private int version_;
		private int dataLength_;
		private Object dataString_;
		private ByteString dataBytes_;
		private int dataInt_;
		private CChelperB2BProtocolData.DsGraphic graphic_;
		private CChelperB2BProtocolData.ProviderLogin providerLogin_;
		private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
		private CChelperB2BProtocolData.UserLogin userLogin_;
		private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
		private CChelperB2BProtocolData.UserRequest userRequest_;
		private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
		private CChelperB2BProtocolData.RSA rsa_;
		private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
		private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
		private CChelperB2BProtocolData.DsEvent desktopEvent_;
		private CChelperB2BProtocolData.SystemInfo systemInfo_;
		private CChelperB2BProtocolData.NetworkInfo networkInfo_;
		private CChelperB2BProtocolData.SwitchProvider switchProvider_;
		private CChelperB2BProtocolData.SessionServer sessionServer_;
		private CChelperB2BProtocolData.FileContent fileContent_;

		public static final class Builder extends
				GeneratedMessage.Builder<Builder>
				implements SignalProtocolOrBuilder {
			private int bitField0_;
			private int dataInt_;
			private SingleFieldBuilder<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;
			private RepeatedFieldBuilder<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
			private RepeatedFieldBuilder<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
			private SingleFieldBuilder<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
			private int type_;
			private int version_;
			private int dataLength_ = -1;
			private Object dataString_ = "";

			/**
			 * Copies every field into a new message without checking that the required fields
			 * (type and version) are set. The presence bits are copied into the message's own
			 * layout, which differs from the builder's after the first repeated field.
			 */
			@Override
			public SignalProtocol buildPartial() {
				SignalProtocol result = new SignalProtocol(this);
				int fromBitField0 = bitField0_;
				int toBitField0 = 0;
				// A scalar value is copied even when its bit is clear; the message then reports it
				// absent, and the getter returns the default.
				if ((fromBitField0 & 0x00000001) == 0x00000001) {
					toBitField0 |= 0x00000001;
				}
				result.type_ = type_;
				if ((fromBitField0 & 0x00000002) == 0x00000002) {
					toBitField0 |= 0x00000002;
				}
				result.version_ = version_;
				if ((fromBitField0 & 0x00000004) == 0x00000004) {
					toBitField0 |= 0x00000004;
				}
				result.dataLength_ = dataLength_;
				if ((fromBitField0 & 0x00000008) == 0x00000008) {
					toBitField0 |= 0x00000008;
				}
				result.dataString_ = dataString_;
				if ((fromBitField0 & 0x00000010) == 0x00000010) {
					toBitField0 |= 0x00000010;
				}
				result.dataBytes_ = dataBytes_;
				if ((fromBitField0 & 0x00000020) == 0x00000020) {
					toBitField0 |= 0x00000020;
				}
				result.dataInt_ = dataInt_;
				if ((fromBitField0 & 0x00000040) == 0x00000040) {
					toBitField0 |= 0x00000040;
				}
				if (graphicBuilder_ == null) {
					result.graphic_ = graphic_;
				}
				else {
					result.graphic_ = graphicBuilder_.build();
				}
				if ((fromBitField0 & 0x00000080) == 0x00000080) {
					toBitField0 |= 0x00000080;
				}
				if (providerLoginBuilder_ == null) {
					result.providerLogin_ = providerLogin_;
				}
				else {
					result.providerLogin_ = providerLoginBuilder_.build();
				}
				if ((fromBitField0 & 0x00000100) == 0x00000100) {
					toBitField0 |= 0x00000100;
				}
				if (providerLoginRespondBuilder_ == null) {
					result.providerLoginRespond_ = providerLoginRespond_;
				}
				else {
					result.providerLoginRespond_ = providerLoginRespondBuilder_.build();
				}
				if ((fromBitField0 & 0x00000200) == 0x00000200) {
					toBitField0 |= 0x00000200;
				}
				if (userLoginBuilder_ == null) {
					result.userLogin_ = userLogin_;
				}
				else {
					result.userLogin_ = userLoginBuilder_.build();
				}
				if ((fromBitField0 & 0x00000400) == 0x00000400) {
					toBitField0 |= 0x00000400;
				}
				if (userLoginRespondBuilder_ == null) {
					result.userLoginRespond_ = userLoginRespond_;
				}
				else {
					result.userLoginRespond_ = userLoginRespondBuilder_.build();
				}
				if ((fromBitField0 & 0x00000800) == 0x00000800) {
					toBitField0 |= 0x00000800;
				}
				if (userRequestBuilder_ == null) {
					result.userRequest_ = userRequest_;
				}
				else {
					result.userRequest_ = userRequestBuilder_.build();
				}
				if ((fromBitField0 & 0x00001000) == 0x00001000) {
					toBitField0 |= 0x00001000;
				}
				if (requestSuccessBuilder_ == null) {
					result.requestSuccess_ = requestSuccess_;
				}
				else {
					result.requestSuccess_ = requestSuccessBuilder_.build();
				}
				if ((fromBitField0 & 0x00002000) == 0x00002000) {
					toBitField0 |= 0x00002000;
				}
				if (rsaBuilder_ == null) {
					result.rsa_ = rsa_;
				}
				else {
					result.rsa_ = rsaBuilder_.build();
				}
				if ((fromBitField0 & 0x00004000) == 0x00004000) {
					toBitField0 |= 0x00004000;
				}
				if (dsRequestBuilder_ == null) {
					result.dsRequest_ = dsRequest_;
				}
				else {
					result.dsRequest_ = dsRequestBuilder_.build();
				}
				// The ports list has no field builder; bit 0x8000 in the builder marks that ports_
				// is a private mutable copy. Freezing it here and clearing the bit means the next
				// edit must copy again, so the built message never sees later changes.
				if ((bitField0_ & 0x00008000) == 0x00008000) {
					ports_ = Collections.unmodifiableList(ports_);
					bitField0_ = (bitField0_ & ~0x00008000);
				}
				result.ports_ = ports_;
				// repeated fields carry no presence bit in the message, so the later bits shift down
				if ((fromBitField0 & 0x00010000) == 0x00010000) {
					// Builder bit 0x10000 (desktopInfo) becomes message bit 0x8000, because ports
					// took builder bit 0x8000 but has no presence bit in the message. From here on
					// each builder bit maps one position lower, and two lower after providers.
					toBitField0 |= 0x00008000;
				}
				if (desktopInfoBuilder_ == null) {
					result.desktopInfo_ = desktopInfo_;
				}
				else {
					result.desktopInfo_ = desktopInfoBuilder_.build();
				}
				if ((fromBitField0 & 0x00020000) == 0x00020000) {
					toBitField0 |= 0x00010000;
				}
				if (desktopEventBuilder_ == null) {
					result.desktopEvent_ = desktopEvent_;
				}
				else {
					result.desktopEvent_ = desktopEventBuilder_.build();
				}
				// With no field builder, providers_ is frozen the same way as ports_ and its
				// mutability bit 0x40000 is cleared; with a field builder the builder produces the
				// list.
				if (providersBuilder_ == null) {
					if ((bitField0_ & 0x00040000) == 0x00040000) {
						providers_ = Collections.unmodifiableList(providers_);
						bitField0_ = (bitField0_ & ~0x00040000);
					}
					result.providers_ = providers_;
				}
				else {
					result.providers_ = providersBuilder_.build();
				}
				// Builder bit 0x80000 (systemInfo) maps to message bit 0x20000: ports and
				// providers both sit before it and neither has a message presence bit.
				if ((fromBitField0 & 0x00080000) == 0x00080000) {
					toBitField0 |= 0x00020000;
				}
				if (systemInfoBuilder_ == null) {
					result.systemInfo_ = systemInfo_;
				}
				else {
					result.systemInfo_ = systemInfoBuilder_.build();
				}
				if ((fromBitField0 & 0x00100000) == 0x00100000) {
					toBitField0 |= 0x00040000;
				}
				if (networkInfoBuilder_ == null) {
					result.networkInfo_ = networkInfo_;
				}
				else {
					result.networkInfo_ = networkInfoBuilder_.build();
				}
				if ((fromBitField0 & 0x00200000) == 0x00200000) {
					toBitField0 |= 0x00080000;
				}
				if (switchProviderBuilder_ == null) {
					result.switchProvider_ = switchProvider_;
				}
				else {
					result.switchProvider_ = switchProviderBuilder_.build();
				}
				if ((fromBitField0 & 0x00400000) == 0x00400000) {
					toBitField0 |= 0x00100000;
				}
				if (sessionServerBuilder_ == null) {
					result.sessionServer_ = sessionServer_;
				}
				else {
					result.sessionServer_ = sessionServerBuilder_.build();
				}
				// The files list is handled like providers: frozen and its mutability bit 0x800000
				// cleared when no field builder exists.
				if (filesBuilder_ == null) {
					if ((bitField0_ & 0x00800000) == 0x00800000) {
						files_ = Collections.unmodifiableList(files_);
						bitField0_ = (bitField0_ & ~0x00800000);
					}
					result.files_ = files_;
				}
				else {
					result.files_ = filesBuilder_.build();
				}
				// Builder bit 0x1000000 (fileContent) maps to message bit 0x200000, three
				// positions lower, after ports, providers and files.
				if ((fromBitField0 & 0x01000000) == 0x01000000) {
					toBitField0 |= 0x00200000;
				}
				if (fileContentBuilder_ == null) {
					result.fileContent_ = fileContent_;
				}
				else {
					result.fileContent_ = fileContentBuilder_.build();
				}
				// The message gets only the remapped presence bits; list mutability bits never
				// reach it.
				result.bitField0_ = toBitField0;
				onBuilt();
				return result;
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof SignalProtocol) {
					return mergeFrom((SignalProtocol) other);
				}
				else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Merges another message into this builder: set scalars overwrite, set sub-messages
			 * merge recursively, and repeated lists are appended. Merging the default instance
			 * does nothing.
			 */
			public Builder mergeFrom(SignalProtocol other) {
				if (other == SignalProtocol.getDefaultInstance()) {
					return this;
				}
				if (other.hasType()) {
					setType(other.getType());
				}
				if (other.hasVersion()) {
					setVersion(other.getVersion());
				}
				if (other.hasDataLength()) {
					setDataLength(other.getDataLength());
				}
				// The raw stored object is copied, which may be a String or an unconverted
				// ByteString, so no UTF-8 conversion is forced here.
				if (other.hasDataString()) {
					bitField0_ |= 0x00000008;
					dataString_ = other.dataString_;
					onChanged();
				}
				if (other.hasDataBytes()) {
					setDataBytes(other.getDataBytes());
				}
				if (other.hasDataInt()) {
					setDataInt(other.getDataInt());
				}
				if (other.hasGraphic()) {
					mergeGraphic(other.getGraphic());
				}
				if (other.hasProviderLogin()) {
					mergeProviderLogin(other.getProviderLogin());
				}
				if (other.hasProviderLoginRespond()) {
					mergeProviderLoginRespond(other.getProviderLoginRespond());
				}
				if (other.hasUserLogin()) {
					mergeUserLogin(other.getUserLogin());
				}
				if (other.hasUserLoginRespond()) {
					mergeUserLoginRespond(other.getUserLoginRespond());
				}
				if (other.hasUserRequest()) {
					mergeUserRequest(other.getUserRequest());
				}
				if (other.hasRequestSuccess()) {
					mergeRequestSuccess(other.getRequestSuccess());
				}
				if (other.hasRsa()) {
					mergeRsa(other.getRsa());
				}
				if (other.hasDsRequest()) {
					mergeDsRequest(other.getDsRequest());
				}
				// If this builder's ports list is empty it shares the other message's immutable
				// list, and bit 0x8000 is cleared so that a later add copies the list first.
				// Otherwise the list is made mutable and the other's ports are appended.
				if (!other.ports_.isEmpty()) {
					if (ports_.isEmpty()) {
						ports_ = other.ports_;
						bitField0_ = (bitField0_ & ~0x00008000);
					}
					else {
						ensurePortsIsMutable();
						ports_.addAll(other.ports_);
					}
					onChanged();
				}
				if (other.hasDesktopInfo()) {
					mergeDesktopInfo(other.getDesktopInfo());
				}
				if (other.hasDesktopEvent()) {
					mergeDesktopEvent(other.getDesktopEvent());
				}
				if (providersBuilder_ == null) {
					if (!other.providers_.isEmpty()) {
						if (providers_.isEmpty()) {
							providers_ = other.providers_;
							bitField0_ = (bitField0_ & ~0x00040000);
						}
						else {
							ensureProvidersIsMutable();
							providers_.addAll(other.providers_);
						}
						onChanged();
					}
				}
				else {
					// An empty field builder is thrown away so the other message's list can be
					// shared without copying. A new field builder is only made again when
					// alwaysUseFieldBuilders is set.
					if (!other.providers_.isEmpty()) {
						if (providersBuilder_.isEmpty()) {
							providersBuilder_.dispose();
							providersBuilder_ = null;
							providers_ = other.providers_;
							bitField0_ = (bitField0_ & ~0x00040000);
							providersBuilder_ = SignalProtocol.alwaysUseFieldBuilders ? getProvidersFieldBuilder()
									: null;
						}
						else {
							providersBuilder_.addAllMessages(other.providers_);
						}
					}
				}
				if (other.hasSystemInfo()) {
					mergeSystemInfo(other.getSystemInfo());
				}
				if (other.hasNetworkInfo()) {
					mergeNetworkInfo(other.getNetworkInfo());
				}
				if (other.hasSwitchProvider()) {
					mergeSwitchProvider(other.getSwitchProvider());
				}
				if (other.hasSessionServer()) {
					mergeSessionServer(other.getSessionServer());
				}
				if (filesBuilder_ == null) {
					if (!other.files_.isEmpty()) {
						if (files_.isEmpty()) {
							files_ = other.files_;
							bitField0_ = (bitField0_ & ~0x00800000);
						}
						else {
							ensureFilesIsMutable();
							files_.addAll(other.files_);
						}
						onChanged();
					}
				}
				else {
					if (!other.files_.isEmpty()) {
						if (filesBuilder_.isEmpty()) {
							filesBuilder_.dispose();
							filesBuilder_ = null;
							files_ = other.files_;
							bitField0_ = (bitField0_ & ~0x00800000);
							filesBuilder_ = SignalProtocol.alwaysUseFieldBuilders ? getFilesFieldBuilder()
									: null;
						}
						else {
							filesBuilder_.addAllMessages(other.files_);
						}
					}
				}
				if (other.hasFileContent()) {
					mergeFileContent(other.getFileContent());
				}
				// Unknown fields are merged last, after all known fields.
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Requires type and version to be set, and every present sub-message and every list
			 * element to be initialized itself. Optional scalars are not checked.
			 */
			@Override
			public final boolean isInitialized() {
				if (!hasType()) {
					return false;
				}
				if (!hasVersion()) {
					return false;
				}
				if (hasGraphic()) {
					if (!getGraphic().isInitialized()) {
						return false;
					}
				}
				if (hasProviderLogin()) {
					if (!getProviderLogin().isInitialized()) {
						return false;
					}
				}
				if (hasProviderLoginRespond()) {
					if (!getProviderLoginRespond().isInitialized()) {
						return false;
					}
				}
				if (hasUserLogin()) {
					if (!getUserLogin().isInitialized()) {
						return false;
					}
				}
				if (hasUserLoginRespond()) {
					if (!getUserLoginRespond().isInitialized()) {
						return false;
					}
				}
				if (hasUserRequest()) {
					if (!getUserRequest().isInitialized()) {
						return false;
					}
				}
				if (hasRequestSuccess()) {
					if (!getRequestSuccess().isInitialized()) {
						return false;
					}
				}
				if (hasRsa()) {
					if (!getRsa().isInitialized()) {
						return false;
					}
				}
				if (hasDsRequest()) {
					if (!getDsRequest().isInitialized()) {
						return false;
					}
				}
				if (hasDesktopInfo()) {
					if (!getDesktopInfo().isInitialized()) {
						return false;
					}
				}
				if (hasDesktopEvent()) {
					if (!getDesktopEvent().isInitialized()) {
						return false;
					}
				}
				for (int i = 0; i < getProvidersCount(); i++) {
					if (!getProviders(i).isInitialized()) {
						return false;
					}
				}
				if (hasSystemInfo()) {
					if (!getSystemInfo().isInitialized()) {
						return false;
					}
				}
				if (hasNetworkInfo()) {
					if (!getNetworkInfo().isInitialized()) {
						return false;
					}
				}
				if (hasSwitchProvider()) {
					if (!getSwitchProvider().isInitialized()) {
						return false;
					}
				}
				if (hasSessionServer()) {
					if (!getSessionServer().isInitialized()) {
						return false;
					}
				}
				for (int i = 0; i < getFilesCount(); i++) {
					if (!getFiles(i).isInitialized()) {
						return false;
					}
				}
				if (hasFileContent()) {
					if (!getFileContent().isInitialized()) {
						return false;
					}
				}
				return true;
			}

			/**
			 * On a parse error the partly read message is still merged in by the finally block
			 * before the exception goes on. The builder may hold some fields from a stream that
			 * failed to parse.
			 */
			@Override
			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				SignalProtocol parsedMessage = null;
				try {
					parsedMessage = SignalProtocol.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (SignalProtocol) e.getUnfinishedMessage();
					throw e;
				}
				finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public boolean hasType() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public int getType() {
				return type_;
			}

			/**
			 * Sets the presence bit as well as the value, so even writing 0 counts as present for
			 * hasType and isInitialized.
			 */
			public Builder setType(int value) {
				bitField0_ |= 0x00000001;
				type_ = value;
				onChanged();
				return this;
			}

			public Builder clearType() {
				bitField0_ = (bitField0_ & ~0x00000001);
				type_ = 0;
				onChanged();
				return this;
			}

			@Override
			public boolean hasVersion() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			@Override
			public int getVersion() {
				return version_;
			}

			public Builder setVersion(int value) {
				bitField0_ |= 0x00000002;
				version_ = value;
				onChanged();
				return this;
			}

			public Builder clearVersion() {
				bitField0_ = (bitField0_ & ~0x00000002);
				version_ = 0;
				onChanged();
				return this;
			}

			@Override
			public boolean hasDataLength() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			@Override
			public int getDataLength() {
				return dataLength_;
			}

			public Builder setDataLength(int value) {
				bitField0_ |= 0x00000004;
				dataLength_ = value;
				onChanged();
				return this;
			}

			/**
			 * Clearing resets the length to -1, which is also the builder's starting value, and
			 * not to 0.
			 */
			public Builder clearDataLength() {
				bitField0_ = (bitField0_ & ~0x00000004);
				dataLength_ = -1;
				onChanged();
				return this;
			}

			@Override
			public boolean hasDataString() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
		}
	}
}
