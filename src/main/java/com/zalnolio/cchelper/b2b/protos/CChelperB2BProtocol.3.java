package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class for the B2B signalling messages; it has no state of its own and only nests
 * the message types.
 */
public final class CChelperB2BProtocol {

    /**
     * One signalling message. Type and version are required; every other field is optional or
     * repeated, and the payload is carried by whichever sub-message fields are set.
     */
    public static final class SignalProtocol extends
            com.google.protobuf.GeneratedMessage implements
            SignalProtocolOrBuilder {

        /**
         * Presence bits for the optional fields, one bit per field in field-number order. Repeated
         * fields (ports, providers, files) take no bit, so the bits after field 15 shift down. For
         * example, rsa (field 14) is 0x2000, but desktopInfo (field 17) is 0x8000, not 0x10000,
         * because ports (field 16) has no bit.
         */
        private int bitField0_;
        private int type_;

        private int version_;

        private int dataLength_;

        /**
         * Holds the string payload as an Object. It is written through getDataStringBytes, so the
         * wire form is always bytes under field 4.
         */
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

        private CChelperB2BProtocolData.RSA rsa_;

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

        private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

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

        /**
         * Repeated field with no presence bit. An empty list means no port entries go on the wire.
         */
        private List<Integer> ports_;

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

        private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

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

        private CChelperB2BProtocolData.DsEvent desktopEvent_;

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

        private List<CChelperB2BProtocolData.Provider> providers_;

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

        private CChelperB2BProtocolData.SystemInfo systemInfo_;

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

        private CChelperB2BProtocolData.NetworkInfo networkInfo_;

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

        private CChelperB2BProtocolData.SwitchProvider switchProvider_;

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

        private CChelperB2BProtocolData.SessionServer sessionServer_;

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

        private List<CChelperB2BProtocolData.File> files_;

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

        private CChelperB2BProtocolData.FileContent fileContent_;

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

        /**
         * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true. The cache is only
         * valid because the message does not change after it is built.
         */
        private byte memoizedIsInitialized = -1;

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

        /**
         * Cached byte count, where -1 means not yet computed. It is shared by writeTo and any
         * caller that needs the length ahead of time.
         */
        private int memoizedSerializedSize = -1;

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

    }

}
