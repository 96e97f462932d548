package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the SignalProtocol message type; the descriptor and accessor table below back
 * reflection for every SignalProtocol and its builder.
 */
public final class CChelperB2BProtocol {
    private static final Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

    /**
     * One signal envelope: type and version plus optional payloads (strings, bytes, an int, nested
     * messages and repeated lists). Presence of each optional field is tracked as one bit in
     * bitField0_, not by null checks.
     */
    public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {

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
        private List<Integer> ports_;
        private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
        private CChelperB2BProtocolData.DsEvent desktopEvent_;
        private List<CChelperB2BProtocolData.Provider> providers_;
        private CChelperB2BProtocolData.SystemInfo systemInfo_;
        private CChelperB2BProtocolData.NetworkInfo networkInfo_;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;
        private CChelperB2BProtocolData.SessionServer sessionServer_;
        private List<CChelperB2BProtocolData.File> files_;
        private CChelperB2BProtocolData.FileContent fileContent_;

        public static SignalProtocol.Builder newBuilder() {
            return SignalProtocol.Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static SignalProtocol.Builder newBuilder(SignalProtocol prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder for SignalProtocol. Each nested message field is held either as a plain
         * value or, once its SingleFieldBuilder or RepeatedFieldBuilder exists, through that
         * builder; code must read whichever is live, never both.
         */
        public static final class Builder extends GeneratedMessage.Builder<SignalProtocol.Builder> implements SignalProtocolOrBuilder {

            private int bitField0_;
            private int type_;
            private int version_;
            /**
             * Unset dataLength defaults to -1, not 0, so a reader can tell a declared zero length
             * from no length at all; clear() restores the same -1.
             */
            private int dataLength_ = -1;
            private Object dataString_ = "";
            private ByteString dataBytes_ = ByteString.EMPTY;
            private int dataInt_;
            private CChelperB2BProtocolData.DsGraphic graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
            private CChelperB2BProtocolData.ProviderLogin providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
            private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
            private CChelperB2BProtocolData.UserLogin userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;
            private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;
            private CChelperB2BProtocolData.UserRequest userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;
            private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;
            private CChelperB2BProtocolData.RSA rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;
            private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;
            /**
             * Starts as the shared immutable empty list; adding ports must first replace it with a
             * mutable copy, or the add throws.
             */
            private List<Integer> ports_ = Collections.emptyList();
            private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;
            private CChelperB2BProtocolData.DsEvent desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;
            /**
             * Same shared empty list as ports_; while providersBuilder_ exists, this field is not
             * the source of truth.
             */
            private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();
            private RepeatedFieldBuilder<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;
            private CChelperB2BProtocolData.SystemInfo systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;
            private CChelperB2BProtocolData.NetworkInfo networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
            private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
            private CChelperB2BProtocolData.SessionServer sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
            private List<CChelperB2BProtocolData.File> files_ = Collections.emptyList();
            private RepeatedFieldBuilder<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
            private CChelperB2BProtocolData.FileContent fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Accessor initialization is done lazily on first reflective use and is
                // idempotent, so repeated calls are cheap after the first.
                return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(SignalProtocol.class, SignalProtocol.Builder.class);
            }

            // Construct using com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.newBuilder()
            private Builder() {
                // Under alwaysUseFieldBuilders every nested field gets its builder up front, which
                // exercises the builder paths instead of the plain-value paths.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Calling each getter here has the side effect of creating and caching the field
             * builder; the return values are discarded on purpose.
             */
            private void maybeForceBuilderInitialization() {
                if (SignalProtocol.alwaysUseFieldBuilders) {
                    getGraphicFieldBuilder();
                    getProviderLoginFieldBuilder();
                    getProviderLoginRespondFieldBuilder();
                    getUserLoginFieldBuilder();
                    getUserLoginRespondFieldBuilder();
                    getUserRequestFieldBuilder();
                    getRequestSuccessFieldBuilder();
                    getRsaFieldBuilder();
                    getDsRequestFieldBuilder();
                    getDesktopInfoFieldBuilder();
                    getDesktopEventFieldBuilder();
                    getProvidersFieldBuilder();
                    getSystemInfoFieldBuilder();
                    getNetworkInfoFieldBuilder();
                    getSwitchProviderFieldBuilder();
                    getSessionServerFieldBuilder();
                    getFilesFieldBuilder();
                    getFileContentFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and drops its presence bit, so afterwards each
             * has*() reports false. Bits run in field order: 0x1 type, 0x2 version, 0x4
             * dataLength, up to 0x01000000 for fileContent, 25 bits in all.
             */
            @Override
            public Builder clear() {
                super.clear();
                type_ = 0;
                // Assigning the default alone is not enough; without clearing the bit the field
                // would still count as set and be written out with value 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                dataLength_ = -1;
                bitField0_ = (bitField0_ & ~0x00000004);
                dataString_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                dataBytes_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                dataInt_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                // When a field builder exists it owns the value, so it is cleared in place;
                // replacing graphic_ instead would leave the builder holding stale data that wins
                // on build.
                if (graphicBuilder_ == null) {
                    graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
                } else {
                    graphicBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                if (providerLoginBuilder_ == null) {
                    providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
                } else {
                    providerLoginBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                if (providerLoginRespondBuilder_ == null) {
                    providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
                } else {
                    providerLoginRespondBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000100);
                if (userLoginBuilder_ == null) {
                    userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
                } else {
                    userLoginBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
                } else {
                    userLoginRespondBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000400);
                if (userRequestBuilder_ == null) {
                    userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
                } else {
                    userRequestBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                if (requestSuccessBuilder_ == null) {
                    requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
                } else {
                    requestSuccessBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00001000);
                if (rsaBuilder_ == null) {
                    rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
                } else {
                    rsaBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00002000);
                if (dsRequestBuilder_ == null) {
                    dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
                } else {
                    dsRequestBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00004000);
                ports_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00008000);
                if (desktopInfoBuilder_ == null) {
                    desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
                } else {
                    desktopInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00010000);
                if (desktopEventBuilder_ == null) {
                    desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
                } else {
                    desktopEventBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00020000);
                // For repeated fields the presence bit marks that providers_ is a private mutable
                // copy, not that the field is set. It is cleared only on the plain-list path;
                // providersBuilder_.clear() manages its own list, so no bit change is needed
                // there.
                if (providersBuilder_ == null) {
                    providers_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00040000);
                } else {
                    providersBuilder_.clear();
                }
                // SystemInfo takes bit 0x00080000, the one after providers' 0x00040000; the bit is
                // dropped after the if/else, unlike the repeated-field case above.
                if (systemInfoBuilder_ == null) {
                    systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
                } else {
                    systemInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00080000);
                if (networkInfoBuilder_ == null) {
                    networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
                } else {
                    networkInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00100000);
                if (switchProviderBuilder_ == null) {
                    switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
                } else {
                    switchProviderBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00200000);
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
                } else {
                    sessionServerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00400000);
                // Same rule as providers: bit 0x00800000 is dropped only when files_ is reset to
                // the shared empty list.
                if (filesBuilder_ == null) {
                    files_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00800000);
                } else {
                    filesBuilder_.clear();
                }
                if (fileContentBuilder_ == null) {
                    fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
                } else {
                    fileContentBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x01000000);
                return this;
            }

            @Override
            public SignalProtocol.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            @Override
            public SignalProtocol getDefaultInstanceForType() {
                return SignalProtocol.getDefaultInstance();
            }

            @Override
            public SignalProtocol build() {
                SignalProtocol result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
        }
    }
}
