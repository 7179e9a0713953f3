/*
 * Holds one repeated field of CollectionRelationType entries (field number 1), plus a nested
 * Builder that assembles instances and a shared PARSER that reads them from bytes or streams. A
 * built message keeps the list it was handed and never changes it. The Builder stores entries in
 * one of two ways: a plain list whose ownership is tracked by bit 0x1 of bitField0_, or a
 * RepeatedFieldBuilder that takes the list over the first time a nested-builder accessor is
 * called. After that switch the plain list is nulled, so every accessor checks which storage is
 * active. buildPartial copies the active storage into a new message, and the parser merges wire
 * data into a fresh Builder. Descriptor and reflection tables come from Igdbproto.
 */
package proto;

// Protobuf Java Version: 4.27.2
public final class CollectionRelationTypeResult extends
    com.google.protobuf.GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:proto.CollectionRelationTypeResult)
    CollectionRelationTypeResultOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath accepts
    // code made for version 4.27.2 in the public domain. An incompatible runtime makes this check
    // fail, so the class cannot be used.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 2,
      /* suffix= */ "",
      CollectionRelationTypeResult.class.getName());
  }
  // Use CollectionRelationTypeResult.newBuilder() to construct.
  private CollectionRelationTypeResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The list field is not set here; buildPartialRepeatedFields assigns it right after this
    // constructor returns.
    super(builder);
  }
  private CollectionRelationTypeResult() {
    // Only DEFAULT_INSTANCE is created through this constructor, and starting with the shared
    // empty list means the getters never see null.
    collectionrelationtypes_ = java.util.Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Igdbproto.internal_static_proto_CollectionRelationTypeResult_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors for the message and Builder classes on first use; later calls
    // return the already bound table.
    return Igdbproto.internal_static_proto_CollectionRelationTypeResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CollectionRelationTypeResult.class, CollectionRelationTypeResult.Builder.class);
  }

  /**
   * Matches the tag number used on the wire and in the descriptor for the repeated field.
   */
  public static final int COLLECTIONRELATIONTYPES_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<CollectionRelationType> collectionrelationtypes_;
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  @java.lang.Override
  public java.util.List<CollectionRelationType> getCollectionrelationtypesList() {
    // Returns the stored list itself rather than a copy; the Builder hands over either an
    // unmodifiable wrapper or the list produced by its field builder, so callers cannot change
    // this message through it.
    return collectionrelationtypes_;
  }
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends CollectionRelationTypeOrBuilder> 
      getCollectionrelationtypesOrBuilderList() {
    return collectionrelationtypes_;
  }
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  @java.lang.Override
  public int getCollectionrelationtypesCount() {
    // The count comes straight from the list, so a message parsed from empty input reports 0.
    return collectionrelationtypes_.size();
  }
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  @java.lang.Override
  public CollectionRelationType getCollectionrelationtypes(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
    return collectionrelationtypes_.get(index);
  }
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  @java.lang.Override
  public CollectionRelationTypeOrBuilder getCollectionrelationtypesOrBuilder(
      int index) {
    return collectionrelationtypes_.get(index);
  }

  /**
   * Each parseFrom overload delegates to PARSER; the overloads without a registry parse with no
   * extensions.
   */
  public static CollectionRelationTypeResult parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationTypeResult parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelationTypeResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationTypeResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelationTypeResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationTypeResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants go through parseWithIOException so a read error reaches the caller as an
   * IOException instead of being wrapped as a protocol error.
   */
  public static CollectionRelationTypeResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionRelationTypeResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, which lets several
   * messages share one stream.
   */
  public static CollectionRelationTypeResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CollectionRelationTypeResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CollectionRelationTypeResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionRelationTypeResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Calling toBuilder on DEFAULT_INSTANCE takes the cheap branch and returns an empty Builder
    // without merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CollectionRelationTypeResult prototype) {
    // mergeFrom appends the prototype's entries, so the new Builder starts with a copy of its list
    // contents.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it; any other instance
    // has its entries appended to a fresh Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent is told of changes in this builder, so an enclosing builder sees edits made
    // through nested builders.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.CollectionRelationTypeResult}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.CollectionRelationTypeResult)
      CollectionRelationTypeResultOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_CollectionRelationTypeResult_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_CollectionRelationTypeResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CollectionRelationTypeResult.class, CollectionRelationTypeResult.Builder.class);
    }

    // Construct using CollectionRelationTypeResult.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // Resets inherited state such as unknown fields before the repeated field is reset.
      super.clear();
      bitField0_ = 0;
      // When the field builder exists it owns the entries, so the plain list stays null and only
      // the field builder is emptied; otherwise the list goes back to the shared empty list.
      if (collectionrelationtypesBuilder_ == null) {
        collectionrelationtypes_ = java.util.Collections.emptyList();
      } else {
        collectionrelationtypes_ = null;
        collectionrelationtypesBuilder_.clear();
      }
      // Clearing bit 0x1 marks the list as not owned, so the next mutation copies it into a new
      // ArrayList instead of writing into the immutable shared empty list.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_CollectionRelationTypeResult_descriptor;
    }

    @java.lang.Override
    public CollectionRelationTypeResult getDefaultInstanceForType() {
      return CollectionRelationTypeResult.getDefaultInstance();
    }

    @java.lang.Override
    public CollectionRelationTypeResult build() {
      // The result is the same object buildPartial returns; it is only rejected here if
      // isInitialized reports false.
      CollectionRelationTypeResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public CollectionRelationTypeResult buildPartial() {
      CollectionRelationTypeResult result = new CollectionRelationTypeResult(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt lets the base builder record that a message was produced from its current state.
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(CollectionRelationTypeResult result) {
      if (collectionrelationtypesBuilder_ == null) {
        // The owned list is frozen and handed to the message, and bit 0x1 is cleared so the
        // Builder treats it as shared. Example: add A and B (bit set, ArrayList [A, B]), build,
        // then add C; ensureCollectionrelationtypesIsMutable copies to a new [A, B, C] while the
        // built message still sees [A, B].
        if (((bitField0_ & 0x00000001) != 0)) {
          collectionrelationtypes_ = java.util.Collections.unmodifiableList(collectionrelationtypes_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.collectionrelationtypes_ = collectionrelationtypes_;
      } else {
        // In field-builder mode the entries, including any still held as nested builders, are
        // built into a list for the message.
        result.collectionrelationtypes_ = collectionrelationtypesBuilder_.build();
      }
    }

    private void buildPartial0(CollectionRelationTypeResult result) {
    }

    /**
     * Bit 0x1 set means collectionrelationtypes_ is an ArrayList private to this Builder and safe
     * to mutate in place.
     */
    private int bitField0_;

    /**
     * Starts as the immutable shared empty list with bit 0x1 clear, so nothing is allocated until
     * the first change.
     */
    private java.util.List<CollectionRelationType> collectionrelationtypes_ =
      java.util.Collections.emptyList();
    private void ensureCollectionrelationtypesIsMutable() {
      // Copy-on-write step: a list that is not owned (empty, frozen by a build, or shared) is
      // copied once and then marked owned, and later mutations skip the copy.
      if (!((bitField0_ & 0x00000001) != 0)) {
        collectionrelationtypes_ = new java.util.ArrayList<CollectionRelationType>(collectionrelationtypes_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested-builder accessor is called; once set, collectionrelationtypes_ is null
     * and every accessor routes through this object instead.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder> collectionrelationtypesBuilder_;

    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public java.util.List<CollectionRelationType> getCollectionrelationtypesList() {
      if (collectionrelationtypesBuilder_ == null) {
        // The owned list is wrapped so callers cannot bypass the copy-on-write tracking by
        // mutating it directly.
        return java.util.Collections.unmodifiableList(collectionrelationtypes_);
      } else {
        return collectionrelationtypesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public int getCollectionrelationtypesCount() {
      if (collectionrelationtypesBuilder_ == null) {
        return collectionrelationtypes_.size();
      } else {
        return collectionrelationtypesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public CollectionRelationType getCollectionrelationtypes(int index) {
      if (collectionrelationtypesBuilder_ == null) {
        return collectionrelationtypes_.get(index);
      } else {
        return collectionrelationtypesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder setCollectionrelationtypes(
        int index, CollectionRelationType value) {
      if (collectionrelationtypesBuilder_ == null) {
        // A null entry is rejected before the list is touched, so the list never holds null in
        // plain-list mode.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationtypesIsMutable();
        // set replaces an existing slot, so index must already be in 0..count-1 or the list
        // throws.
        collectionrelationtypes_.set(index, value);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder setCollectionrelationtypes(
        int index, CollectionRelationType.Builder builderForValue) {
      if (collectionrelationtypesBuilder_ == null) {
        ensureCollectionrelationtypesIsMutable();
        // The builder is built at call time, so later edits to builderForValue are not seen in
        // this list.
        collectionrelationtypes_.set(index, builderForValue.build());
        onChanged();
      } else {
        collectionrelationtypesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder addCollectionrelationtypes(CollectionRelationType value) {
      if (collectionrelationtypesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationtypesIsMutable();
        // onChanged after the mutation notifies any parent builder that this one is now dirty.
        collectionrelationtypes_.add(value);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder addCollectionrelationtypes(
        int index, CollectionRelationType value) {
      if (collectionrelationtypesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationtypesIsMutable();
        // Inserting at index shifts the entry there and all later ones up by one; index may equal
        // count to append.
        collectionrelationtypes_.add(index, value);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder addCollectionrelationtypes(
        CollectionRelationType.Builder builderForValue) {
      if (collectionrelationtypesBuilder_ == null) {
        ensureCollectionrelationtypesIsMutable();
        collectionrelationtypes_.add(builderForValue.build());
        onChanged();
      } else {
        collectionrelationtypesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder addCollectionrelationtypes(
        int index, CollectionRelationType.Builder builderForValue) {
      if (collectionrelationtypesBuilder_ == null) {
        ensureCollectionrelationtypesIsMutable();
        collectionrelationtypes_.add(index, builderForValue.build());
        onChanged();
      } else {
        collectionrelationtypesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder addAllCollectionrelationtypes(
        Iterable<? extends CollectionRelationType> values) {
      if (collectionrelationtypesBuilder_ == null) {
        ensureCollectionrelationtypesIsMutable();
        // Appends the values in iteration order after making sure the list is owned.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, collectionrelationtypes_);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder clearCollectionrelationtypes() {
      if (collectionrelationtypesBuilder_ == null) {
        // The list is replaced rather than emptied in place, because it may be the one a built
        // message is still using.
        collectionrelationtypes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public Builder removeCollectionrelationtypes(int index) {
      if (collectionrelationtypesBuilder_ == null) {
        ensureCollectionrelationtypesIsMutable();
        // Removing shifts later entries down by one, so their indexes drop by one.
        collectionrelationtypes_.remove(index);
        onChanged();
      } else {
        collectionrelationtypesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public CollectionRelationType.Builder getCollectionrelationtypesBuilder(
        int index) {
      // Asking for an entry's builder switches the Builder into field-builder mode for good; the
      // plain list is no longer used afterwards.
      return getCollectionrelationtypesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public CollectionRelationTypeOrBuilder getCollectionrelationtypesOrBuilder(
        int index) {
      if (collectionrelationtypesBuilder_ == null) {
        return collectionrelationtypes_.get(index);  } else {
        return collectionrelationtypesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public java.util.List<? extends CollectionRelationTypeOrBuilder> 
         getCollectionrelationtypesOrBuilderList() {
      // Returns live message-or-builder views in field-builder mode, or a read-only view of the
      // plain list otherwise.
      if (collectionrelationtypesBuilder_ != null) {
        return collectionrelationtypesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(collectionrelationtypes_);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public CollectionRelationType.Builder addCollectionrelationtypesBuilder() {
      // Appends a default CollectionRelationType and returns its builder; edits to it appear in
      // the list at the next build.
      return getCollectionrelationtypesFieldBuilder().addBuilder(
          CollectionRelationType.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public CollectionRelationType.Builder addCollectionrelationtypesBuilder(
        int index) {
      return getCollectionrelationtypesFieldBuilder().addBuilder(
          index, CollectionRelationType.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
     */
    public java.util.List<CollectionRelationType.Builder> 
         getCollectionrelationtypesBuilderList() {
      return getCollectionrelationtypesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder> 
        getCollectionrelationtypesFieldBuilder() {
      if (collectionrelationtypesBuilder_ == null) {
        // The field builder receives the current list and whether it is owned, so it knows if it
        // must copy before mutating, plus the parent for change notices and the current clean
        // state.
        collectionrelationtypesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CollectionRelationType, CollectionRelationType.Builder, CollectionRelationTypeOrBuilder>(
                collectionrelationtypes_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list leaves the field builder as the only place the entries live, so
        // no code can read a stale copy.
        collectionrelationtypes_ = null;
      }
      return collectionrelationtypesBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.CollectionRelationTypeResult)
  }

  // @@protoc_insertion_point(class_scope:proto.CollectionRelationTypeResult)
  private static final CollectionRelationTypeResult DEFAULT_INSTANCE;
  static {
    // The default instance holds the empty list and is the starting point for newBuilder.
    DEFAULT_INSTANCE = new CollectionRelationTypeResult();
  }

  public static CollectionRelationTypeResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CollectionRelationTypeResult>
      PARSER = new com.google.protobuf.AbstractParser<CollectionRelationTypeResult>() {
    @java.lang.Override
    public CollectionRelationTypeResult parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse uses its own Builder, so the shared PARSER holds no state between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly read message is attached to the exception, so callers can inspect what was
        // decoded before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-field failure is turned into a protocol exception, so callers only need to
        // handle one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other read error is wrapped in the same exception type and also carries the partial
        // message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the parse methods on AbstractParser apply
      // that check after this returns.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the same PARSER instance used by every static parseFrom method above.
   */
  public static com.google.protobuf.Parser<CollectionRelationTypeResult> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<CollectionRelationTypeResult> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public CollectionRelationTypeResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
