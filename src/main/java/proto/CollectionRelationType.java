/*
 * Holds one immutable record of eight fields: an int64 id, three strings (name, description,
 * checksum), two nested CollectionType values and two Timestamps. Values enter either through the
 * nested Builder's setters and merges, or through PARSER, which reads wire data into a fresh
 * Builder and calls buildPartial. buildPartial0 copies only the fields whose Builder presence bit
 * is set, and it moves the four message-field bits into the message's own, narrower bitField0_
 * layout. String fields hold either a String or a ByteString and switch form lazily on read. The
 * static block at the end creates DEFAULT_INSTANCE and PARSER, and newBuilder and every parseFrom
 * overload depend on both.
 */
package proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code proto.CollectionRelationType}
 */
public final class CollectionRelationType extends GeneratedMessage implements CollectionRelationTypeOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs at class load and asks the protobuf runtime to confirm that it accepts the gencode
        // version declared here; if it does not, the call throws and the class cannot be used.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 2, /* suffix= */"", CollectionRelationType.class.getName());
    }

    /**
     * Fields begin at their initializer defaults; Builder.buildPartial0 then overwrites only those
     * whose builder bits are set.
     */
    private CollectionRelationType(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Being private, it is called in this class only by the static block, to make DEFAULT_INSTANCE
     * with empty strings, null message fields and no presence bits.
     */
    private CollectionRelationType() {
        name_ = "";
        description_ = "";
        checksum_ = "";
    }

    /**
     * The same descriptor object is returned by Builder.getDescriptor and
     * Builder.getDescriptorForType, so the message and its Builder always describe one schema.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Igdbproto.internal_static_proto_CollectionRelationType_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors for this class and
        // Builder on the first call; later calls reuse the bound table.
        return Igdbproto.internal_static_proto_CollectionRelationType_fieldAccessorTable.ensureFieldAccessorsInitialized(CollectionRelationType.class, Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Has no presence bit in the message, so an id explicitly set to 0 cannot be told apart from
     * one never set once the message is built.
     */
    private long id_ = 0L;

    /**
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object name_ = "";

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Reached when the value came in as bytes; it is decoded once and the String is cached
            // for later calls.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            // Encodes and caches the bytes, which flips the field back to ByteString; alternating
            // getName and getNameBytes calls convert on every call.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object description_ = "";

    /**
     * <code>string description = 3;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
        // Same lazy String/ByteString caching as getName, applied to description_.
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * <code>string description = 3;</code>
     * @return The bytes for description.
     */
    @Override
    public ByteString getDescriptionBytes() {
        // Caches the encoded form, so serialising after a getDescription call re-encodes only
        // once.
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ALLOWED_CHILD_TYPE_FIELD_NUMBER = 4;
    /**
     * Stays null when unset; presence is bit 0x1 of this message's bitField0_, not the Builder's
     * 0x8.
     */
    private CollectionType allowedChildType_;

    /**
     * <code>.proto.CollectionType allowed_child_type = 4;</code>
     * @return Whether the allowedChildType field is set.
     */
    @Override
    public boolean hasAllowedChildType() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.proto.CollectionType allowed_child_type = 4;</code>
     * @return The allowedChildType.
     */
    @Override
    public CollectionType getAllowedChildType() {
        // Never returns null: an unset field yields the shared empty CollectionType instance, so
        // use hasAllowedChildType to tell unset from empty.
        return allowedChildType_ == null ? CollectionType.getDefaultInstance() : allowedChildType_;
    }

    /**
     * <code>.proto.CollectionType allowed_child_type = 4;</code>
     */
    @Override
    public CollectionTypeOrBuilder getAllowedChildTypeOrBuilder() {
        // An immutable message is its own read view, so this returns the same object as
        // getAllowedChildType.
        return allowedChildType_ == null ? CollectionType.getDefaultInstance() : allowedChildType_;
    }

    public static final int ALLOWED_PARENT_TYPE_FIELD_NUMBER = 5;
    /**
     * Presence is bit 0x2 of the message bits, set by buildPartial0 from Builder bit 0x10.
     */
    private CollectionType allowedParentType_;

    /**
     * <code>.proto.CollectionType allowed_parent_type = 5;</code>
     * @return Whether the allowedParentType field is set.
     */
    @Override
    public boolean hasAllowedParentType() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.proto.CollectionType allowed_parent_type = 5;</code>
     * @return The allowedParentType.
     */
    @Override
    public CollectionType getAllowedParentType() {
        // Falls back to the shared empty CollectionType when the field was never set.
        return allowedParentType_ == null ? CollectionType.getDefaultInstance() : allowedParentType_;
    }

    /**
     * <code>.proto.CollectionType allowed_parent_type = 5;</code>
     */
    @Override
    public CollectionTypeOrBuilder getAllowedParentTypeOrBuilder() {
        return allowedParentType_ == null ? CollectionType.getDefaultInstance() : allowedParentType_;
    }

    public static final int UPDATED_AT_FIELD_NUMBER = 6;
    /**
     * Presence is bit 0x4 of the message bits, mapped from Builder bit 0x20.
     */
    private Timestamp updatedAt_;

    /**
     * <code>.google.protobuf.Timestamp updated_at = 6;</code>
     * @return Whether the updatedAt field is set.
     */
    @Override
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>.google.protobuf.Timestamp updated_at = 6;</code>
     * @return The updatedAt.
     */
    @Override
    public Timestamp getUpdatedAt() {
        // An unset field reads as the default Timestamp, with zero seconds and zero nanos;
        // hasUpdatedAt is the only way to tell it apart from an explicit zero.
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    /**
     * <code>.google.protobuf.Timestamp updated_at = 6;</code>
     */
    @Override
    public TimestampOrBuilder getUpdatedAtOrBuilder() {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    public static final int CREATED_AT_FIELD_NUMBER = 7;
    /**
     * Presence is bit 0x8 of the message bits, mapped from Builder bit 0x40.
     */
    private Timestamp createdAt_;

    /**
     * <code>.google.protobuf.Timestamp created_at = 7;</code>
     * @return Whether the createdAt field is set.
     */
    @Override
    public boolean hasCreatedAt() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>.google.protobuf.Timestamp created_at = 7;</code>
     * @return The createdAt.
     */
    @Override
    public Timestamp getCreatedAt() {
        // Returns the default Timestamp when unset, like getUpdatedAt.
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    /**
     * <code>.google.protobuf.Timestamp created_at = 7;</code>
     */
    @Override
    public TimestampOrBuilder getCreatedAtOrBuilder() {
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private volatile Object checksum_ = "";

    /**
     * <code>string checksum = 8;</code>
     * @return The checksum.
     */
    @Override
    public String getChecksum() {
        Object ref = checksum_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes the stored bytes and caches the String for later calls.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            checksum_ = s;
            return s;
        }
    }

    /**
     * <code>string checksum = 8;</code>
     * @return The bytes for checksum.
     */
    @Override
    public ByteString getChecksumBytes() {
        Object ref = checksum_;
        if (ref instanceof String) {
            // Encodes the String once and keeps the ByteString for later calls.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            checksum_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static CollectionRelationType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each byte-based overload delegates to PARSER, so malformed input surfaces as
        // InvalidProtocolBufferException carrying any partly read message.
        return PARSER.parseFrom(data);
    }

    public static CollectionRelationType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CollectionRelationType parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CollectionRelationType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CollectionRelationType parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CollectionRelationType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CollectionRelationType parseFrom(InputStream input) throws IOException {
        // The stream overloads go through parseWithIOException, so a plain I/O failure surfaces as
        // IOException rather than only as InvalidProtocolBufferException.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static CollectionRelationType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CollectionRelationType parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static CollectionRelationType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CollectionRelationType parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static CollectionRelationType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public CollectionRelationType.Builder newBuilderForType() {
        // Returns an empty builder unrelated to this instance's values; use toBuilder to copy
        // them.
        return newBuilder();
    }

    public static CollectionRelationType.Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity shortcut below, so this always yields a
        // fresh, empty Builder with no merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static CollectionRelationType.Builder newBuilder(CollectionRelationType prototype) {
        // Starts from an empty builder and merges the prototype's set fields into it, so the
        // prototype itself is left unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public CollectionRelationType.Builder toBuilder() {
        // Merging the default instance would add nothing, so that case skips mergeFrom and only
        // allocates.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected CollectionRelationType.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // The parent link lets a builder nested inside another message's builder report its edits
        // upward through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static CollectionRelationType getDefaultInstance() {
        // A single shared instance; every empty-message fallback in this class returns it, so
        // comparing by identity is meaningful.
        return DEFAULT_INSTANCE;
    }

    public static Parser<CollectionRelationType> parser() {
        // parser() and getParserForType return the same PARSER object.
        return PARSER;
    }

    @Override
    public Parser<CollectionRelationType> getParserForType() {
        return PARSER;
    }

    @Override
    public CollectionRelationType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Message presence bits, only for the four message-typed fields: 0x1 allowed_child_type, 0x2
     * allowed_parent_type, 0x4 updated_at, 0x8 created_at; set in buildPartial0.
     */
    private int bitField0_;

    /**
     * Assigned in the static block at the end of the class, which must run before any newBuilder
     * or parse call.
     */
    private static final CollectionRelationType DEFAULT_INSTANCE;

    /**
     * Also assigned in that static block, immediately after DEFAULT_INSTANCE, because
     * parsePartialFrom calls newBuilder, which reads DEFAULT_INSTANCE.
     */
    private static final Parser<CollectionRelationType> PARSER;

    /**
     * Protobuf type {@code proto.CollectionRelationType}
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements CollectionRelationTypeOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Igdbproto.internal_static_proto_CollectionRelationType_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Shares the message's accessor table, bound for both classes together.
            return Igdbproto.internal_static_proto_CollectionRelationType_fieldAccessorTable.ensureFieldAccessorsInitialized(CollectionRelationType.class, Builder.class);
        }

        // Construct using proto.CollectionRelationType.newBuilder()
        private Builder() {
            // Nested field builders are normally created lazily; this eager path runs only when
            // alwaysUseFieldBuilders is on.
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            // Registers the parent so that onChanged calls in the setters propagate to the
            // enclosing builder.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Each getter call moves any plain value into a SingleFieldBuilder; in this
            // constructor those values are still null, so the field builders start from the
            // default instances.
            if (CollectionRelationType.alwaysUseFieldBuilders) {
                getAllowedChildTypeFieldBuilder();
                getAllowedParentTypeFieldBuilder();
                getUpdatedAtFieldBuilder();
                getCreatedAtFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and all eight presence bits, and disposes any field builders so
            // they stop forwarding changes to this builder; the next access creates new ones.
            super.clear();
            bitField0_ = 0;
            id_ = 0L;
            name_ = "";
            description_ = "";
            allowedChildType_ = null;
            if (allowedChildTypeBuilder_ != null) {
                allowedChildTypeBuilder_.dispose();
                allowedChildTypeBuilder_ = null;
            }
            allowedParentType_ = null;
            if (allowedParentTypeBuilder_ != null) {
                allowedParentTypeBuilder_.dispose();
                allowedParentTypeBuilder_ = null;
            }
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            createdAt_ = null;
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            checksum_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            // Same descriptor as CollectionRelationType.getDescriptor.
            return Igdbproto.internal_static_proto_CollectionRelationType_descriptor;
        }

        @Override
        public CollectionRelationType getDefaultInstanceForType() {
            return CollectionRelationType.getDefaultInstance();
        }

        @Override
        public CollectionRelationType build() {
            // build adds an isInitialized check on top of buildPartial; an uninitialized result
            // throws UninitializedMessageException and never reaches the caller.
            CollectionRelationType result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CollectionRelationType buildPartial() {
            // A builder with no bits set skips buildPartial0 entirely, giving a message with all
            // defaults and no presence bits.
            CollectionRelationType result = new CollectionRelationType(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt runs after the snapshot is taken, so a builder can be built, changed further
            // and built again.
            onBuilt();
            return result;
        }

        private void buildPartial0(CollectionRelationType result) {
            // Builder bits use one bit per field: 0x1 id, 0x2 name, 0x4 description, 0x8
            // allowed_child_type, 0x10 allowed_parent_type, 0x20 updated_at, 0x40 created_at, 0x80
            // checksum.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Copies whichever form, String or ByteString, the builder holds, without
                // converting it.
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.description_ = description_;
            }
            // Collects message presence bits; the four message fields shift down to 0x1–0x8. For
            // example, builder bits 0x28 (child type and updated_at) give 0x1 | 0x4 = 0x5.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // In field-builder mode the nested builder is built into an immutable value;
                // otherwise the plain reference is shared, since messages are immutable.
                result.allowedChildType_ = allowedChildTypeBuilder_ == null ? allowedChildType_ : allowedChildTypeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.allowedParentType_ = allowedParentTypeBuilder_ == null ? allowedParentType_ : allowedParentTypeBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.updatedAt_ = updatedAtBuilder_ == null ? updatedAt_ : updatedAtBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.createdAt_ = createdAtBuilder_ == null ? createdAt_ : createdAtBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.checksum_ = checksum_;
            }
            // ORs into the result's bits, which are 0 for a freshly constructed message.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * Tracks which fields were set on this builder, using the eight-bit layout read by
         * buildPartial0.
         */
        private int bitField0_;

        private long id_;

        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <code>int64 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {
            // Setting the bit even for 0 makes buildPartial0 copy the value; the built message
            // still reports no presence for id.
            id_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int64 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            // Clears bit 0x1 so buildPartial0 leaves the result's id at its default 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString storage as the message's field; setNameBytes stores the
         * bytes form directly.
         */
        private Object name_ = "";

        /**
         * <code>string name = 2;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                // Decodes bytes stored by setNameBytes or by parsing and caches the String.
                String s = ((ByteString) ref).toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                // Caches the encoded bytes, so later serialisation does not re-encode them.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(String value) {
            // Null is rejected with NullPointerException; an empty string is accepted and still
            // marks the field set.
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
            // Restores the default instance's value, which is the empty string set by its private
            // constructor.
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so that getName can
            // decode them later.
            checkByteStringIsUtf8(value);
            name_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Holds a String or ByteString for description, the same way as name_.
         */
        private Object description_ = "";

        /**
         * <code>string description = 3;</code>
         * @return The description.
         */
        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                // Decodes and caches, as getName does.
                String s = ((ByteString) ref).toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         * @return The bytes for description.
         */
        @Override
        public ByteString getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                // Encodes and caches the ByteString form.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(String value) {
            // Null is rejected; the builder bit for description is 0x4.
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescription() {
            // Resets to the default instance's empty description and clears bit 0x4.
            description_ = getDefaultInstance().getDescription();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks for valid UTF-8 before storing, as setNameBytes does.
            checkByteStringIsUtf8(value);
            description_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Plain storage, used until a nested builder is requested; after that it is null and
         * allowedChildTypeBuilder_ holds the value.
         */
        private CollectionType allowedChildType_;

        /**
         * Once created, this builder owns the field, and every accessor below checks it before the
         * plain reference.
         */
        private SingleFieldBuilder<CollectionType, CollectionType.Builder, CollectionTypeOrBuilder> allowedChildTypeBuilder_;

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         * @return Whether the allowedChildType field is set.
         */
        @Override
        public boolean hasAllowedChildType() {
            // Reads builder bit 0x8, which maps to message bit 0x1 on build.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         * @return The allowedChildType.
         */
        @Override
        public CollectionType getAllowedChildType() {
            if (allowedChildTypeBuilder_ == null) {
                return allowedChildType_ == null ? CollectionType.getDefaultInstance() : allowedChildType_;
            } else {
                // In field-builder mode getMessage builds the current nested state, so pending
                // nested edits are included.
                return allowedChildTypeBuilder_.getMessage();
            }
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        public Builder setAllowedChildType(CollectionType value) {
            // Null is rejected here only when no field builder exists yet; either path replaces
            // the whole value rather than merging.
            if (allowedChildTypeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                allowedChildType_ = value;
            } else {
                allowedChildTypeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        public Builder setAllowedChildType(CollectionType.Builder builderForValue) {
            if (allowedChildTypeBuilder_ == null) {
                // build() snapshots the passed builder, so later edits to builderForValue do not
                // affect this field.
                allowedChildType_ = builderForValue.build();
            } else {
                allowedChildTypeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        public Builder mergeAllowedChildType(CollectionType value) {
            if (allowedChildTypeBuilder_ == null) {
                // Merges field by field only when a non-default value is already present; an unset
                // field, or one holding the shared default instance, is simply replaced by value.
                if (((bitField0_ & 0x00000008) != 0) && allowedChildType_ != null && allowedChildType_ != CollectionType.getDefaultInstance()) {
                    // getAllowedChildTypeBuilder sets the bit and moves the current value into a
                    // field builder, which then merges value into it.
                    getAllowedChildTypeBuilder().mergeFrom(value);
                } else {
                    allowedChildType_ = value;
                }
            } else {
                allowedChildTypeBuilder_.mergeFrom(value);
            }
            // Only the plain reference is checked here: the replace branch sets the bit when value
            // was non-null, and the merge branch has already set it inside
            // getAllowedChildTypeBuilder.
            if (allowedChildType_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        public Builder clearAllowedChildType() {
            // Clears the bit and drops both storage forms; disposing the builder detaches it so
            // later edits to a handed-out CollectionType.Builder no longer reach this builder.
            bitField0_ = (bitField0_ & ~0x00000008);
            allowedChildType_ = null;
            if (allowedChildTypeBuilder_ != null) {
                allowedChildTypeBuilder_.dispose();
                allowedChildTypeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        public CollectionType.Builder getAllowedChildTypeBuilder() {
            // Marks the field present even if the caller never edits the returned builder, so a
            // later build reports hasAllowedChildType true with an empty value.
            bitField0_ |= 0x00000008;
            onChanged();
            return getAllowedChildTypeFieldBuilder().getBuilder();
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        @Override
        public CollectionTypeOrBuilder getAllowedChildTypeOrBuilder() {
            if (allowedChildTypeBuilder_ != null) {
                // Returns a live view in builder mode, so the caller sees later edits made through
                // getAllowedChildTypeBuilder.
                return allowedChildTypeBuilder_.getMessageOrBuilder();
            } else {
                return allowedChildType_ == null ? CollectionType.getDefaultInstance() : allowedChildType_;
            }
        }

        /**
         * <code>.proto.CollectionType allowed_child_type = 4;</code>
         */
        private SingleFieldBuilder<CollectionType, CollectionType.Builder, CollectionTypeOrBuilder> getAllowedChildTypeFieldBuilder() {
            if (allowedChildTypeBuilder_ == null) {
                // Seeds the new field builder with the current value (or the default), links it to
                // this builder's parent chain and passes the clean state so change notifications
                // flow correctly.
                allowedChildTypeBuilder_ = new SingleFieldBuilder<>(getAllowedChildType(), getParentForChildren(), isClean());
                // Nulling the plain reference leaves exactly one owner of the value, the field
                // builder.
                allowedChildType_ = null;
            }
            return allowedChildTypeBuilder_;
        }

        private CollectionType allowedParentType_;

        private SingleFieldBuilder<CollectionType, CollectionType.Builder, CollectionTypeOrBuilder> allowedParentTypeBuilder_;

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         * @return Whether the allowedParentType field is set.
         */
        @Override
        public boolean hasAllowedParentType() {
            // Reads builder bit 0x10, mapped to message bit 0x2 on build.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         * @return The allowedParentType.
         */
        @Override
        public CollectionType getAllowedParentType() {
            if (allowedParentTypeBuilder_ == null) {
                return allowedParentType_ == null ? CollectionType.getDefaultInstance() : allowedParentType_;
            } else {
                // Builds the nested builder's current state when one exists.
                return allowedParentTypeBuilder_.getMessage();
            }
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        public Builder setAllowedParentType(CollectionType value) {
            // Replaces rather than merges; null is refused only while in plain mode.
            if (allowedParentTypeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                allowedParentType_ = value;
            } else {
                allowedParentTypeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        public Builder setAllowedParentType(CollectionType.Builder builderForValue) {
            if (allowedParentTypeBuilder_ == null) {
                // Snapshots builderForValue through build(); later changes to it are not seen
                // here.
                allowedParentType_ = builderForValue.build();
            } else {
                allowedParentTypeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        public Builder mergeAllowedParentType(CollectionType value) {
            if (allowedParentTypeBuilder_ == null) {
                // Merges into an existing non-default value through a field builder; otherwise the
                // incoming value simply replaces the field.
                if (((bitField0_ & 0x00000010) != 0) && allowedParentType_ != null && allowedParentType_ != CollectionType.getDefaultInstance()) {
                    getAllowedParentTypeBuilder().mergeFrom(value);
                } else {
                    allowedParentType_ = value;
                }
            } else {
                allowedParentTypeBuilder_.mergeFrom(value);
            }
            // True only on the replace path with a non-null value; the merge path set the bit
            // through getAllowedParentTypeBuilder.
            if (allowedParentType_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        public Builder clearAllowedParentType() {
            // Drops the value and disposes any nested builder so it no longer notifies this one.
            bitField0_ = (bitField0_ & ~0x00000010);
            allowedParentType_ = null;
            if (allowedParentTypeBuilder_ != null) {
                allowedParentTypeBuilder_.dispose();
                allowedParentTypeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        public CollectionType.Builder getAllowedParentTypeBuilder() {
            // Requesting the builder alone is enough to make the field count as set.
            bitField0_ |= 0x00000010;
            onChanged();
            return getAllowedParentTypeFieldBuilder().getBuilder();
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        @Override
        public CollectionTypeOrBuilder getAllowedParentTypeOrBuilder() {
            if (allowedParentTypeBuilder_ != null) {
                // In builder mode, returns the live nested builder view instead of a snapshot.
                return allowedParentTypeBuilder_.getMessageOrBuilder();
            } else {
                return allowedParentType_ == null ? CollectionType.getDefaultInstance() : allowedParentType_;
            }
        }

        /**
         * <code>.proto.CollectionType allowed_parent_type = 5;</code>
         */
        private SingleFieldBuilder<CollectionType, CollectionType.Builder, CollectionTypeOrBuilder> getAllowedParentTypeFieldBuilder() {
            if (allowedParentTypeBuilder_ == null) {
                // Switches the field to builder mode, seeded with the current or default value.
                allowedParentTypeBuilder_ = new SingleFieldBuilder<>(getAllowedParentType(), getParentForChildren(), isClean());
                // The field builder becomes the only holder of the value.
                allowedParentType_ = null;
            }
            return allowedParentTypeBuilder_;
        }

        private Timestamp updatedAt_;

        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         * @return Whether the updatedAt field is set.
         */
        @Override
        public boolean hasUpdatedAt() {
            // Reads builder bit 0x20, mapped to message bit 0x4.
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         * @return The updatedAt.
         */
        @Override
        public Timestamp getUpdatedAt() {
            if (updatedAtBuilder_ == null) {
                return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
            } else {
                // Builds the current nested Timestamp state when a field builder exists.
                return updatedAtBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        public Builder setUpdatedAt(Timestamp value) {
            // Whole replacement of the Timestamp; null is refused while in plain mode.
            if (updatedAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                updatedAt_ = value;
            } else {
                updatedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        public Builder setUpdatedAt(Timestamp.Builder builderForValue) {
            if (updatedAtBuilder_ == null) {
                // Copies the Timestamp builder's current value; later edits to it are not
                // reflected.
                updatedAt_ = builderForValue.build();
            } else {
                updatedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        public Builder mergeUpdatedAt(Timestamp value) {
            if (updatedAtBuilder_ == null) {
                // An existing non-default Timestamp is merged into, so a source with zero nanos
                // leaves the existing nanos as they are; an unset or default one is replaced.
                if (((bitField0_ & 0x00000020) != 0) && updatedAt_ != null && updatedAt_ != Timestamp.getDefaultInstance()) {
                    getUpdatedAtBuilder().mergeFrom(value);
                } else {
                    updatedAt_ = value;
                }
            } else {
                updatedAtBuilder_.mergeFrom(value);
            }
            // Sets the bit on the replace path; on the merge path getUpdatedAtBuilder already set
            // it.
            if (updatedAt_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        public Builder clearUpdatedAt() {
            // Resets updated_at to unset and detaches any nested builder.
            bitField0_ = (bitField0_ & ~0x00000020);
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        public Timestamp.Builder getUpdatedAtBuilder() {
            // Marks updated_at present as a side effect, before any edit is made.
            bitField0_ |= 0x00000020;
            onChanged();
            return getUpdatedAtFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        @Override
        public TimestampOrBuilder getUpdatedAtOrBuilder() {
            if (updatedAtBuilder_ != null) {
                // Live view while in builder mode, immutable value otherwise.
                return updatedAtBuilder_.getMessageOrBuilder();
            } else {
                return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
            }
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 6;</code>
         */
        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> getUpdatedAtFieldBuilder() {
            if (updatedAtBuilder_ == null) {
                // Seeds the field builder from getUpdatedAt, which yields the default Timestamp
                // when nothing was set.
                updatedAtBuilder_ = new SingleFieldBuilder<>(getUpdatedAt(), getParentForChildren(), isClean());
                updatedAt_ = null;
            }
            return updatedAtBuilder_;
        }

        private Timestamp createdAt_;

        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         * @return Whether the createdAt field is set.
         */
        @Override
        public boolean hasCreatedAt() {
            // Reads builder bit 0x40, mapped to message bit 0x8.
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         * @return The createdAt.
         */
        @Override
        public Timestamp getCreatedAt() {
            if (createdAtBuilder_ == null) {
                return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
            } else {
                // Builds the nested builder's state so pending edits are visible.
                return createdAtBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        public Builder setCreatedAt(Timestamp value) {
            // Replaces created_at wholesale; null is refused while in plain mode.
            if (createdAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                createdAt_ = value;
            } else {
                createdAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        public Builder setCreatedAt(Timestamp.Builder builderForValue) {
            if (createdAtBuilder_ == null) {
                // Stores a built snapshot of the given Timestamp builder.
                createdAt_ = builderForValue.build();
            } else {
                createdAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        public Builder mergeCreatedAt(Timestamp value) {
            if (createdAtBuilder_ == null) {
                // Merges into a non-default existing value; otherwise replaces it, as
                // mergeUpdatedAt does.
                if (((bitField0_ & 0x00000040) != 0) && createdAt_ != null && createdAt_ != Timestamp.getDefaultInstance()) {
                    getCreatedAtBuilder().mergeFrom(value);
                } else {
                    createdAt_ = value;
                }
            } else {
                createdAtBuilder_.mergeFrom(value);
            }
            // Only the plain reference is checked, as in mergeUpdatedAt.
            if (createdAt_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        public Builder clearCreatedAt() {
            // Clears bit 0x40 and both storage forms.
            bitField0_ = (bitField0_ & ~0x00000040);
            createdAt_ = null;
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        public Timestamp.Builder getCreatedAtBuilder() {
            // Sets presence as soon as the builder is requested.
            bitField0_ |= 0x00000040;
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        @Override
        public TimestampOrBuilder getCreatedAtOrBuilder() {
            if (createdAtBuilder_ != null) {
                // Returns the live builder view in builder mode.
                return createdAtBuilder_.getMessageOrBuilder();
            } else {
                return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
            }
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 7;</code>
         */
        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> getCreatedAtFieldBuilder() {
            if (createdAtBuilder_ == null) {
                // Moves created_at into builder mode, seeded from the current or default value.
                createdAtBuilder_ = new SingleFieldBuilder<>(getCreatedAt(), getParentForChildren(), isClean());
                createdAt_ = null;
            }
            return createdAtBuilder_;
        }

        /**
         * Last of the eight builder fields; its presence bit is 0x80.
         */
        private Object checksum_ = "";

        /**
         * <code>string checksum = 8;</code>
         * @return The checksum.
         */
        @Override
        public String getChecksum() {
            Object ref = checksum_;
            if (!(ref instanceof String)) {
                // Decodes stored bytes once and caches the String.
                String s = ((ByteString) ref).toStringUtf8();
                checksum_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string checksum = 8;</code>
         * @return The bytes for checksum.
         */
        @Override
        public ByteString getChecksumBytes() {
            Object ref = checksum_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes form.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                checksum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string checksum = 8;</code>
         * @param value The checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksum(String value) {
            // Null is rejected; an empty checksum still sets bit 0x80.
            if (value == null) {
                throw new NullPointerException();
            }
            checksum_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearChecksum() {
            // Resets to the default instance's empty checksum and clears bit 0x80.
            checksum_ = getDefaultInstance().getChecksum();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 8;</code>
         * @param value The bytes for checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksumBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the field or its bit is changed, so invalid input leaves
            // the builder untouched.
            checkByteStringIsUtf8(value);
            checksum_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
    }

    static {
        // Must come before PARSER: parsePartialFrom reaches DEFAULT_INSTANCE through newBuilder.
        DEFAULT_INSTANCE = new CollectionRelationType();
        PARSER = new AbstractParser<CollectionRelationType>() {

            @Override
            public CollectionRelationType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Each parse uses its own fresh builder, so a single PARSER can serve concurrent
                // parses.
                Builder builder = newBuilder();
                try {
                    // Reads fields from the stream into the builder, merging them into its
                    // initially empty state.
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Attaches what was read before the failure as the unfinished message, so
                    // callers can inspect partial data.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converts the unchecked uninitialized-message error into
                    // InvalidProtocolBufferException, keeping the partial result attached.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped the same way, so this method throws only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the isInitialized check that build performs.
                return builder.buildPartial();
            }
        };
    }
}
