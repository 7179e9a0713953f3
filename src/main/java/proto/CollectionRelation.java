/*
 * Holds one relation record linking a child Collection to a parent Collection, with a relation
 * type, two Timestamps, a numeric id and a checksum string. It does this as a read-only message
 * plus its mutable Builder. Values are set on a Builder, whose buildPartial0 copies only the
 * fields whose builder presence bits are set into a new message and remaps those bits to the
 * message's narrower bit layout. Reading goes the other way: every static parseFrom overload goes
 * through PARSER, which fills a fresh Builder from the input and returns its buildPartial result.
 * In the Builder, each nested message field lives either in a plain field or in a lazily created
 * SingleFieldBuilder, not both once the latter exists. The checksum is cached as either a String
 * or its UTF-8 ByteString.
 */
package proto;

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
 * Protobuf type {@code proto.CollectionRelation}
 */
public final class CollectionRelation extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:proto.CollectionRelation)
        CollectionRelationOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and throws if the protobuf runtime on the classpath is not
    // compatible with the version named in this call, so a mismatch surfaces before any message is
    // made.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 2,
      /* suffix= */ "",
      CollectionRelation.class.getName());
  }
  // Use CollectionRelation.newBuilder() to construct.
  private CollectionRelation(GeneratedMessage.Builder<?> builder) {
    // Only buildPartial calls this; field values are not read here but copied afterwards by
    // buildPartial0, so a message made by this constructor alone holds defaults.
    super(builder);
  }
  /**
   * Builds the default state: every nested field null, id 0, checksum the empty string, and no
   * presence bit set.
   */
  private CollectionRelation() {
    checksum_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by Igdbproto and shared by the message and its Builder, which returns
    // the same object.
    return Igdbproto.internal_static_proto_CollectionRelation_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to this class and Builder on
    // first use, so reflective get and set by field descriptor work on both.
    return Igdbproto.internal_static_proto_CollectionRelation_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CollectionRelation.class, Builder.class);
  }

  /**
   * Message presence bits: 0x01 child_collection, 0x02 parent_collection, 0x04 type, 0x08
   * updated_at, 0x10 created_at. The id and checksum fields have no bit here and are read as plain
   * values.
   */
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * The id field has no has-method, so an unset id reads as 0, the same as one set to 0.
   */
  private long id_ = 0L;
  /**
   * @return The id.
   */
  @java.lang.Override
  public long getId() {
    return id_;
  }

  public static final int CHILD_COLLECTION_FIELD_NUMBER = 2;
  private Collection childCollection_;
  /**
   * <code>optional .proto.Collection child_collection = 2;</code>
   * @return Whether the childCollection field is set.
   */
  @java.lang.Override
  public boolean hasChildCollection() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .proto.Collection child_collection = 2;</code>
   * @return The childCollection.
   */
  @java.lang.Override
  public Collection getChildCollection() {
    // Never returns null: an absent field reads as Collection's default instance, so use
    // hasChildCollection to tell an absent value from an empty one.
    return childCollection_ == null ? Collection.getDefaultInstance() : childCollection_;
  }
  /**
   * <code>optional .proto.Collection child_collection = 2;</code>
   */
  @java.lang.Override
  public CollectionOrBuilder getChildCollectionOrBuilder() {
    // In a built message the stored value is already read-only, so the same object serves as the
    // OrBuilder view.
    return childCollection_ == null ? Collection.getDefaultInstance() : childCollection_;
  }

  public static final int PARENT_COLLECTION_FIELD_NUMBER = 3;
  private Collection parentCollection_;
  /**
   * <code>optional .proto.Collection parent_collection = 3;</code>
   * @return Whether the parentCollection field is set.
   */
  @java.lang.Override
  public boolean hasParentCollection() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .proto.Collection parent_collection = 3;</code>
   * @return The parentCollection.
   */
  @java.lang.Override
  public Collection getParentCollection() {
    // Same null-to-default rule as the child getter, keyed here to message bit 0x02.
    return parentCollection_ == null ? Collection.getDefaultInstance() : parentCollection_;
  }
  /**
   * <code>optional .proto.Collection parent_collection = 3;</code>
   */
  @java.lang.Override
  public CollectionOrBuilder getParentCollectionOrBuilder() {
    return parentCollection_ == null ? Collection.getDefaultInstance() : parentCollection_;
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private CollectionRelationType type_;
  /**
   * <code>optional .proto.CollectionRelationType type = 4;</code>
   * @return Whether the type field is set.
   */
  @java.lang.Override
  public boolean hasType() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional .proto.CollectionRelationType type = 4;</code>
   * @return The type.
   */
  @java.lang.Override
  public CollectionRelationType getType() {
    // An unset type reads as CollectionRelationType's default instance, never null; hasType tells
    // the two apart.
    return type_ == null ? CollectionRelationType.getDefaultInstance() : type_;
  }
  /**
   * <code>optional .proto.CollectionRelationType type = 4;</code>
   */
  @java.lang.Override
  public CollectionRelationTypeOrBuilder getTypeOrBuilder() {
    return type_ == null ? CollectionRelationType.getDefaultInstance() : type_;
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 5;
  private Timestamp updatedAt_;
  /**
   * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
   * @return Whether the updatedAt field is set.
   */
  @java.lang.Override
  public boolean hasUpdatedAt() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
   * @return The updatedAt.
   */
  @java.lang.Override
  public Timestamp getUpdatedAt() {
    // An unset updated_at reads as the Timestamp default instance, which cannot be told from a set
    // zero timestamp without hasUpdatedAt.
    return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
  }
  /**
   * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getUpdatedAtOrBuilder() {
    return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
  }

  public static final int CREATED_AT_FIELD_NUMBER = 6;
  private Timestamp createdAt_;
  /**
   * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
   * @return Whether the createdAt field is set.
   */
  @java.lang.Override
  public boolean hasCreatedAt() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
   * @return The createdAt.
   */
  @java.lang.Override
  public Timestamp getCreatedAt() {
    // Same rule for created_at, with presence on message bit 0x10.
    return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
  }
  /**
   * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getCreatedAtOrBuilder() {
    return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
  }

  public static final int CHECKSUM_FIELD_NUMBER = 7;
  /**
   * Holds either a String or a ByteString, and each getter converts on demand and writes the
   * converted form back. The field is volatile so other threads see the swapped reference whole; a
   * race only repeats the conversion, since both forms carry the same text.
   */
  @SuppressWarnings("serial")
  private volatile Object checksum_ = "";
  /**
   * <code>string checksum = 7;</code>
   * @return The checksum.
   */
  @java.lang.Override
  public String getChecksum() {
    // Example: after parsing, the field may hold the UTF-8 bytes; the first call decodes them,
    // caches the String, and later calls return it directly.
    Object ref = checksum_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      checksum_ = s;
      return s;
    }
  }
  /**
   * <code>string checksum = 7;</code>
   * @return The bytes for checksum.
   */
  @java.lang.Override
  public ByteString
      getChecksumBytes() {
    // Converse of getChecksum: it encodes once and caches the ByteString, which then serves later
    // byte reads but makes the next getChecksum decode again.
    Object ref = checksum_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      checksum_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * The byte-based parseFrom overloads hand the data straight to PARSER and throw
   * InvalidProtocolBufferException on malformed input.
   */
  public static CollectionRelation parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelation parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelation parseFrom(InputStream input)
      throws IOException {
    // Stream forms go through parseWithIOException, so read failures reach the caller as
    // IOException, which the signature declares.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionRelation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CollectionRelation parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can sit
    // back to back on one stream. It returns null when the stream is already at its end.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CollectionRelation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CollectionRelation parseFrom(
      CodedInputStream input)
      throws IOException {
    // Parses from the CodedInputStream's current position, so a caller can read this message out
    // of a larger stream.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionRelation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from DEFAULT_INSTANCE, whose toBuilder takes the short path and returns an empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CollectionRelation prototype) {
    // Returns an empty builder with the prototype's set fields merged into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The identity test skips a pointless merge for the default instance, which has nothing set.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is edited as a nested field of another builder, and parent then
    // receives this builder's change notices.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.CollectionRelation}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.CollectionRelation)
      CollectionRelationOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_CollectionRelation_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_CollectionRelation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CollectionRelation.class, Builder.class);
    }

    // Construct using CollectionRelation.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Only when the library's alwaysUseFieldBuilders flag is on does this create all five nested
      // field builders up front. Otherwise each one is made lazily on first need.
      if (GeneratedMessage.alwaysUseFieldBuilders) {
        getChildCollectionFieldBuilder();
        getParentCollectionFieldBuilder();
        getTypeFieldBuilder();
        getUpdatedAtFieldBuilder();
        getCreatedAtFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets to the default state: presence bits zeroed, id 0, checksum empty. Each nested
      // builder is disposed before being dropped so it stops reporting changes to this builder.
      super.clear();
      bitField0_ = 0;
      id_ = 0L;
      childCollection_ = null;
      if (childCollectionBuilder_ != null) {
        childCollectionBuilder_.dispose();
        childCollectionBuilder_ = null;
      }
      parentCollection_ = null;
      if (parentCollectionBuilder_ != null) {
        parentCollectionBuilder_.dispose();
        parentCollectionBuilder_ = null;
      }
      type_ = null;
      if (typeBuilder_ != null) {
        typeBuilder_.dispose();
        typeBuilder_ = null;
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

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_CollectionRelation_descriptor;
    }

    @java.lang.Override
    public CollectionRelation getDefaultInstanceForType() {
      return CollectionRelation.getDefaultInstance();
    }

    @java.lang.Override
    public CollectionRelation build() {
      // Builds first and checks afterwards; if isInitialized reports false, the thrown
      // UninitializedMessageException refers to the unfinished result.
      CollectionRelation result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public CollectionRelation buildPartial() {
      CollectionRelation result = new CollectionRelation(this);
      // A zero bit set means nothing was ever set, so copying is skipped and the new message keeps
      // every default.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(CollectionRelation result) {
      // Example: builder bits 0x22, for child_collection and created_at, copy two nested values
      // and give to_bitField0_ 0x01 | 0x10 = 0x11. The id and checksum bits decide whether those
      // values are copied but map to no message bit.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.id_ = id_;
      }
      // The message's presence bits are shifted down by one, since id has none.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // With a nested builder active, its build() snapshots the current nested edits; otherwise
        // the stored message object is shared as is.
        result.childCollection_ = childCollectionBuilder_ == null
            ? childCollection_
            : childCollectionBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.parentCollection_ = parentCollectionBuilder_ == null
            ? parentCollection_
            : parentCollectionBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.type_ = typeBuilder_ == null
            ? type_
            : typeBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.updatedAt_ = updatedAtBuilder_ == null
            ? updatedAt_
            : updatedAtBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.createdAt_ = createdAtBuilder_ == null
            ? createdAt_
            : createdAtBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        // Copies the String or ByteString reference as it stands; conversion waits until the
        // message's checksum is first read.
        result.checksum_ = checksum_;
      }
      // The result is newly made with no bits, so this leaves it with exactly the remapped bits.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * Builder presence bits: 0x01 id, 0x02 child_collection, 0x04 parent_collection, 0x08 type,
     * 0x10 updated_at, 0x20 created_at, 0x40 checksum. They decide which fields buildPartial0
     * copies.
     */
    private int bitField0_;

    private long id_ ;
    /**
     * @return The id.
     */
    @Override
    public long getId() {
      return id_;
    }
    /**
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {

      // Sets the bit even for 0, so buildPartial0 copies the value. The message keeps no id bit,
      // so a built result cannot tell a set 0 from an unset id.
      id_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearId() {
      // Clearing the bit makes buildPartial0 skip id, leaving the message's default 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0L;
      onChanged();
      return this;
    }

    /**
     * At most one of childCollection_ and childCollectionBuilder_ holds the value at a time,
     * because creating the nested builder moves the value into it and nulls this field.
     */
    private Collection childCollection_;
    private SingleFieldBuilder<
        Collection, Collection.Builder, CollectionOrBuilder> childCollectionBuilder_;
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     * @return Whether the childCollection field is set.
     */
    public boolean hasChildCollection() {
      // Builder bit 0x02 here, while the built message records the same field at 0x01.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     * @return The childCollection.
     */
    public Collection getChildCollection() {
      // Reads from the nested builder when one exists, since the plain field is null then.
      if (childCollectionBuilder_ == null) {
        return childCollection_ == null ? Collection.getDefaultInstance() : childCollection_;
      } else {
        return childCollectionBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public Builder setChildCollection(Collection value) {
      // Null is rejected only on the plain-field path; with a nested builder active, the value
      // goes to setMessage instead.
      if (childCollectionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        childCollection_ = value;
      } else {
        childCollectionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public Builder setChildCollection(
        Collection.Builder builderForValue) {
      if (childCollectionBuilder_ == null) {
        // Builds builderForValue at once, so later edits to that builder do not reach this field.
        childCollection_ = builderForValue.build();
      } else {
        childCollectionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public Builder mergeChildCollection(Collection value) {
      // If a non-default value is already present, merges value into it through the nested
      // builder. Otherwise value simply replaces it. Example: an existing Collection with one
      // field set, merged with a value setting another field, ends with both fields set.
      if (childCollectionBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          childCollection_ != null &&
          childCollection_ != Collection.getDefaultInstance()) {
          // getChildCollectionBuilder creates the nested builder, moving the current value into it
          // and nulling childCollection_, and sets the presence bit.
          getChildCollectionBuilder().mergeFrom(value);
        } else {
          childCollection_ = value;
        }
      } else {
        childCollectionBuilder_.mergeFrom(value);
      }
      if (childCollection_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public Builder clearChildCollection() {
      // Drops both the stored value and any nested builder, disposing the latter so it no longer
      // reports to this builder.
      bitField0_ = (bitField0_ & ~0x00000002);
      childCollection_ = null;
      if (childCollectionBuilder_ != null) {
        childCollectionBuilder_.dispose();
        childCollectionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public Collection.Builder getChildCollectionBuilder() {
      // Sets the presence bit before any edit, so merely asking for the nested builder makes the
      // field present. Once built, the field then holds at least an empty Collection.
      bitField0_ |= 0x00000002;
      onChanged();
      return getChildCollectionFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    public CollectionOrBuilder getChildCollectionOrBuilder() {
      // With a nested builder active, this returns its current view, which can reflect later edits
      // without a build.
      if (childCollectionBuilder_ != null) {
        return childCollectionBuilder_.getMessageOrBuilder();
      } else {
        return childCollection_ == null ?
            Collection.getDefaultInstance() : childCollection_;
      }
    }
    /**
     * <code>optional .proto.Collection child_collection = 2;</code>
     */
    private SingleFieldBuilder<
        Collection, Collection.Builder, CollectionOrBuilder>
        getChildCollectionFieldBuilder() {
      // Created on first need from the current value or the default instance, the parent that
      // receives change notices, and this builder's clean state. The plain field is then nulled so
      // only the nested builder owns the value.
      if (childCollectionBuilder_ == null) {
        childCollectionBuilder_ = new SingleFieldBuilder<
            Collection, Collection.Builder, CollectionOrBuilder>(
                getChildCollection(),
                getParentForChildren(),
                isClean());
        childCollection_ = null;
      }
      return childCollectionBuilder_;
    }

    private Collection parentCollection_;
    private SingleFieldBuilder<
        Collection, Collection.Builder, CollectionOrBuilder> parentCollectionBuilder_;
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     * @return Whether the parentCollection field is set.
     */
    public boolean hasParentCollection() {
      // Builder bit 0x04 here, 0x02 in the built message.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     * @return The parentCollection.
     */
    public Collection getParentCollection() {
      // Same two-slot rule as child_collection: the nested builder, when present, holds the only
      // current value.
      if (parentCollectionBuilder_ == null) {
        return parentCollection_ == null ? Collection.getDefaultInstance() : parentCollection_;
      } else {
        return parentCollectionBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public Builder setParentCollection(Collection value) {
      // Null is rejected only when no nested builder exists, as with the child setter.
      if (parentCollectionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parentCollection_ = value;
      } else {
        parentCollectionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public Builder setParentCollection(
        Collection.Builder builderForValue) {
      if (parentCollectionBuilder_ == null) {
        // Builds the supplied builder now, so its later edits do not carry over.
        parentCollection_ = builderForValue.build();
      } else {
        parentCollectionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public Builder mergeParentCollection(Collection value) {
      // Merges field by field into an existing non-default value; otherwise the argument replaces
      // whatever was stored.
      if (parentCollectionBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          parentCollection_ != null &&
          parentCollection_ != Collection.getDefaultInstance()) {
          getParentCollectionBuilder().mergeFrom(value);
        } else {
          parentCollection_ = value;
        }
      } else {
        parentCollectionBuilder_.mergeFrom(value);
      }
      if (parentCollection_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public Builder clearParentCollection() {
      // Clears bit 0x04 and disposes any nested builder, so buildPartial0 leaves parent_collection
      // unset.
      bitField0_ = (bitField0_ & ~0x00000004);
      parentCollection_ = null;
      if (parentCollectionBuilder_ != null) {
        parentCollectionBuilder_.dispose();
        parentCollectionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public Collection.Builder getParentCollectionBuilder() {
      // Asking for the nested builder marks parent_collection present even if it is never edited.
      bitField0_ |= 0x00000004;
      onChanged();
      return getParentCollectionFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    public CollectionOrBuilder getParentCollectionOrBuilder() {
      if (parentCollectionBuilder_ != null) {
        return parentCollectionBuilder_.getMessageOrBuilder();
      } else {
        return parentCollection_ == null ?
            Collection.getDefaultInstance() : parentCollection_;
      }
    }
    /**
     * <code>optional .proto.Collection parent_collection = 3;</code>
     */
    private SingleFieldBuilder<
        Collection, Collection.Builder, CollectionOrBuilder>
        getParentCollectionFieldBuilder() {
      // Moves the current value into a new nested builder on first call and nulls the plain field.
      if (parentCollectionBuilder_ == null) {
        parentCollectionBuilder_ = new SingleFieldBuilder<
            Collection, Collection.Builder, CollectionOrBuilder>(
                getParentCollection(),
                getParentForChildren(),
                isClean());
        parentCollection_ = null;
      }
      return parentCollectionBuilder_;
    }

    private CollectionRelationType type_;
    private SingleFieldBuilder<
        CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder> typeBuilder_;
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     * @return Whether the type field is set.
     */
    public boolean hasType() {
      // Builder bit 0x08 here, 0x04 in the built message.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     * @return The type.
     */
    public CollectionRelationType getType() {
      // Reads from typeBuilder_ when it exists, since type_ is null then.
      if (typeBuilder_ == null) {
        return type_ == null ? CollectionRelationType.getDefaultInstance() : type_;
      } else {
        return typeBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public Builder setType(CollectionRelationType value) {
      // Null is rejected only on the plain-field path; with typeBuilder_ active the value goes to
      // setMessage.
      if (typeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value;
      } else {
        typeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public Builder setType(
        CollectionRelationType.Builder builderForValue) {
      if (typeBuilder_ == null) {
        type_ = builderForValue.build();
      } else {
        typeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public Builder mergeType(CollectionRelationType value) {
      // Merges into an already present non-default type through the nested builder, or else
      // replaces it.
      if (typeBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          type_ != null &&
          type_ != CollectionRelationType.getDefaultInstance()) {
          getTypeBuilder().mergeFrom(value);
        } else {
          type_ = value;
        }
      } else {
        typeBuilder_.mergeFrom(value);
      }
      if (type_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public Builder clearType() {
      // Clears bit 0x08 so buildPartial0 skips type, which then reads as the default instance in
      // the message.
      bitField0_ = (bitField0_ & ~0x00000008);
      type_ = null;
      if (typeBuilder_ != null) {
        typeBuilder_.dispose();
        typeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public CollectionRelationType.Builder getTypeBuilder() {
      // Sets bit 0x08 first, so an untouched nested builder still yields a present, empty type.
      bitField0_ |= 0x00000008;
      onChanged();
      return getTypeFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    public CollectionRelationTypeOrBuilder getTypeOrBuilder() {
      if (typeBuilder_ != null) {
        return typeBuilder_.getMessageOrBuilder();
      } else {
        return type_ == null ?
            CollectionRelationType.getDefaultInstance() : type_;
      }
    }
    /**
     * <code>optional .proto.CollectionRelationType type = 4;</code>
     */
    private SingleFieldBuilder<
        CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder>
        getTypeFieldBuilder() {
      // Hands ownership of the current type to the new nested builder and nulls type_.
      if (typeBuilder_ == null) {
        typeBuilder_ = new SingleFieldBuilder<
            CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder>(
                getType(),
                getParentForChildren(),
                isClean());
        type_ = null;
      }
      return typeBuilder_;
    }

    private Timestamp updatedAt_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     * @return Whether the updatedAt field is set.
     */
    public boolean hasUpdatedAt() {
      // Builder bit 0x10 here, 0x08 in the built message.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     * @return The updatedAt.
     */
    public Timestamp getUpdatedAt() {
      // Reads from updatedAtBuilder_ when it exists, since updatedAt_ is null then.
      if (updatedAtBuilder_ == null) {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
      } else {
        return updatedAtBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public Builder setUpdatedAt(Timestamp value) {
      // As with the other nested setters, null is rejected only when no nested builder exists.
      if (updatedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        updatedAt_ = value;
      } else {
        updatedAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public Builder setUpdatedAt(
        Timestamp.Builder builderForValue) {
      if (updatedAtBuilder_ == null) {
        updatedAt_ = builderForValue.build();
      } else {
        updatedAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public Builder mergeUpdatedAt(Timestamp value) {
      // Merging into a present, non-default Timestamp combines fields, so a value setting only
      // nanos keeps the existing seconds.
      if (updatedAtBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          updatedAt_ != null &&
          updatedAt_ != Timestamp.getDefaultInstance()) {
          getUpdatedAtBuilder().mergeFrom(value);
        } else {
          updatedAt_ = value;
        }
      } else {
        updatedAtBuilder_.mergeFrom(value);
      }
      if (updatedAt_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public Builder clearUpdatedAt() {
      // Clears bit 0x10 and disposes any nested builder, so the built message has no updated_at.
      bitField0_ = (bitField0_ & ~0x00000010);
      updatedAt_ = null;
      if (updatedAtBuilder_ != null) {
        updatedAtBuilder_.dispose();
        updatedAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public Timestamp.Builder getUpdatedAtBuilder() {
      // Marks updated_at present before returning the nested builder, so an untouched builder
      // yields a zero timestamp that hasUpdatedAt reports as set.
      bitField0_ |= 0x00000010;
      onChanged();
      return getUpdatedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    public TimestampOrBuilder getUpdatedAtOrBuilder() {
      if (updatedAtBuilder_ != null) {
        return updatedAtBuilder_.getMessageOrBuilder();
      } else {
        return updatedAt_ == null ?
            Timestamp.getDefaultInstance() : updatedAt_;
      }
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 5;</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getUpdatedAtFieldBuilder() {
      // First call moves the stored Timestamp into the nested builder and nulls updatedAt_.
      if (updatedAtBuilder_ == null) {
        updatedAtBuilder_ = new SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getUpdatedAt(),
                getParentForChildren(),
                isClean());
        updatedAt_ = null;
      }
      return updatedAtBuilder_;
    }

    private Timestamp createdAt_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     * @return Whether the createdAt field is set.
     */
    public boolean hasCreatedAt() {
      // Builder bit 0x20 here, 0x10 in the built message.
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     * @return The createdAt.
     */
    public Timestamp getCreatedAt() {
      // Reads from createdAtBuilder_ when it exists, since createdAt_ is null then.
      if (createdAtBuilder_ == null) {
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
      } else {
        return createdAtBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public Builder setCreatedAt(Timestamp value) {
      // Null is rejected only on the plain-field path; with createdAtBuilder_ active the value
      // goes to setMessage.
      if (createdAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        createdAt_ = value;
      } else {
        createdAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public Builder setCreatedAt(
        Timestamp.Builder builderForValue) {
      if (createdAtBuilder_ == null) {
        createdAt_ = builderForValue.build();
      } else {
        createdAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public Builder mergeCreatedAt(Timestamp value) {
      // Same merge rule as updated_at: combine with a present non-default value, otherwise replace
      // it.
      if (createdAtBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0) &&
          createdAt_ != null &&
          createdAt_ != Timestamp.getDefaultInstance()) {
          getCreatedAtBuilder().mergeFrom(value);
        } else {
          createdAt_ = value;
        }
      } else {
        createdAtBuilder_.mergeFrom(value);
      }
      if (createdAt_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public Builder clearCreatedAt() {
      // Clears bit 0x20 and disposes any nested builder, so the built message has no created_at.
      bitField0_ = (bitField0_ & ~0x00000020);
      createdAt_ = null;
      if (createdAtBuilder_ != null) {
        createdAtBuilder_.dispose();
        createdAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public Timestamp.Builder getCreatedAtBuilder() {
      // Sets bit 0x20 before handing out the nested builder, so created_at counts as present from
      // then on.
      bitField0_ |= 0x00000020;
      onChanged();
      return getCreatedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    public TimestampOrBuilder getCreatedAtOrBuilder() {
      if (createdAtBuilder_ != null) {
        return createdAtBuilder_.getMessageOrBuilder();
      } else {
        return createdAt_ == null ?
            Timestamp.getDefaultInstance() : createdAt_;
      }
    }
    /**
     * <code>optional .google.protobuf.Timestamp created_at = 6;</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getCreatedAtFieldBuilder() {
      // Moves the stored Timestamp into the new nested builder and nulls createdAt_.
      if (createdAtBuilder_ == null) {
        createdAtBuilder_ = new SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getCreatedAt(),
                getParentForChildren(),
                isClean());
        createdAt_ = null;
      }
      return createdAtBuilder_;
    }

    /**
     * Same String-or-ByteString slot as the message's, but not volatile.
     */
    private Object checksum_ = "";
    /**
     * <code>string checksum = 7;</code>
     * @return The checksum.
     */
    public String getChecksum() {
      // Same decode-and-cache step as the message getter, with the type test inverted.
      Object ref = checksum_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        checksum_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string checksum = 7;</code>
     * @return The bytes for checksum.
     */
    public ByteString
        getChecksumBytes() {
      // Encodes once and caches the bytes in place of the String.
      Object ref = checksum_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        checksum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string checksum = 7;</code>
     * @param value The checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksum(
        String value) {
      // Rejects null. The empty string is accepted and still sets bit 0x40, so buildPartial0
      // copies it.
      if (value == null) { throw new NullPointerException(); }
      checksum_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>string checksum = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearChecksum() {
      // Resets to the default instance's value, the empty string, then clears the bit so
      // buildPartial0 skips the field.
      checksum_ = getDefaultInstance().getChecksum();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>string checksum = 7;</code>
     * @param value The bytes for checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksumBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 before storing them, so getChecksum can later
      // decode them as text.
      CollectionRelation.checkByteStringIsUtf8(value);
      checksum_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:proto.CollectionRelation)
  }

  // @@protoc_insertion_point(class_scope:proto.CollectionRelation)
  private static final CollectionRelation DEFAULT_INSTANCE;
  static {
    // Static initializers run in source order, so this runs after the version check, and
    // newBuilder and getDefaultInstance rely on it being set.
    DEFAULT_INSTANCE = new CollectionRelation();
  }

  public static CollectionRelation getDefaultInstance() {
    // Returns the single shared instance with no field set, which toBuilder recognises by
    // identity.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<CollectionRelation>
      PARSER = new AbstractParser<CollectionRelation>() {
    @java.lang.Override
    public CollectionRelation parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from an empty builder that builder.mergeFrom fills from the input.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Each failure path attaches what was read so far through buildPartial, so callers can
        // inspect the partial message from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing required field is reported as InvalidProtocolBufferException, the only checked
        // exception type this method throws.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other read failures are wrapped the same way, keeping the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial, not build, so no initialization check happens here; AbstractParser's
      // parseFrom methods run that check after this returns.
      return builder.buildPartial();
    }
  };

  public static Parser<CollectionRelation> parser() {
    // Returns the same shared PARSER that every static parse method uses.
    return PARSER;
  }

  @java.lang.Override
  public Parser<CollectionRelation> getParserForType() {
    // Same shared PARSER instance as parser().
    return PARSER;
  }

  @java.lang.Override
  public CollectionRelation getDefaultInstanceForType() {
    // Same object as getDefaultInstance(), so identity comparisons against it hold.
    return DEFAULT_INSTANCE;
  }

}
