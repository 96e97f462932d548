package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol-buffer message container. It holds the descriptor and field-accessor table for
 * SignalProtocol.
 */
public final class CChelperB2BProtocol {
    private static final Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

    /**
     * Immutable signal message. bitField0_ records which optional fields were present on the wire,
     * from bit 1 (type) up to bit 2097152 (fileContent). Repeated fields have no presence bit.
     */
    public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {
        private int bitField0_;
        private int dataInt_;
        private int dataLength_;
        private List<CChelperB2BProtocolData.File> files_;
        private CChelperB2BProtocolData.FileContent fileContent_;
        private Object dataString_;
        private ByteString dataBytes_;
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
        private CChelperB2BProtocolData.SystemInfo systemInfo_;
        private CChelperB2BProtocolData.NetworkInfo networkInfo_;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;
        private CChelperB2BProtocolData.SessionServer sessionServer_;
        private List<CChelperB2BProtocolData.Provider> providers_;
        private int type_;
        private int version_;
        private final UnknownFieldSet unknownFields;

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
    }
}
