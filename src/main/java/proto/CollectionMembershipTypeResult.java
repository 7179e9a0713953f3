/*
 * Holds one repeated field, a list of CollectionMembershipType messages, as an immutable message
 * with a Builder for making and editing it and a shared PARSER for reading it from bytes. Every
 * parseFrom and parseDelimitedFrom call goes through PARSER, which merges input into a fresh
 * Builder and returns buildPartial. The Builder stores the list in one of two ways: a plain
 * java.util.List whose mutability is tracked by bit 0x1 of bitField0_, or a RepeatedFieldBuilder
 * that takes over once nested element builders are requested. Each Builder accessor checks which
 * of the two is active, and after the switch the plain list is null.
 */
package proto;

/**
 * Protobuf type {@code proto.CollectionMembershipTypeResult}
 */
public final class CollectionMembershipTypeResult extends
        com.google.protobuf.GeneratedMessage
        implements CollectionMembershipTypeResultOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs when the class is first loaded and checks the protobuf runtime on the classpath against
    // the gencode version numbers listed here; if they are incompatible it throws, so the class
    // cannot be initialised.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 2,
      /* suffix= */ "",
      CollectionMembershipTypeResult.class.getName());
  }
  // Use CollectionMembershipTypeResult.newBuilder() to construct.
  private CollectionMembershipTypeResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The list field is not set here; buildPartialRepeatedFields assigns it on the new instance
    // right after this constructor returns.
    super(builder);
  }
  private CollectionMembershipTypeResult() {
    // Used only to create DEFAULT_INSTANCE; starting with the shared empty list means the getters
    // never see null.
    collectionmembershiptypes_ = java.util.Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Igdbproto.internal_static_proto_CollectionMembershipTypeResult_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and its Builder on first use, so reflection-based
    // field access works without extra setup.
    return Igdbproto.internal_static_proto_CollectionMembershipTypeResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CollectionMembershipTypeResult.class, CollectionMembershipTypeResult.Builder.class);
  }

  /**
   * Tag number 1 identifies this repeated field on the wire and in the descriptor.
   */
  public static final int COLLECTIONMEMBERSHIPTYPES_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<CollectionMembershipType> collectionmembershiptypes_;
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  @Override
  public java.util.List<CollectionMembershipType> getCollectionmembershiptypesList() {
    // Returns the stored list itself; in a message built by the Builder it is either the shared
    // empty list, an unmodifiable wrapper or the list built by RepeatedFieldBuilder, so callers
    // cannot change the message through it.
    return collectionmembershiptypes_;
  }
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  @Override
  public java.util.List<? extends CollectionMembershipTypeOrBuilder>
      getCollectionmembershiptypesOrBuilderList() {
    // Same object as the typed list; the wildcard type is enough because every
    // CollectionMembershipType is also a CollectionMembershipTypeOrBuilder.
    return collectionmembershiptypes_;
  }
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  @Override
  public int getCollectionmembershiptypesCount() {
    return collectionmembershiptypes_.size();
  }
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  @Override
  public CollectionMembershipType getCollectionmembershiptypes(int index) {
    // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the underlying
    // list.
    return collectionmembershiptypes_.get(index);
  }
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  @Override
  public CollectionMembershipTypeOrBuilder getCollectionmembershiptypesOrBuilder(
      int index) {
    return collectionmembershiptypes_.get(index);
  }

  /**
   * The byte-source overloads hand the data straight to PARSER, which throws
   * InvalidProtocolBufferException on malformed input or if the result fails its initialization
   * check.
   */
  public static CollectionMembershipTypeResult parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionMembershipTypeResult parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionMembershipTypeResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionMembershipTypeResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionMembershipTypeResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionMembershipTypeResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionMembershipTypeResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads use parseWithIOException so a failure to read from the stream surfaces
    // as a plain IOException instead of being wrapped as a protocol error.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionMembershipTypeResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CollectionMembershipTypeResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages
    // written one after another with writeDelimitedTo can be read back in order from one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CollectionMembershipTypeResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static CollectionMembershipTypeResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CollectionMembershipTypeResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the no-merge branch below, so this returns an empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CollectionMembershipTypeResult prototype) {
    // Starts from an empty Builder and copies every element of prototype's list into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so a bare Builder is returned for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // A Builder with a parent reports its changes to that parent through onChanged, which is how
    // an edit to a nested builder marks the enclosing builder dirty.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.CollectionMembershipTypeResult}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder>
      implements CollectionMembershipTypeResultOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_CollectionMembershipTypeResult_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_CollectionMembershipTypeResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CollectionMembershipTypeResult.class, CollectionMembershipTypeResult.Builder.class);
    }

    // Construct using CollectionMembershipTypeResult.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Both storage modes are reset: the plain list goes back to the shared empty list, or the
      // field builder is emptied and stays in charge.
      super.clear();
      bitField0_ = 0;
      if (collectionmembershiptypesBuilder_ == null) {
        collectionmembershiptypes_ = java.util.Collections.emptyList();
      } else {
        // In field-builder mode the field builder owns the elements, so the plain list must stay
        // null for the branches in every accessor to be correct.
        collectionmembershiptypes_ = null;
        collectionmembershiptypesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_CollectionMembershipTypeResult_descriptor;
    }

    @Override
    public CollectionMembershipTypeResult getDefaultInstanceForType() {
      return CollectionMembershipTypeResult.getDefaultInstance();
    }

    @Override
    public CollectionMembershipTypeResult build() {
      // build is buildPartial plus the initialization check; if any element reports itself
      // uninitialised, an UninitializedMessageException is thrown instead of a result.
      CollectionMembershipTypeResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CollectionMembershipTypeResult buildPartial() {
      CollectionMembershipTypeResult result = new CollectionMembershipTypeResult(this);
      // The list is handed to the message before onBuilt runs, so the message always leaves this
      // method with its field set.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Tells the builder framework a message has been produced so later edits are reported to the
      // parent again.
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(CollectionMembershipTypeResult result) {
      if (collectionmembershiptypesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Freezing the list lets the message and this Builder share it. Clearing bit 0x1 makes
          // the next edit copy it first. For example, add two elements (bit set, ArrayList of size
          // 2), build, then add a third: ensureCollectionmembershiptypesIsMutable copies the two
          // into a new ArrayList, so the built message still has 2 elements and the Builder has 3.
          collectionmembershiptypes_ = java.util.Collections.unmodifiableList(collectionmembershiptypes_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.collectionmembershiptypes_ = collectionmembershiptypes_;
      } else {
        // In field-builder mode the field builder produces its own immutable list of built
        // elements.
        result.collectionmembershiptypes_ = collectionmembershiptypesBuilder_.build();
      }
    }

    private void buildPartial0(CollectionMembershipTypeResult result) {
    }

    /**
     * Bit 0x1 set means collectionmembershiptypes_ is an ArrayList owned only by this Builder and
     * may be changed in place; cleared means it may be shared and must be copied first.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list, which is never written to, because the first edit
     * copies it.
     */
    private java.util.List<CollectionMembershipType> collectionmembershiptypes_ =
      java.util.Collections.emptyList();
    private void ensureCollectionmembershiptypesIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copy-on-write: the current contents, possibly shared with a built message or the empty
        // list, are copied into a new ArrayList before the first change.
        collectionmembershiptypes_ = new java.util.ArrayList<CollectionMembershipType>(collectionmembershiptypes_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested element builder is first requested; once created it holds the elements
     * for the rest of this Builder's life, including after clear.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CollectionMembershipType, CollectionMembershipType.Builder, CollectionMembershipTypeOrBuilder> collectionmembershiptypesBuilder_;

    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public java.util.List<CollectionMembershipType> getCollectionmembershiptypesList() {
      if (collectionmembershiptypesBuilder_ == null) {
        // Wrapped as unmodifiable so callers cannot change the Builder's list without going
        // through the methods that call onChanged.
        return java.util.Collections.unmodifiableList(collectionmembershiptypes_);
      } else {
        return collectionmembershiptypesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public int getCollectionmembershiptypesCount() {
      if (collectionmembershiptypesBuilder_ == null) {
        return collectionmembershiptypes_.size();
      } else {
        return collectionmembershiptypesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public CollectionMembershipType getCollectionmembershiptypes(int index) {
      if (collectionmembershiptypesBuilder_ == null) {
        return collectionmembershiptypes_.get(index);
      } else {
        return collectionmembershiptypesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder setCollectionmembershiptypes(
        int index, CollectionMembershipType value) {
      if (collectionmembershiptypesBuilder_ == null) {
        // The plain ArrayList would accept null, so null is rejected here explicitly to keep null
        // elements out of the message.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionmembershiptypesIsMutable();
        collectionmembershiptypes_.set(index, value);
        // Notifies the parent builder, if there is one, that this Builder's content changed.
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder setCollectionmembershiptypes(
        int index, CollectionMembershipType.Builder builderForValue) {
      if (collectionmembershiptypesBuilder_ == null) {
        ensureCollectionmembershiptypesIsMutable();
        // builderForValue is built once at this point; later changes to that builder do not reach
        // the stored element.
        collectionmembershiptypes_.set(index, builderForValue.build());
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder addCollectionmembershiptypes(CollectionMembershipType value) {
      if (collectionmembershiptypesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionmembershiptypesIsMutable();
        collectionmembershiptypes_.add(value);
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder addCollectionmembershiptypes(
        int index, CollectionMembershipType value) {
      if (collectionmembershiptypesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionmembershiptypesIsMutable();
        // Inserts before the element now at index, shifting later ones right; index may range from
        // 0 to the current count, where it appends.
        collectionmembershiptypes_.add(index, value);
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder addCollectionmembershiptypes(
        CollectionMembershipType.Builder builderForValue) {
      if (collectionmembershiptypesBuilder_ == null) {
        ensureCollectionmembershiptypesIsMutable();
        collectionmembershiptypes_.add(builderForValue.build());
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder addCollectionmembershiptypes(
        int index, CollectionMembershipType.Builder builderForValue) {
      if (collectionmembershiptypesBuilder_ == null) {
        ensureCollectionmembershiptypesIsMutable();
        collectionmembershiptypes_.add(index, builderForValue.build());
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder addAllCollectionmembershiptypes(
        Iterable<? extends CollectionMembershipType> values) {
      if (collectionmembershiptypesBuilder_ == null) {
        ensureCollectionmembershiptypesIsMutable();
        // The library addAll throws NullPointerException if any element of values is null, so no
        // null element ends up stored.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, collectionmembershiptypes_);
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder clearCollectionmembershiptypes() {
      if (collectionmembershiptypesBuilder_ == null) {
        // Going back to the shared empty list and clearing the bit means the next add copies into
        // a fresh ArrayList instead of writing to the shared one.
        collectionmembershiptypes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public Builder removeCollectionmembershiptypes(int index) {
      if (collectionmembershiptypesBuilder_ == null) {
        ensureCollectionmembershiptypesIsMutable();
        // Removes one element and shifts the later ones left; an index outside the list throws
        // IndexOutOfBoundsException.
        collectionmembershiptypes_.remove(index);
        onChanged();
      } else {
        collectionmembershiptypesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public CollectionMembershipType.Builder getCollectionmembershiptypesBuilder(
        int index) {
      // Calling this switches the Builder permanently to field-builder mode; the returned builder
      // is live, so changes to it appear in the next build.
      return getCollectionmembershiptypesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public CollectionMembershipTypeOrBuilder getCollectionmembershiptypesOrBuilder(
        int index) {
      if (collectionmembershiptypesBuilder_ == null) {
        // In plain mode the stored message is returned; in field-builder mode it may be a live
        // builder for that element.
        return collectionmembershiptypes_.get(index);  } else {
        return collectionmembershiptypesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public java.util.List<? extends CollectionMembershipTypeOrBuilder>
         getCollectionmembershiptypesOrBuilderList() {
      if (collectionmembershiptypesBuilder_ != null) {
        // In field-builder mode the list may mix built messages and live builders, depending on
        // which elements have had builders requested.
        return collectionmembershiptypesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(collectionmembershiptypes_);
      }
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public CollectionMembershipType.Builder addCollectionmembershiptypesBuilder() {
      // Appends a new element that starts as the CollectionMembershipType default instance and
      // returns its live builder for filling in.
      return getCollectionmembershiptypesFieldBuilder().addBuilder(
          CollectionMembershipType.getDefaultInstance());
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public CollectionMembershipType.Builder addCollectionmembershiptypesBuilder(
        int index) {
      // Like the method above, but inserts the new element at index instead of appending it.
      return getCollectionmembershiptypesFieldBuilder().addBuilder(
          index, CollectionMembershipType.getDefaultInstance());
    }
    /**
     * <pre>
     * *
     * The list of collection memberships types
     * </pre>
     *
     * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
     */
    public java.util.List<CollectionMembershipType.Builder>
         getCollectionmembershiptypesBuilderList() {
      // Returns live builders for every element, which forces each element into builder form
      // inside the field builder.
      return getCollectionmembershiptypesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CollectionMembershipType, CollectionMembershipType.Builder, CollectionMembershipTypeOrBuilder>
        getCollectionmembershiptypesFieldBuilder() {
      if (collectionmembershiptypesBuilder_ == null) {
        // The field builder takes the current list, whether this Builder already owns it (bit
        // 0x1), the parent to notify on changes and whether the Builder is clean, so it knows if
        // the list must be copied before any edit.
        collectionmembershiptypesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CollectionMembershipType, CollectionMembershipType.Builder, CollectionMembershipTypeOrBuilder>(
                collectionmembershiptypes_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // From here on only the field builder holds the elements; the null is what the mode checks
        // in the accessors test.
        collectionmembershiptypes_ = null;
      }
      return collectionmembershiptypesBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.CollectionMembershipTypeResult)
  }

  // @@protoc_insertion_point(class_scope:proto.CollectionMembershipTypeResult)
  private static final CollectionMembershipTypeResult DEFAULT_INSTANCE;
  static {
    // Static initialisers run in order, so the runtime version check above finishes before the
    // default instance is created.
    DEFAULT_INSTANCE = new CollectionMembershipTypeResult();
  }

  public static CollectionMembershipTypeResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CollectionMembershipTypeResult>
      PARSER = new com.google.protobuf.AbstractParser<CollectionMembershipTypeResult>() {
    @Override
    public CollectionMembershipTypeResult parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly read message is attached to the exception so callers can inspect whatever was
        // read before the error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An initialization failure during merge is turned into InvalidProtocolBufferException so
        // every parse method reports one kind of error.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check here; the parseFrom methods of AbstractParser
      // run that check on the returned message.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<CollectionMembershipTypeResult> parser() {
    // One shared stateless PARSER instance serves every static parse method and every caller.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CollectionMembershipTypeResult> getParserForType() {
    return PARSER;
  }

  @Override
  public CollectionMembershipTypeResult getDefaultInstanceForType() {
    // The same immutable DEFAULT_INSTANCE is returned every time, so it can be compared by
    // reference, as toBuilder does.
    return DEFAULT_INSTANCE;
  }

}
