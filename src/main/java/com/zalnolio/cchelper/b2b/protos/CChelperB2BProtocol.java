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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.CodedOutputStream;
import java.io.InputStream;
import java.io.ObjectStreamException;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Message;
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
import com.google.protobuf.AbstractMessageLite;

/**
 * Protocol-buffer message container. It holds the descriptor and field-accessor table for
 * SignalProtocol.
 */
/**
 * Outer holder class for the B2B signalling messages; it has no state of its own and only nests
 * the message types.
 */
/**
 * Outer holder for the SignalProtocol message type; the descriptor and accessor table below back
 * reflection for every SignalProtocol and its builder.
 */
/**
 * Generated protocol classes. Holds the SignalProtocol message and its Builder, with
 * accessors for the data fields and the graphic, provider login and user login sub-messages.
 */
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

    /**
     * Immutable signal message. bitField0_ records which optional fields were present on the wire,
     * from bit 1 (type) up to bit 2097152 (fileContent). Repeated fields have no presence bit.
     */
    /**
     * One signalling message. Type and version are required; every other field is optional or
     * repeated, and the payload is carried by whichever sub-message fields are set.
     */
    /**
     * One signal envelope: type and version plus optional payloads (strings, bytes, an int, nested
     * messages and repeated lists). Presence of each optional field is tracked as one bit in
     * bitField0_, not by null checks.
     */
    /**
	 * Immutable message with one optional field per nested message and a repeated integer ports
	 * list; presence of each field is kept as a bit in bitField0_.
	 */
    /**
   * Top-level signal message. It carries a desktop event, desktop, system and network info, a
   * switch-provider request and a repeated list of providers.
   */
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

        /**
         * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true. The cache is only
         * valid because the message does not change after it is built.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte count, where -1 means not yet computed. It is shared by writeTo and any
         * caller that needs the length ahead of time.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Presence bits for the optional fields, one bit per field in field-number order. Repeated
         * fields (ports, providers, files) take no bit, so the bits after field 15 shift down. For
         * example, rsa (field 14) is 0x2000, but desktopInfo (field 17) is 0x8000, not 0x10000,
         * because ports (field 16) has no bit.
         */
        /**
     * These message-side fields mirror the Builder's. dataString_ is likewise either a String or a
     * ByteString, and bitField0_ uses the same bit positions for presence.
     */
        /**
		 * Each set bit means the matching field was explicitly set; bits are assigned one per
		 * field.
		 */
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


        /**
         * Holds the string payload as an Object. It is written through getDataStringBytes, so the
         * wire form is always bytes under field 4.
         */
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
        /**
         * Repeated field with no presence bit. An empty list means no port entries go on the wire.
         */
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

        /**
         * Parsing constructor. It reads tags until end of input, and fields may arrive in any
         * order or repeat. Scalar fields keep the last value read, message fields merge, and
         * repeated fields append.
         */
        private SignalProtocol(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Bits here mark repeated fields that have received a fresh ArrayList during this
            // parse. These lists must be made unmodifiable in finally.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the end of input or of the enclosing length limit.
                        case 0:
                            done = true;
                            break;
                        // Each tag is (field number << 3) | wire type. For example 8 = field 1,
                        // varint, and 34 = field 4, length-delimited.
                        case 8:
                            this.bitField0_ |= 1;
                            this.type_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.version_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.dataLength_ = input.readInt32();
                            break;
                        case 34: {
                            // The string field is kept as raw bytes; decoding to UTF-8 is deferred
                            // to getDataString. The field stays an Object so it can hold either a
                            // ByteString or a String.
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.dataString_ = bs;
                            break;
                        }
                        case 42:
                            this.bitField0_ |= 16;
                            this.dataBytes_ = input.readBytes();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.dataInt_ = input.readInt32();
                            break;
                        case 58: {
                            CChelperB2BProtocolData.DsGraphic.Builder builder;
                            // A repeated occurrence of a singular message field is merged into the
                            // earlier value, not replacing it. The builder is taken only when bit
                            // 64 says graphic_ already holds a parsed value. Every singular
                            // message case below follows the same pattern with its own bit.
                            if ((this.bitField0_ & 64) != 64) {
                                builder = null;
                            } else {
                                builder = this.graphic_.toBuilder();
                            }
                            this.graphic_ = input.readMessage(CChelperB2BProtocolData.DsGraphic.PARSER, extensionRegistry);
                            // buildPartial is used so that a merged value missing required
                            // subfields does not throw in the middle of parsing.
                            if (builder != null) {
                                builder.mergeFrom(this.graphic_);
                                this.graphic_ = builder.buildPartial();
                            }
                            // The presence bit is set after the merge, so the check above sees
                            // only earlier occurrences, never this one.
                            this.bitField0_ |= 64;
                            break;
                        }
                        case 66: {
                            CChelperB2BProtocolData.ProviderLogin.Builder builder;
                            if ((this.bitField0_ & 128) != 128) {
                                builder = null;
                            } else {
                                builder = this.providerLogin_.toBuilder();
                            }
                            this.providerLogin_ = input.readMessage(CChelperB2BProtocolData.ProviderLogin.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.providerLogin_);
                                this.providerLogin_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 128;
                            break;
                        }
                        case 74: {
                            CChelperB2BProtocolData.ProviderLoginRespond.Builder builder;
                            if ((this.bitField0_ & 256) != 256) {
                                builder = null;
                            } else {
                                builder = this.providerLoginRespond_.toBuilder();
                            }
                            this.providerLoginRespond_ = input.readMessage(CChelperB2BProtocolData.ProviderLoginRespond.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.providerLoginRespond_);
                                this.providerLoginRespond_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 256;
                            break;
                        }
                        case 82: {
                            CChelperB2BProtocolData.UserLogin.Builder builder;
                            if ((this.bitField0_ & 512) != 512) {
                                builder = null;
                            } else {
                                builder = this.userLogin_.toBuilder();
                            }
                            this.userLogin_ = input.readMessage(CChelperB2BProtocolData.UserLogin.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.userLogin_);
                                this.userLogin_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 512;
                            break;
                        }
                        case 90: {
                            CChelperB2BProtocolData.UserLoginRespond.Builder builder;
                            if ((this.bitField0_ & 1024) != 1024) {
                                builder = null;
                            } else {
                                builder = this.userLoginRespond_.toBuilder();
                            }
                            this.userLoginRespond_ = input.readMessage(CChelperB2BProtocolData.UserLoginRespond.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.userLoginRespond_);
                                this.userLoginRespond_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 1024;
                            break;
                        }
                        case 98: {
                            CChelperB2BProtocolData.UserRequest.Builder builder;
                            if ((this.bitField0_ & 2048) != 2048) {
                                builder = null;
                            } else {
                                builder = this.userRequest_.toBuilder();
                            }
                            this.userRequest_ = input.readMessage(CChelperB2BProtocolData.UserRequest.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.userRequest_);
                                this.userRequest_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 2048;
                            break;
                        }
                        case 106: {
                            CChelperB2BProtocolData.RequestSuccess.Builder builder;
                            if ((this.bitField0_ & 4096) != 4096) {
                                builder = null;
                            } else {
                                builder = this.requestSuccess_.toBuilder();
                            }
                            this.requestSuccess_ = input.readMessage(CChelperB2BProtocolData.RequestSuccess.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.requestSuccess_);
                                this.requestSuccess_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 4096;
                            break;
                        }
                        case 114: {
                            CChelperB2BProtocolData.RSA.Builder builder;
                            if ((this.bitField0_ & 8192) != 8192) {
                                builder = null;
                            } else {
                                builder = this.rsa_.toBuilder();
                            }
                            this.rsa_ = input.readMessage(CChelperB2BProtocolData.RSA.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.rsa_);
                                this.rsa_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 8192;
                            break;
                        }
                        case 122: {
                            CChelperB2BProtocolData.DesktopSharedRequest.Builder builder;
                            if ((this.bitField0_ & 16384) != 16384) {
                                builder = null;
                            } else {
                                builder = this.dsRequest_.toBuilder();
                            }
                            this.dsRequest_ = input.readMessage(CChelperB2BProtocolData.DesktopSharedRequest.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.dsRequest_);
                                this.dsRequest_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 16384;
                            break;
                        }
                        case 128:
                            // Unpacked ports entry (field 16, wire type 0). Bit 32768 of
                            // mutable_bitField0_ tracks whether ports_ was swapped for a fresh
                            // ArrayList during this parse. It is a separate mask from bitField0_,
                            // where the same value 32768 marks desktopInfo_ as present.
                            if ((mutable_bitField0_ & 32768) != 32768) {
                                this.ports_ = new ArrayList<>();
                                mutable_bitField0_ |= 32768;
                            }
                            this.ports_.add(Integer.valueOf(input.readInt32()));
                            break;
                        case 130: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Packed encoding of the repeated ports field (field 16, wire type 2):
                            // a length prefix, then varints until pushLimit's boundary. The list
                            // is created only when the packed run has at least one byte, so an
                            // empty packed run adds nothing and leaves ports_ as initFields set
                            // it.
                            if ((mutable_bitField0_ & 32768) != 32768 && input.getBytesUntilLimit() > 0) {
                                this.ports_ = new ArrayList<>();
                                mutable_bitField0_ |= 32768;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.ports_.add(Integer.valueOf(input.readInt32()));
                            }
                            // Restores the outer limit saved by pushLimit. Without it, later tags
                            // would be read against the packed run's exhausted boundary.
                            input.popLimit(limit);
                            break;
                        }
                        case 138: {
                            CChelperB2BProtocolData.DesktopInfo.Builder builder;
                            if ((this.bitField0_ & 32768) != 32768) {
                                builder = null;
                            } else {
                                builder = this.desktopInfo_.toBuilder();
                            }
                            this.desktopInfo_ = input.readMessage(CChelperB2BProtocolData.DesktopInfo.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.desktopInfo_);
                                this.desktopInfo_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 32768;
                            break;
                        }
                        case 146: {
                            CChelperB2BProtocolData.DsEvent.Builder builder;
                            if ((this.bitField0_ & 65536) != 65536) {
                                builder = null;
                            } else {
                                builder = this.desktopEvent_.toBuilder();
                            }
                            this.desktopEvent_ = input.readMessage(CChelperB2BProtocolData.DsEvent.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.desktopEvent_);
                                this.desktopEvent_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 65536;
                            break;
                        }
                        // Each providers entry is a separate length-delimited message appended in
                        // order. Bit 262144 in mutable_bitField0_ is unrelated to networkInfo_'s
                        // identical bit in bitField0_.
                        case 154:
                            if ((mutable_bitField0_ & 262144) != 262144) {
                                this.providers_ = new ArrayList<>();
                                mutable_bitField0_ |= 262144;
                            }
                            this.providers_.add(input.readMessage(CChelperB2BProtocolData.Provider.PARSER, extensionRegistry));
                            break;
                        case 162: {
                            CChelperB2BProtocolData.SystemInfo.Builder builder;
                            if ((this.bitField0_ & 131072) != 131072) {
                                builder = null;
                            } else {
                                builder = this.systemInfo_.toBuilder();
                            }
                            this.systemInfo_ = input.readMessage(CChelperB2BProtocolData.SystemInfo.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.systemInfo_);
                                this.systemInfo_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 131072;
                            break;
                        }
                        case 170: {
                            CChelperB2BProtocolData.NetworkInfo.Builder builder;
                            if ((this.bitField0_ & 262144) != 262144) {
                                builder = null;
                            } else {
                                builder = this.networkInfo_.toBuilder();
                            }
                            this.networkInfo_ = input.readMessage(CChelperB2BProtocolData.NetworkInfo.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.networkInfo_);
                                this.networkInfo_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 262144;
                            break;
                        }
                        case 178: {
                            CChelperB2BProtocolData.SwitchProvider.Builder builder;
                            if ((this.bitField0_ & 524288) != 524288) {
                                builder = null;
                            } else {
                                builder = this.switchProvider_.toBuilder();
                            }
                            this.switchProvider_ = input.readMessage(CChelperB2BProtocolData.SwitchProvider.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.switchProvider_);
                                this.switchProvider_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 524288;
                            break;
                        }
                        case 186: {
                            CChelperB2BProtocolData.SessionServer.Builder builder;
                            if ((this.bitField0_ & 1048576) != 1048576) {
                                builder = null;
                            } else {
                                builder = this.sessionServer_.toBuilder();
                            }
                            this.sessionServer_ = input.readMessage(CChelperB2BProtocolData.SessionServer.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.sessionServer_);
                                this.sessionServer_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 1048576;
                            break;
                        }
                        // The files list is created on the first entry. Its tracking bit is
                        // 8388608 in mutable_bitField0_.
                        case 194:
                            if ((mutable_bitField0_ & 8388608) != 8388608) {
                                this.files_ = new ArrayList<>();
                                mutable_bitField0_ |= 8388608;
                            }
                            this.files_.add(input.readMessage(CChelperB2BProtocolData.File.PARSER, extensionRegistry));
                            break;
                        case 202: {
                            CChelperB2BProtocolData.FileContent.Builder builder;
                            if ((this.bitField0_ & 2097152) != 2097152) {
                                builder = null;
                            } else {
                                builder = this.fileContent_.toBuilder();
                            }
                            this.fileContent_ = input.readMessage(CChelperB2BProtocolData.FileContent.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.fileContent_);
                                this.fileContent_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 2097152;
                            break;
                        }
                        default:
                            // Tags not listed above are kept in unknownFields so they survive
                            // re-serialization. A false return, such as an end-group tag, stops
                            // parsing.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is attached to the exception, so a caller can still
                // see the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException. This
                // method therefore declares only that checked exception.
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Repeated fields are frozen whether parsing finished or failed
                if ((mutable_bitField0_ & 32768) == 32768) {
                    this.ports_ = Collections.unmodifiableList(this.ports_);
                }
                if ((mutable_bitField0_ & 262144) == 262144) {
                    this.providers_ = Collections.unmodifiableList(this.providers_);
                }
                if ((mutable_bitField0_ & 8388608) == 8388608) {
                    this.files_ = Collections.unmodifiableList(this.files_);
                }
                // unknownFields is final and is assigned here in finally, so it is set on both the
                // success and the failure path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table is initialized lazily against this class and its Builder on first
            // reflective access.
            return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(SignalProtocol.class, SignalProtocol.Builder.class);
        }

        @Override
        public Parser<SignalProtocol> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasType() {
            // The has methods report presence from bitField0_. A getter on an absent field returns
            // whatever initFields set.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        @Override
        public boolean hasDataLength() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getDataLength() {
            return this.dataLength_;
        }

        @Override
        public boolean hasDataString() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getDataString() {
            // dataString_ holds either the raw ByteString from parsing or the decoded String,
            // whichever was requested last.
            Object ref = this.dataString_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Cache the decoded text only when the bytes are valid UTF-8
            if (bs.isValidUtf8()) {
                this.dataString_ = s;
            }
            return s;
        }

        @Override
        public ByteString getDataStringBytes() {
            Object ref = this.dataString_;
            if (ref instanceof String) {
                // The encoded bytes replace the cached String. A later getDataString call decodes
                // them again, and caches the result if they are valid UTF-8.
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.dataString_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasDataBytes() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public ByteString getDataBytes() {
            return this.dataBytes_;
        }

        @Override
        public boolean hasDataInt() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public int getDataInt() {
            return this.dataInt_;
        }

        @Override
        public boolean hasGraphic() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public CChelperB2BProtocolData.DsGraphic getGraphic() {
            return this.graphic_;
        }

        @Override
        public CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder() {
            // The same stored message serves as its own OrBuilder view, since the message is
            // immutable.
            return this.graphic_;
        }

        @Override
        public boolean hasProviderLogin() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
            return this.providerLogin_;
        }

        @Override
        public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
            return this.providerLogin_;
        }

        @Override
        public boolean hasProviderLoginRespond() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
            return this.providerLoginRespond_;
        }

        @Override
        public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
            return this.providerLoginRespond_;
        }

        @Override
        public boolean hasUserLogin() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public CChelperB2BProtocolData.UserLogin getUserLogin() {
            return this.userLogin_;
        }

        @Override
        public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
            return this.userLogin_;
        }

        @Override
        public boolean hasUserLoginRespond() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
            return this.userLoginRespond_;
        }

        @Override
        public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
            return this.userLoginRespond_;
        }

        @Override
        public boolean hasUserRequest() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public CChelperB2BProtocolData.UserRequest getUserRequest() {
            return this.userRequest_;
        }

        @Override
        public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
            return this.userRequest_;
        }

        @Override
        public boolean hasRequestSuccess() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
            // Never null. When the field is unset this is the shared default instance from
            // initFields, so callers must use hasRequestSuccess to tell absent from empty.
            return requestSuccess_;
        }

        @Override
        public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
            return requestSuccess_;
        }

        @Override
        public boolean hasRsa() {
            // Bit 0x2000 pairs with field 14; keep this mask in step with writeTo and
            // getSerializedSize.
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public CChelperB2BProtocolData.RSA getRsa() {
            return rsa_;
        }

        @Override
        public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
            return rsa_;
        }

        @Override
        public boolean hasDsRequest() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
            return dsRequest_;
        }

        @Override
        public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
            return dsRequest_;
        }

        @Override
        public List<Integer>
        getPortsList() {
            return ports_;
        }

        @Override
        public int getPortsCount() {
            return ports_.size();
        }

        @Override
        public int getPorts(int index) {
            return ports_.get(index);
        }

        @Override
        public boolean hasDesktopInfo() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        @Override
        public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
            return desktopInfo_;
        }

        @Override
        public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
            return desktopInfo_;
        }

        @Override
        public boolean hasDesktopEvent() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        @Override
        public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
            return desktopEvent_;
        }

        @Override
        public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
            return desktopEvent_;
        }

        @Override
        public List<CChelperB2BProtocolData.Provider> getProvidersList() {
            return providers_;
        }

        @Override
        public List<? extends CChelperB2BProtocolData.ProviderOrBuilder>
        getProvidersOrBuilderList() {
            return providers_;
        }

        @Override
        public int getProvidersCount() {
            return providers_.size();
        }

        @Override
        public CChelperB2BProtocolData.Provider getProviders(int index) {
            return providers_.get(index);
        }

        @Override
        public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
                int index) {
            return providers_.get(index);
        }

        @Override
        public boolean hasSystemInfo() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        @Override
        public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
            return systemInfo_;
        }

        @Override
        public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
            return systemInfo_;
        }

        @Override
        public boolean hasNetworkInfo() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        @Override
        public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
            return networkInfo_;
        }

        @Override
        public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
            return networkInfo_;
        }

        @Override
        public boolean hasSwitchProvider() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }

        @Override
        public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
            return switchProvider_;
        }

        @Override
        public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
            return switchProvider_;
        }

        @Override
        public boolean hasSessionServer() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }

        @Override
        public CChelperB2BProtocolData.SessionServer getSessionServer() {
            return sessionServer_;
        }

        @Override
        public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
            return sessionServer_;
        }

        @Override
        public List<CChelperB2BProtocolData.File> getFilesList() {
            return files_;
        }

        @Override
        public List<? extends CChelperB2BProtocolData.FileOrBuilder>
        getFilesOrBuilderList() {
            return files_;
        }

        @Override
        public int getFilesCount() {
            return files_.size();
        }

        @Override
        public CChelperB2BProtocolData.File getFiles(int index) {
            return files_.get(index);
        }

        @Override
        public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
                int index) {
            return files_.get(index);
        }

        @Override
        public boolean hasFileContent() {
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }

        @Override
        public CChelperB2BProtocolData.FileContent getFileContent() {
            return fileContent_;
        }

        @Override
        public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
            return fileContent_;
        }

        /**
         * Sets every field to its default before any data is read. Sub-messages point at shared
         * default instances and lists at the immutable empty list, so none of the getters ever
         * returns null.
         */
        private void initFields() {
            type_ = 0;
            version_ = 0;
            // Defaults to -1 rather than 0, so a read of an unset length gives -1. Whether the
            // field was actually sent is still decided by bit 0x4 alone.
            dataLength_ = -1;
            dataString_ = "";
            dataBytes_ = ByteString.EMPTY;
            dataInt_ = 0;
            graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
            providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
            providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
            userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
            userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
            userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
            requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
            rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
            dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
            // Shared immutable empty list. Code that adds ports must put a mutable list here
            // first.
            ports_ = Collections.emptyList();
            desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
            desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
            providers_ = Collections.emptyList();
            systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
            networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
            switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
            sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
            files_ = Collections.emptyList();
            fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Type and version are the required fields. Leaving out either one makes the whole
            // message uninitialized, whatever else it holds.
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Optional sub-messages are checked only when present, so an unset sub-message with
            // its own required fields does not fail the check.
            if (hasGraphic()) {
                if (!getGraphic().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasProviderLogin()) {
                if (!getProviderLogin().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasProviderLoginRespond()) {
                if (!getProviderLoginRespond().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasUserLogin()) {
                if (!getUserLogin().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasUserLoginRespond()) {
                if (!getUserLoginRespond().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasUserRequest()) {
                if (!getUserRequest().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasRequestSuccess()) {
                if (!getRequestSuccess().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasRsa()) {
                if (!getRsa().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasDsRequest()) {
                if (!getDsRequest().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasDesktopInfo()) {
                if (!getDesktopInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasDesktopEvent()) {
                if (!getDesktopEvent().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Every element of the repeated providers list must be initialized. An empty list
            // passes.
            for (int i = 0; i < getProvidersCount(); i++) {
                if (!getProviders(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasSystemInfo()) {
                if (!getSystemInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasNetworkInfo()) {
                if (!getNetworkInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasSwitchProvider()) {
                if (!getSwitchProvider().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasSessionServer()) {
                if (!getSessionServer().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getFilesCount(); i++) {
                if (!getFiles(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasFileContent()) {
                if (!getFileContent().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Caches success only after all checks pass. Each failure path caches 0 before it
            // returns.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Computes and caches the size first. Nested messages then hold their sizes when
            // writeMessage writes the length prefixes, so the tree is not measured twice.
            getSerializedSize();
            // Fields are written in field-number order and only when their presence bit is set. An
            // unset optional field adds no bytes, not even its default value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, dataLength_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Field 4 is written as length-delimited bytes taken from the string payload,
                // never as the raw Object.
                output.writeBytes(4, getDataStringBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, dataBytes_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, dataInt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(7, graphic_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(8, providerLogin_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(9, providerLoginRespond_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeMessage(10, userLogin_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(11, userLoginRespond_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeMessage(12, userRequest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeMessage(13, requestSuccess_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeMessage(14, rsa_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeMessage(15, dsRequest_);
            }
            // Ports are written unpacked: each element gets its own field-16 tag, with no presence
            // check. For example, three ports write three tag-value pairs, and an empty list
            // writes nothing.
            for (int i = 0; i < ports_.size(); i++) {
                output.writeInt32(16, ports_.get(i));
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeMessage(17, desktopInfo_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeMessage(18, desktopEvent_);
            }
            // Repeated providers are written one length-delimited field-19 entry per element, in
            // list order. The order is kept on the wire.
            for (int i = 0; i < providers_.size(); i++) {
                output.writeMessage(19, providers_.get(i));
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeMessage(20, systemInfo_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeMessage(21, networkInfo_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeMessage(22, switchProvider_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeMessage(23, sessionServer_);
            }
            for (int i = 0; i < files_.size(); i++) {
                output.writeMessage(24, files_.get(i));
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeMessage(25, fileContent_);
            }
            // Unknown fields kept from parsing are written last. Tags this class does not know
            // about therefore survive a parse-and-reserialize round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Fields 1 to 15 cost a one-byte tag plus the value. For example, type 5 needs 1
                // tag byte and 1 varint byte, 2 bytes in all.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A negative int32 such as the default -1 is sign-extended and takes a 10-byte
                // varint. If set, dataLength -1 costs 11 bytes with its tag.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, dataLength_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getDataStringBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, dataBytes_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, dataInt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, graphic_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, providerLogin_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(9, providerLoginRespond_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, userLogin_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, userLoginRespond_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, userRequest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, requestSuccess_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, rsa_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, dsRequest_);
            }
            {
                // Sums the value bytes only; the tags are added separately below. For example,
                // port 8080 needs a 2-byte varint, and with its 2-byte tag that makes 4 bytes.
                int dataSize = 0;
                for (int i = 0; i < ports_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(ports_.get(i));
                }
                size += dataSize;
                // each port is written with its own two-byte tag (field 16)
                size += 2 * getPortsList().size();
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                // Field numbers 16 and above need a two-byte tag. The sizes from here on include
                // that wider tag.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, desktopInfo_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, desktopEvent_);
            }
            for (int i = 0; i < providers_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(19, providers_.get(i));
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(20, systemInfo_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(21, networkInfo_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(22, switchProvider_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(23, sessionServer_);
            }
            for (int i = 0; i < files_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(24, files_.get(i));
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(25, fileContent_);
            }
            // Unknown fields are counted too, so the total matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            // Stored only after the full sum is done. A size is never cached half-computed.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is handed to the superclass replacement form. The message does not go
         * into the stream through its own fields.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parse methods go through PARSER. Malformed input surfaces as
         * InvalidProtocolBufferException or, for streams, IOException.
         */
        public static SignalProtocol parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The extension registry is passed through to PARSER for resolving extensions while
         * parsing.
         */
        public static SignalProtocol parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignalProtocol parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignalProtocol parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads until end of stream. The whole remaining stream is taken as one message, so it
         * cannot be used on a stream carrying several messages back to back.
         */
        public static SignalProtocol parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SignalProtocol parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. This allows several
         * messages on one stream, and it returns null when the stream is already at its end.
         */
        public static SignalProtocol parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SignalProtocol parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from an existing coded stream, reading from its current position.
         */
        public static SignalProtocol parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SignalProtocol parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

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
        /**
		 * Mutable builder whose bitField0_ mirrors the message's presence bits, with 0x00008000
		 * reused to mean ports_ is privately owned.
		 */
        /**
     * Each singular message field is stored either as a plain value or, once a nested builder has
     * been requested, inside a SingleFieldBuilder, never both. One bit in bitField0_ per field
     * records presence: 0x00020000 desktopEvent, 0x00080000 systemInfo, 0x00100000 networkInfo,
     * 0x00200000 switchProvider. Bit 0x00040000 tracks whether the providers list is owned.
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
            /**
       * The initial value is ByteString.EMPTY, never null, so getDataBytes can return it before
       * any set.
       */
            private ByteString dataBytes_ = ByteString.EMPTY;
            private int dataInt_;
            /**
       * Each sub-message lives either in the plain field or in its SingleFieldBuilder, never both.
       * Once the builder exists, the plain field is null.
       */
            private CChelperB2BProtocolData.DsGraphic graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
            /**
       * providerLogin follows the same plain-field/field-builder split as graphic, with presence
       * bit 0x00000080.
       */
            private CChelperB2BProtocolData.ProviderLogin providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
            /**
       * providerLoginRespond follows the same storage pattern, with presence bit 0x00000100.
       */
            private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
            /**
       * userLogin follows the same storage pattern, with presence bit 0x00000200.
       */
            private CChelperB2BProtocolData.UserLogin userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
            private SingleFieldBuilder<CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;
            /**
       * userLoginRespond follows the same storage pattern, with presence bit 0x00000400. No lazy
       * field-builder accessor appears for it here, so userLoginRespondBuilder_ stays null unless
       * it is assigned elsewhere in this class.
       */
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
            /**
			 * Starts as the shared empty list; it is copied before the first change.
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
            /**
       * Starts as the shared immutable empty list; the first write must go through
       * ensureProvidersIsMutable, or the add or set throws UnsupportedOperationException.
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
            public SignalProtocol.Builder mergeSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
                if (switchProviderBuilder_ == null) {
                    // Merge only when a non-default value is already set: the present value is
                    // then the base and the incoming fields are laid over it. Otherwise the
                    // incoming message replaces it outright, so merging into an unset field
                    // behaves like a set.
                    if (((bitField0_ & 0x00200000) == 0x00200000) &&
                            switchProvider_ != CChelperB2BProtocolData.SwitchProvider.getDefaultInstance()) {
                        // buildPartial keeps the merged result even if required fields are still
                        // missing. Completeness is checked only when the outer message is built.
                        switchProvider_ =
                                CChelperB2BProtocolData.SwitchProvider.newBuilder(switchProvider_).mergeFrom(value).buildPartial();
                    } else {
                        switchProvider_ = value;
                    }
                    onChanged();
                } else {
                    // Once a nested builder exists it owns the value, and switchProvider_ is null.
                    // All edits must then go through the builder, or they would be lost.
                    switchProviderBuilder_.mergeFrom(value);
                }
                // The presence bit is set on both paths. So after any merge, even with a
                // default-valued argument, the field counts as present.
                bitField0_ |= 0x00200000;
                return this;
            }
            public SignalProtocol.Builder clearSwitchProvider() {
                if (switchProviderBuilder_ == null) {
                    switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
                    onChanged();
                } else {
                    switchProviderBuilder_.clear();
                }
                // Clearing resets the value to the default instance and also drops the presence
                // bit. Afterwards hasSwitchProvider reports false, not a present-but-empty field.
                bitField0_ = (bitField0_ & ~0x00200000);
                return this;
            }
            /**
             * Asking for the nested builder marks the field present right away, even if the caller
             * never edits it. Reading through getSwitchProviderOrBuilder does not set the bit.
             */
            public CChelperB2BProtocolData.SwitchProvider.Builder getSwitchProviderBuilder() {
                bitField0_ |= 0x00200000;
                onChanged();
                return getSwitchProviderFieldBuilder().getBuilder();
            }
            public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
                if (switchProviderBuilder_ != null) {
                    return switchProviderBuilder_.getMessageOrBuilder();
                } else {
                    return switchProvider_;
                }
            }

            /**
             * The nested builder is created lazily, on first use, and seeded with the current
             * value. From then on it replaces switchProvider_ for good, and no step ever switches
             * back to the plain field.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder>
            getSwitchProviderFieldBuilder() {
                if (switchProviderBuilder_ == null) {
                    switchProviderBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder>(
                            getSwitchProvider(),
                            getParentForChildren(),
                            isClean());
                    // The plain field is nulled so that there is only one source of truth. Every
                    // accessor checks switchProviderBuilder_ first for this reason.
                    switchProvider_ = null;
                }
                return switchProviderBuilder_;
            }
            /**
             * Bit 0x00400000 tracks presence of sessionServer. The getter returns the default
             * instance when the field is unset, so use this check instead of comparing against
             * null.
             */
            public boolean hasSessionServer() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }
            public CChelperB2BProtocolData.SessionServer getSessionServer() {
                if (sessionServerBuilder_ == null) {
                    return sessionServer_;
                } else {
                    return sessionServerBuilder_.getMessage();
                }
            }
            /**
             * Null is rejected only on the plain-field path. With a nested builder, the null check
             * is left to SingleFieldBuilder.setMessage.
             */
            public SignalProtocol.Builder setSessionServer(CChelperB2BProtocolData.SessionServer value) {
                if (sessionServerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sessionServer_ = value;
                    onChanged();
                } else {
                    sessionServerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00400000;
                return this;
            }
            /**
             * The value is built from the given builder at call time. Later edits to
             * builderForValue do not reach this message.
             */
            public SignalProtocol.Builder setSessionServer(
                    CChelperB2BProtocolData.SessionServer.Builder builderForValue) {
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = builderForValue.build();
                    onChanged();
                } else {
                    sessionServerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00400000;
                return this;
            }
            public SignalProtocol.Builder mergeSessionServer(CChelperB2BProtocolData.SessionServer value) {
                if (sessionServerBuilder_ == null) {
                    // Same merge rule as for switchProvider: an unset or default-valued field is
                    // replaced, and a set one is merged into.
                    if (((bitField0_ & 0x00400000) == 0x00400000) &&
                            sessionServer_ != CChelperB2BProtocolData.SessionServer.getDefaultInstance()) {
                        sessionServer_ =
                                CChelperB2BProtocolData.SessionServer.newBuilder(sessionServer_).mergeFrom(value).buildPartial();
                    } else {
                        sessionServer_ = value;
                    }
                    onChanged();
                } else {
                    sessionServerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00400000;
                return this;
            }
            public SignalProtocol.Builder clearSessionServer() {
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
                    onChanged();
                } else {
                    sessionServerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00400000);
                return this;
            }
            public CChelperB2BProtocolData.SessionServer.Builder getSessionServerBuilder() {
                bitField0_ |= 0x00400000;
                onChanged();
                return getSessionServerFieldBuilder().getBuilder();
            }
            public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
                if (sessionServerBuilder_ != null) {
                    return sessionServerBuilder_.getMessageOrBuilder();
                } else {
                    return sessionServer_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder>
            getSessionServerFieldBuilder() {
                // Seeded from getSessionServer(), so the nested builder starts from the current
                // value or from the default instance. After this, sessionServer_ is null.
                if (sessionServerBuilder_ == null) {
                    sessionServerBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder>(
                            getSessionServer(),
                            getParentForChildren(),
                            isClean());
                    sessionServer_ = null;
                }
                return sessionServerBuilder_;
            }
            /**
             * Copy-on-write. files_ may be the shared, immutable Collections.emptyList() or a list
             * taken from elsewhere. Bit 0x00800000 records that files_ is now this builder's own
             * ArrayList and can be changed in place. Every mutator on the plain-list path must
             * call this first.
             */
            private void ensureFilesIsMutable() {
                if (!((bitField0_ & 0x00800000) == 0x00800000)) {
                    files_ = new ArrayList<CChelperB2BProtocolData.File>(files_);
                    bitField0_ |= 0x00800000;
                }
            }

            /**
             * Without a nested builder, callers get a read-only view of files_, so the list can
             * only change through the add/set/remove methods, which keep the ownership bit
             * correct.
             */
            public List<CChelperB2BProtocolData.File> getFilesList() {
                if (filesBuilder_ == null) {
                    return Collections.unmodifiableList(files_);
                } else {
                    return filesBuilder_.getMessageList();
                }
            }
            public int getFilesCount() {
                if (filesBuilder_ == null) {
                    return files_.size();
                } else {
                    return filesBuilder_.getCount();
                }
            }
            public CChelperB2BProtocolData.File getFiles(int index) {
                if (filesBuilder_ == null) {
                    return files_.get(index);
                } else {
                    return filesBuilder_.getMessage(index);
                }
            }
            /**
             * Index rules follow java.util.List.set. An index outside 0 to count-1 throws
             * IndexOutOfBoundsException.
             */
            public SignalProtocol.Builder setFiles(
                    int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.set(index, value);
                    onChanged();
                } else {
                    filesBuilder_.setMessage(index, value);
                }
                return this;
            }
            public SignalProtocol.Builder setFiles(
                    int index, CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            public SignalProtocol.Builder addFiles(CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.add(value);
                    onChanged();
                } else {
                    filesBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * Inserts at index and shifts later entries up. The index may equal the count, which
             * appends at the end.
             */
            public SignalProtocol.Builder addFiles(
                    int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.add(index, value);
                    onChanged();
                } else {
                    filesBuilder_.addMessage(index, value);
                }
                return this;
            }
            public SignalProtocol.Builder addFiles(
                    CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.add(builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public SignalProtocol.Builder addFiles(
                    int index, CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * The elements are appended in iteration order after the mutable copy is ensured.
             * AbstractMessageLite.Builder.addAll is the library helper used for repeated fields.
             */
            public SignalProtocol.Builder addAllFiles(
                    Iterable<? extends CChelperB2BProtocolData.File> values) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, files_);
                    onChanged();
                } else {
                    filesBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * On the plain-list path, clearing goes back to the shared empty list and drops the
             * ownership bit. The next mutation will then copy again instead of writing into the
             * shared list.
             */
            public SignalProtocol.Builder clearFiles() {
                if (filesBuilder_ == null) {
                    files_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00800000);
                    onChanged();
                } else {
                    filesBuilder_.clear();
                }
                return this;
            }
            /**
             * On the plain-list path, removing from an empty list or with a bad index throws
             * IndexOutOfBoundsException, as List.remove does.
             */
            public SignalProtocol.Builder removeFiles(int index) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.remove(index);
                    onChanged();
                } else {
                    filesBuilder_.remove(index);
                }
                return this;
            }
            /**
             * Any call to a builder-returning method switches the files field to the
             * RepeatedFieldBuilder for good, and files_ becomes null.
             */
            public CChelperB2BProtocolData.File.Builder getFilesBuilder(
                    int index) {
                return getFilesFieldBuilder().getBuilder(index);
            }
            public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
                    int index) {
                if (filesBuilder_ == null) {
                    return files_.get(index);
                } else {
                    return filesBuilder_.getMessageOrBuilder(index);
                }
            }
            public List<? extends CChelperB2BProtocolData.FileOrBuilder>
            getFilesOrBuilderList() {
                if (filesBuilder_ != null) {
                    return filesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(files_);
                }
            }
            /**
             * Appends a new File builder that starts from the default instance and returns it. The
             * entry is already in the list before the caller fills it in.
             */
            public CChelperB2BProtocolData.File.Builder addFilesBuilder() {
                return getFilesFieldBuilder().addBuilder(
                        CChelperB2BProtocolData.File.getDefaultInstance());
            }
            public CChelperB2BProtocolData.File.Builder addFilesBuilder(
                    int index) {
                return getFilesFieldBuilder().addBuilder(
                        index, CChelperB2BProtocolData.File.getDefaultInstance());
            }
            public List<CChelperB2BProtocolData.File.Builder>
            getFilesBuilderList() {
                return getFilesFieldBuilder().getBuilderList();
            }
            /**
             * The current list and its ownership bit are handed to RepeatedFieldBuilder, so it
             * knows whether it may change the list directly or must copy it first.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder>
            getFilesFieldBuilder() {
                if (filesBuilder_ == null) {
                    filesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder>(
                            files_,
                            ((bitField0_ & 0x00800000) == 0x00800000),
                            getParentForChildren(),
                            isClean());
                    // After this point the plain list is not used. Every files accessor checks
                    // filesBuilder_ first.
                    files_ = null;
                }
                return filesBuilder_;
            }
            /**
             * Bit 0x01000000 marks fileContent as present. Together with 0x00200000, 0x00400000
             * and 0x00800000, the bits seen here for the four fields sit side by side in
             * bitField0_.
             */
            public boolean hasFileContent() {
                return ((bitField0_ & 0x01000000) == 0x01000000);
            }
            public CChelperB2BProtocolData.FileContent getFileContent() {
                if (fileContentBuilder_ == null) {
                    return fileContent_;
                } else {
                    return fileContentBuilder_.getMessage();
                }
            }
            public SignalProtocol.Builder setFileContent(CChelperB2BProtocolData.FileContent value) {
                if (fileContentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    fileContent_ = value;
                    onChanged();
                } else {
                    fileContentBuilder_.setMessage(value);
                }
                bitField0_ |= 0x01000000;
                return this;
            }
            public SignalProtocol.Builder setFileContent(
                    CChelperB2BProtocolData.FileContent.Builder builderForValue) {
                if (fileContentBuilder_ == null) {
                    fileContent_ = builderForValue.build();
                    onChanged();
                } else {
                    fileContentBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x01000000;
                return this;
            }
            /**
             * Follows the same merge rule as the other message fields: a set, non-default value is
             * combined with the argument field by field, and otherwise the argument replaces it.
             */
            public SignalProtocol.Builder mergeFileContent(CChelperB2BProtocolData.FileContent value) {
                if (fileContentBuilder_ == null) {
                    if (((bitField0_ & 0x01000000) == 0x01000000) &&
                            fileContent_ != CChelperB2BProtocolData.FileContent.getDefaultInstance()) {
                        fileContent_ =
                                CChelperB2BProtocolData.FileContent.newBuilder(fileContent_).mergeFrom(value).buildPartial();
                    } else {
                        fileContent_ = value;
                    }
                    onChanged();
                } else {
                    fileContentBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x01000000;
                return this;
            }
            public SignalProtocol.Builder clearFileContent() {
                if (fileContentBuilder_ == null) {
                    fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
                    onChanged();
                } else {
                    fileContentBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x01000000);
                return this;
            }
            /**
             * As with the other nested fields, this sets presence and calls onChanged before the
             * builder is created, so a parent builder is told about the change at once.
             */
            public CChelperB2BProtocolData.FileContent.Builder getFileContentBuilder() {
                bitField0_ |= 0x01000000;
                onChanged();
                return getFileContentFieldBuilder().getBuilder();
            }
            public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
                if (fileContentBuilder_ != null) {
                    return fileContentBuilder_.getMessageOrBuilder();
                } else {
                    return fileContent_;
                }
            }
            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder>
            getFileContentFieldBuilder() {
                // Seeding uses isClean(), so the child reports changes to this builder's parent
                // only when needed. fileContent_ is nulled right after.
                if (fileContentBuilder_ == null) {
                    fileContentBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder>(
                            getFileContent(),
                            getParentForChildren(),
                            isClean());
                    fileContent_ = null;
                }
                return fileContentBuilder_;
            }
        }

    }

    /**
     * Read-only view shared by the message and its builder. For each optional field, the hasX
     * check and the getX value are separate: getX gives the default when hasX is false.
     */
    public interface SignalProtocolOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasSwitchProvider();
        CChelperB2BProtocolData.SwitchProvider getSwitchProvider();
        CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder();

        boolean hasSessionServer();
        CChelperB2BProtocolData.SessionServer getSessionServer();
        CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder();

        List<CChelperB2BProtocolData.File>
        getFilesList();
        CChelperB2BProtocolData.File getFiles(int index);
        int getFilesCount();
        List<? extends CChelperB2BProtocolData.FileOrBuilder>
        getFilesOrBuilderList();
        CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
                int index);

        boolean hasFileContent();
        CChelperB2BProtocolData.FileContent getFileContent();
        CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder();

        boolean hasDataBytes();
        ByteString getDataBytes();

        boolean hasDataInt();
        int getDataInt();

        boolean hasDataLength();
        int getDataLength();

        boolean hasDataString();
        String getDataString();
        ByteString getDataStringBytes();

        boolean hasDesktopEvent();
        CChelperB2BProtocolData.DsEvent getDesktopEvent();
        CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder();

        boolean hasDesktopInfo();
        CChelperB2BProtocolData.DesktopInfo getDesktopInfo();
        CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder();

        boolean hasDsRequest();
        CChelperB2BProtocolData.DesktopSharedRequest getDsRequest();
        CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder();

        boolean hasGraphic();
        CChelperB2BProtocolData.DsGraphic getGraphic();
        CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder();

        boolean hasNetworkInfo();
        CChelperB2BProtocolData.NetworkInfo getNetworkInfo();
        CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder();

        /**
         * ports is a repeated int field with no presence check. An empty list means no ports were
         * given.
         */
        int getPorts(int index);
        int getPortsCount();
        List<Integer> getPortsList();

        boolean hasProviderLogin();
        CChelperB2BProtocolData.ProviderLogin getProviderLogin();
        CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder();

        boolean hasProviderLoginRespond();
        CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond();
        CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder();

        CChelperB2BProtocolData.Provider getProviders(int index);
        int getProvidersCount();
        List<CChelperB2BProtocolData.Provider> getProvidersList();
        CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(int index);
        List<? extends CChelperB2BProtocolData.ProviderOrBuilder> getProvidersOrBuilderList();

        boolean hasRequestSuccess();
        CChelperB2BProtocolData.RequestSuccess getRequestSuccess();
        CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder();

        boolean hasRsa();
        CChelperB2BProtocolData.RSA getRsa();
        CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder();

        boolean hasSystemInfo();
        CChelperB2BProtocolData.SystemInfo getSystemInfo();
        CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder();

        boolean hasType();
        int getType();

        boolean hasUserLogin();
        CChelperB2BProtocolData.UserLogin getUserLogin();
        CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder();

        boolean hasUserLoginRespond();
        CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond();
        CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder();

        boolean hasUserRequest();
        CChelperB2BProtocolData.UserRequest getUserRequest();
        CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder();

        boolean hasVersion();
        int getVersion();
    }
}
