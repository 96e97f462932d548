package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

    public static final class SignalProtocol extends
            GeneratedMessage implements SignalProtocolOrBuilder {
        private List<CChelperB2BProtocolData.File> files_;
        private int bitField0_;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;
        private CChelperB2BProtocolData.SessionServer sessionServer_;
        private CChelperB2BProtocolData.FileContent fileContent_;

        public static final class Builder extends
                GeneratedMessage.Builder<SignalProtocol.Builder>
                implements
                CChelperB2BProtocol.SignalProtocolOrBuilder {
            private int bitField0_;

            private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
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

            private CChelperB2BProtocolData.SessionServer sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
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

            private List<CChelperB2BProtocolData.File> files_ =
                    Collections.emptyList();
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

            private com.google.protobuf.RepeatedFieldBuilder<
                    CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;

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

            private CChelperB2BProtocolData.FileContent fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;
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
