/*
 * Holds one repeated field, a list of PlatformLogo messages, as an immutable protobuf message,
 * with a nested Builder to assemble it and a shared PARSER to decode it. Every parseFrom and
 * parseDelimitedFrom variant hands its input to PARSER, which merges the bytes into a fresh
 * Builder and returns buildPartial. The Builder keeps the list in one of two modes. In the first,
 * platformlogos_ is a plain list, and bit 0x1 of bitField0_ records whether the builder owns a
 * private mutable copy. In the second, after a nested builder is first requested, a
 * RepeatedFieldBuilder holds the list, platformlogos_ is null, and every accessor routes through
 * the field builder.
 */
package proto;

import com.google.protobuf.AbstractMessage;

/**
 * Protobuf type {@code proto.PlatformLogoResult}
 */
public final class PlatformLogoResult extends com.google.protobuf.GeneratedMessage
        implements
        // @@protoc_insertion_point(message_implements:proto.PlatformLogoResult)
        PlatformLogoResultOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and checks the protobuf runtime on the classpath against
        // the code version declared here, so a mismatch fails before any message is used.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 2,
                /* suffix= */ "",
                PlatformLogoResult.class.getName());
    }
    // Use PlatformLogoResult.newBuilder() to construct.
    private PlatformLogoResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    /**
     * Only DEFAULT_INSTANCE is made with this constructor; starting from the shared empty list
     * means the getters never see null.
     */
    private PlatformLogoResult() {
        platformlogos_ = java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        // Reflection-based protobuf operations use this descriptor, which lives in the Igdbproto
        // class.
        return Igdbproto.internal_static_proto_PlatformLogoResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
            internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls reuse the initialized table.
        return Igdbproto.internal_static_proto_PlatformLogoResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PlatformLogoResult.class, PlatformLogoResult.Builder.class);
    }

    /**
     * Number 1 tags the platformlogos entries on the wire, so it must match the schema used by
     * whoever sends or reads the bytes.
     */
    public static final int PLATFORMLOGOS_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private java.util.List<PlatformLogo> platformlogos_;

    @Override
    public java.util.List<PlatformLogo> getPlatformlogosList() {
        // Returns the stored list itself. For a built message this is either the list frozen by
        // buildPartialRepeatedFields or the list produced by the field builder.
        return platformlogos_;
    }

    @Override
    public java.util.List<? extends PlatformLogoOrBuilder>
            getPlatformlogosOrBuilderList() {
        return platformlogos_;
    }

    @Override
    public int getPlatformlogosCount() {
        return platformlogos_.size();
    }

    @Override
    public PlatformLogo getPlatformlogos(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
        return platformlogos_.get(index);
    }

    @Override
    public PlatformLogoOrBuilder getPlatformlogosOrBuilder(
            int index) {
        return platformlogos_.get(index);
    }

    public static PlatformLogoResult parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte array overloads report malformed input as
        // InvalidProtocolBufferException straight from PARSER.
        return PARSER.parseFrom(data);
    }

    public static PlatformLogoResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlatformLogoResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlatformLogoResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlatformLogoResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlatformLogoResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so read failures surface as
     * IOException rather than being wrapped.
     */
    public static PlatformLogoResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static PlatformLogoResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint length prefix, which allows several messages to be
     * read one after another from the same stream.
     */
    public static PlatformLogoResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PlatformLogoResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PlatformLogoResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static PlatformLogoResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the cheap branch of toBuilder and yields a blank
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PlatformLogoResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Nothing needs copying from the empty default instance, so mergeFrom is skipped only in
        // that case.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A parent-linked builder is used when this message is edited inside an enclosing builder,
        // so changes can be reported upward.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code proto.PlatformLogoResult}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:proto.PlatformLogoResult)
            PlatformLogoResultOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
            return Igdbproto.internal_static_proto_PlatformLogoResult_descriptor;
        }

        @Override
        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_PlatformLogoResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlatformLogoResult.class, PlatformLogoResult.Builder.class);
        }

        // Construct using proto.PlatformLogoResult.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Clearing keeps the current mode. In list mode the list is reset to the shared empty
            // list; in field-builder mode platformlogos_ stays null and the field builder is
            // emptied.
            super.clear();
            bitField0_ = 0;
            if (platformlogosBuilder_ == null) {
                platformlogos_ = java.util.Collections.emptyList();
            } else {
                platformlogos_ = null;
                platformlogosBuilder_.clear();
            }
            // Dropping the ownership bit makes the next mutation copy into a fresh ArrayList
            // instead of writing into the shared immutable empty list.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
            return Igdbproto.internal_static_proto_PlatformLogoResult_descriptor;
        }

        @Override
        public PlatformLogoResult getDefaultInstanceForType() {
            return PlatformLogoResult.getDefaultInstance();
        }

        @Override
        public PlatformLogoResult build() {
            PlatformLogoResult result = buildPartial();
            // build adds the initialization check that buildPartial skips, throwing instead of
            // returning an incomplete message.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PlatformLogoResult buildPartial() {
            PlatformLogoResult result = new PlatformLogoResult(this);
            // The repeated field is moved into the result before the other fields are copied.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Tells the base builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(PlatformLogoResult result) {
            if (platformlogosBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    // The result and the builder now share this one unmodifiable list, and the
                    // ownership bit is cleared. Example: add A and B, so the bit is set and the
                    // list is [A, B]. Build, and the result holds an unmodifiable [A, B] with the
                    // bit at 0. A later add of C copies the list to [A, B, C], so the built result
                    // still reads [A, B].
                    platformlogos_ = java.util.Collections.unmodifiableList(platformlogos_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.platformlogos_ = platformlogos_;
            } else {
                // In field-builder mode the field builder supplies the finished list of messages,
                // building any nested builders.
                result.platformlogos_ = platformlogosBuilder_.build();
            }
        }

        private void buildPartial0(PlatformLogoResult result) {
        }

        /**
         * Bit 0x1 is set only while platformlogos_ is an ArrayList that belongs to this builder
         * alone.
         */
        private int bitField0_;

        /**
         * Starts as the shared empty list, so a builder that never adds anything allocates no
         * list.
         */
        private java.util.List<PlatformLogo> platformlogos_ = java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first mutation after creation, clear or build copies the list, and
         * later mutations reuse that copy until the bit is cleared again.
         */
        private void ensurePlatformlogosIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                platformlogos_ = new java.util.ArrayList<PlatformLogo>(platformlogos_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * This stays null until getPlatformlogosFieldBuilder runs. After that it holds the list
         * for the rest of this builder's life, because the shown code never sets it back to null.
         */
        private com.google.protobuf.RepeatedFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> platformlogosBuilder_;

        public java.util.List<PlatformLogo> getPlatformlogosList() {
            if (platformlogosBuilder_ == null) {
                // The read-only wrapper stops callers from changing the builder's list behind
                // onChanged and the ownership bit.
                return java.util.Collections.unmodifiableList(platformlogos_);
            } else {
                return platformlogosBuilder_.getMessageList();
            }
        }

        public int getPlatformlogosCount() {
            if (platformlogosBuilder_ == null) {
                return platformlogos_.size();
            } else {
                return platformlogosBuilder_.getCount();
            }
        }

        public PlatformLogo getPlatformlogos(int index) {
            if (platformlogosBuilder_ == null) {
                return platformlogos_.get(index);
            } else {
                return platformlogosBuilder_.getMessage(index);
            }
        }

        public Builder setPlatformlogos(
                int index, PlatformLogo value) {
            if (platformlogosBuilder_ == null) {
                // In list mode a null value is rejected before the copy is made, so the list never
                // holds null.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlatformlogosIsMutable();
                platformlogos_.set(index, value);
                // onChanged signals that this builder's content changed, which a parent builder
                // relies on to learn of nested edits.
                onChanged();
            } else {
                platformlogosBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setPlatformlogos(
                int index, PlatformLogo.Builder builderForValue) {
            if (platformlogosBuilder_ == null) {
                ensurePlatformlogosIsMutable();
                // builderForValue.build() takes a snapshot, so later edits to that builder do not
                // reach this list.
                platformlogos_.set(index, builderForValue.build());
                onChanged();
            } else {
                platformlogosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addPlatformlogos(PlatformLogo value) {
            if (platformlogosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlatformlogosIsMutable();
                platformlogos_.add(value);
                onChanged();
            } else {
                platformlogosBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addPlatformlogos(
                int index, PlatformLogo value) {
            if (platformlogosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlatformlogosIsMutable();
                platformlogos_.add(index, value);
                onChanged();
            } else {
                platformlogosBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addPlatformlogos(
                PlatformLogo.Builder builderForValue) {
            if (platformlogosBuilder_ == null) {
                ensurePlatformlogosIsMutable();
                platformlogos_.add(builderForValue.build());
                onChanged();
            } else {
                platformlogosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addPlatformlogos(
                int index, PlatformLogo.Builder builderForValue) {
            if (platformlogosBuilder_ == null) {
                ensurePlatformlogosIsMutable();
                platformlogos_.add(index, builderForValue.build());
                onChanged();
            } else {
                platformlogosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllPlatformlogos(
                Iterable<? extends PlatformLogo> values) {
            if (platformlogosBuilder_ == null) {
                ensurePlatformlogosIsMutable();
                // The library helper appends each element of values to the owned copy made just
                // above.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, platformlogos_);
                onChanged();
            } else {
                platformlogosBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearPlatformlogos() {
            if (platformlogosBuilder_ == null) {
                // Going back to the shared empty list, rather than clearing the owned copy,
                // releases the old list. Clearing the bit then forces a fresh copy on the next
                // add.
                platformlogos_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                platformlogosBuilder_.clear();
            }
            return this;
        }

        public Builder removePlatformlogos(int index) {
            if (platformlogosBuilder_ == null) {
                ensurePlatformlogosIsMutable();
                // The list may be the shared empty list or one shared with a built message, so it
                // is copied before the element is removed.
                platformlogos_.remove(index);
                onChanged();
            } else {
                platformlogosBuilder_.remove(index);
            }
            return this;
        }

        public PlatformLogo.Builder getPlatformlogosBuilder(
                int index) {
            // Asking for an element builder switches this builder into field-builder mode for
            // good; the returned builder edits the element in place.
            return getPlatformlogosFieldBuilder().getBuilder(index);
        }

        public PlatformLogoOrBuilder getPlatformlogosOrBuilder(
                int index) {
            if (platformlogosBuilder_ == null) {
                return platformlogos_.get(index);
            } else {
                return platformlogosBuilder_.getMessageOrBuilder(index);
            }
        }

        public java.util.List<? extends PlatformLogoOrBuilder> getPlatformlogosOrBuilderList() {
            if (platformlogosBuilder_ != null) {
                return platformlogosBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(platformlogos_);
            }
        }

        public PlatformLogo.Builder addPlatformlogosBuilder() {
            // Appends a default PlatformLogo and returns its builder, so fields set later on that
            // builder appear in this list.
            return getPlatformlogosFieldBuilder().addBuilder(
                    PlatformLogo.getDefaultInstance());
        }

        public PlatformLogo.Builder addPlatformlogosBuilder(
                int index) {
            return getPlatformlogosFieldBuilder().addBuilder(
                    index, PlatformLogo.getDefaultInstance());
        }

        public java.util.List<PlatformLogo.Builder> getPlatformlogosBuilderList() {
            return getPlatformlogosFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> getPlatformlogosFieldBuilder() {
            if (platformlogosBuilder_ == null) {
                // The field builder takes the current list and whether this builder owns it, so it
                // copies the list only if it is shared. It is also linked to this builder for
                // change notification and told whether the builder is clean.
                platformlogosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder>(
                        platformlogos_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain list leaves exactly one live holder of the elements, which is
                // why every accessor checks platformlogosBuilder_ first.
                platformlogos_ = null;
            }
            return platformlogosBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:proto.PlatformLogoResult)
    }

    // @@protoc_insertion_point(class_scope:proto.PlatformLogoResult)
    private static final PlatformLogoResult DEFAULT_INSTANCE;
    static {
        // The default instance has an empty list and backs getDefaultInstance, newBuilder and the
        // toBuilder shortcut.
        DEFAULT_INSTANCE = new PlatformLogoResult();
    }

    public static PlatformLogoResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<PlatformLogoResult> PARSER = new com.google.protobuf.AbstractParser<PlatformLogoResult>() {
        @Override
        public PlatformLogoResult parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse starts from a blank builder, so no state leaks between calls to this
            // shared parser.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On any failure the exception carries whatever was merged before the error, via
                // buildPartial. I/O and uninitialized-message errors are converted to
                // InvalidProtocolBufferException first.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is returned, so a successful parse performs no initialization check
            // here.
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same single PARSER that getParserForType and every parseFrom overload use.
     */
    public static com.google.protobuf.Parser<PlatformLogoResult> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PlatformLogoResult> getParserForType() {
        return PARSER;
    }

    @Override
    public PlatformLogoResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
