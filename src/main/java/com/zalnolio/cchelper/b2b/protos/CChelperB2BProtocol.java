package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class CChelperB2BProtocol {
    private CChelperB2BProtocol() {
    }

    static {
        final String[] descriptorData = { "\n\u001acutecomm_b2b_message.proto\u0012 com.cutecomm.cchelper.b2b.protos\u001a\u001fcutecomm_b2b_message_data.proto\"\u00f0\n\n\u000eSignalProtocol\u0012\f\n\u0004type\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0002(\u0005\u0012\u0017\n\u000bdata_length\u0018\u0003 \u0001(\u0005:\u0002-1\u0012\u0013\n\u000bdata_string\u0018\u0004 \u0001(\t\u0012\u0012\n\ndata_bytes\u0018\u0005 \u0001(\f\u0012\u0010\n\bdata_int\u0018\u0006 \u0001(\u0005\u0012<\n\u0007graphic\u0018\u0007 \u0001(\u000b2+.com.cutecomm.cchelper.b2b.protos.DsGraphic\u0012G\n\u000eprovider_login\u0018\b \u0001(\u000b2/.com.cutecomm.cchelper.b2b.protos.ProviderLogin\u0012V\n\u0016provider_login_respond\u0018\t \u0001(\u000b26.c",
                "om.cutecomm.cchelper.b2b.protos.ProviderLoginRespond\u0012?\n\nuser_login\u0018\n \u0001(\u000b2+.com.cutecomm.cchelper.b2b.protos.UserLogin\u0012N\n\u0012user_login_respond\u0018\u000b \u0001(\u000b22.com.cutecomm.cchelper.b2b.protos.UserLoginRespond\u0012C\n\fuser_request\u0018\f \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.UserRequest\u0012I\n\u000frequest_success\u0018\r \u0001(\u000b20.com.cutecomm.cchelper.b2b.protos.RequestSuccess\u00122\n\u0003rsa\u0018\u000e \u0001(\u000b2%.com.cutecomm.cchelper.b2b.protos.RSA\u0012J\n\nds_",
                "request\u0018\u000f \u0001(\u000b26.com.cutecomm.cchelper.b2b.protos.DesktopSharedRequest\u0012\r\n\u0005ports\u0018\u0010 \u0003(\u0005\u0012C\n\fdesktop_info\u0018\u0011 \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.DesktopInfo\u0012@\n\rdesktop_event\u0018\u0012 \u0001(\u000b2).com.cutecomm.cchelper.b2b.protos.DsEvent\u0012=\n\tproviders\u0018\u0013 \u0003(\u000b2*.com.cutecomm.cchelper.b2b.protos.Provider\u0012A\n\u000bsystem_info\u0018\u0014 \u0001(\u000b2,.com.cutecomm.cchelper.b2b.protos.SystemInfo\u0012C\n\fnetwork_info\u0018\u0015 \u0001(\u000b2-.com.cutecomm.cchelper.b2b.",
                "protos.NetworkInfo\u0012I\n\u000fswitch_provider\u0018\u0016 \u0001(\u000b20.com.cutecomm.cchelper.b2b.protos.SwitchProvider\u0012G\n\u000esession_server\u0018\u0017 \u0001(\u000b2/.com.cutecomm.cchelper.b2b.protos.SessionServer\u00125\n\u0005files\u0018\u0018 \u0003(\u000b2&.com.cutecomm.cchelper.b2b.protos.File\u0012C\n\ffile_content\u0018\u0019 \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.FileContentB7\n com.cutecomm.cchelper.b2b.protosB\u0013CChelperB2BProtocol" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData
                .getDescriptor(), }, assigner);
        internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor = getDescriptor().getMessageTypes()
                .get(0);
        internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor, new String[] {"Type", "Version", "DataLength", "DataString", "DataBytes", "DataInt",
                        "Graphic", "ProviderLogin", "ProviderLoginRespond", "UserLogin", "UserLoginRespond", "UserRequest", "RequestSuccess", "Rsa", "DsRequest", "Ports", "DesktopInfo",
                        "DesktopEvent", "Providers", "SystemInfo", "NetworkInfo", "SwitchProvider", "SessionServer", "Files","FileContent" });
        CChelperB2BProtocolData.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {
        private SignalProtocol(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private SignalProtocol(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Parser<SignalProtocol> PARSER = new AbstractParser<SignalProtocol>() {
            @Override
            public SignalProtocol parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SignalProtocol(input, extensionRegistry);
            }
        };

        private static final long serialVersionUID = 0L;

        private static final SignalProtocol defaultInstance;

        public static SignalProtocol getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public SignalProtocol getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }


        static {
            defaultInstance = new SignalProtocol(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private int bitField0_;
        // required int32 type = 1;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;


        private int version_;

        // required int32 version = 2;
        public static final int VERSION_FIELD_NUMBER = 2;


        private int dataLength_;

        // optional int32 data_length = 3 [default = -1];
        public static final int DATA_LENGTH_FIELD_NUMBER = 3;


        private java.lang.Object dataString_;

        // optional string data_string = 4;
        public static final int DATA_STRING_FIELD_NUMBER = 4;

        private ByteString dataBytes_;

        // optional bytes data_bytes = 5;
        public static final int DATA_BYTES_FIELD_NUMBER = 5;


        private int dataInt_;

        // optional int32 data_int = 6;
        public static final int DATA_INT_FIELD_NUMBER = 6;

        // optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;
        private CChelperB2BProtocolData.DsGraphic graphic_;

        public static final int GRAPHIC_FIELD_NUMBER = 7;

        // optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;
        private CChelperB2BProtocolData.ProviderLogin providerLogin_;

        public static final int PROVIDER_LOGIN_FIELD_NUMBER = 8;

        // optional .com.zalnolio.cchelper.b2b.protos.ProviderLoginRespond provider_login_respond = 9;
        private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;

        public static final int PROVIDER_LOGIN_RESPOND_FIELD_NUMBER = 9;

        // optional .com.zalnolio.cchelper.b2b.protos.UserLogin user_login = 10;
        private CChelperB2BProtocolData.UserLogin userLogin_;

        public static final int USER_LOGIN_FIELD_NUMBER = 10;

        // optional .com.zalnolio.cchelper.b2b.protos.UserLoginRespond user_login_respond = 11;
        private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;

        public static final int USER_LOGIN_RESPOND_FIELD_NUMBER = 11;

        // optional .com.zalnolio.cchelper.b2b.protos.UserRequest user_request = 12;
        private CChelperB2BProtocolData.UserRequest userRequest_;

        public static final int USER_REQUEST_FIELD_NUMBER = 12;

        // optional .com.zalnolio.cchelper.b2b.protos.RequestSuccess request_success = 13;
        private CChelperB2BProtocolData.RequestSuccess requestSuccess_;

        public static final int REQUEST_SUCCESS_FIELD_NUMBER = 13;

        // optional .com.zalnolio.cchelper.b2b.protos.RSA rsa = 14;
        private CChelperB2BProtocolData.RSA rsa_;

        public static final int RSA_FIELD_NUMBER = 14;

        // optional .com.zalnolio.cchelper.b2b.protos.DesktopSharedRequest ds_request = 15;
        private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

        public static final int DS_REQUEST_FIELD_NUMBER = 15;

        // repeated int32 ports = 16;
        private java.util.List<java.lang.Integer> ports_;

        public static final int PORTS_FIELD_NUMBER = 16;

        // optional .com.zalnolio.cchelper.b2b.protos.DesktopInfo desktop_info = 17;
        private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

        public static final int DESKTOP_INFO_FIELD_NUMBER = 17;

        // optional .com.zalnolio.cchelper.b2b.protos.DsEvent desktop_event = 18;
        private CChelperB2BProtocolData.DsEvent desktopEvent_;

        public static final int DESKTOP_EVENT_FIELD_NUMBER = 18;

        // repeated .com.zalnolio.cchelper.b2b.protos.Provider providers = 19;
        private java.util.List<CChelperB2BProtocolData.Provider> providers_;

        public static final int PROVIDERS_FIELD_NUMBER = 19;

        // optional .com.zalnolio.cchelper.b2b.protos.SystemInfo system_info = 20;
        private CChelperB2BProtocolData.SystemInfo systemInfo_;

        public static final int SYSTEM_INFO_FIELD_NUMBER = 20;

        // optional .com.zalnolio.cchelper.b2b.protos.NetworkInfo network_info = 21;
        private CChelperB2BProtocolData.NetworkInfo networkInfo_;

        public static final int NETWORK_INFO_FIELD_NUMBER = 21;

        // optional .com.zalnolio.cchelper.b2b.protos.SwitchProvider switch_provider = 22;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;

        public static final int SWITCH_PROVIDER_FIELD_NUMBER = 22;

        // optional .com.zalnolio.cchelper.b2b.protos.SessionServer session_server = 23;
        private CChelperB2BProtocolData.SessionServer sessionServer_;

        public static final int SESSION_SERVER_FIELD_NUMBER = 23;
        
        // repeated .com.zalnolio.cchelper.b2b.protos.File files = 24;
        private java.util.List<com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.File> files_;
        
        public static final int FILES_FIELD_NUMBER = 24;
        
        // optional .com.zalnolio.cchelper.b2b.protos.FileContent file_content = 25;
        private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContent fileContent_;
        
        public static final int FILE_CONTENT_FIELD_NUMBER = 25;

    }
}
