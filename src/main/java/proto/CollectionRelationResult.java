/*
 * Holds a protobuf message with one repeated field, a list of CollectionRelation entries, and
 * provides ways to parse it, build it and get its shared empty default. Parsing goes through
 * PARSER, which makes a Builder, merges the wire input into it and returns buildPartial. The
 * Builder keeps the list in one of two modes. In the first it is a plain list, and bit 0x1 of
 * bitField0_ marks whether the builder owns a mutable copy. In the second a RepeatedFieldBuilder
 * is created on the first request for nested builders, and every accessor then goes through it.
 * buildPartial hands the finished list to a new message, so later builder edits must copy before
 * writing.
 */
package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code proto.CollectionRelationResult}
 */
public final class CollectionRelationResult extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:proto.CollectionRelationResult)
    CollectionRelationResultOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime on the classpath accepts the
    // version numbers given here; if it does not, class initialization fails instead of parsing
    // wrong data later.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      27,
      2,
      /* suffix= */ "",
      CollectionRelationResult.class.getName());
  }
  // Use CollectionRelationResult.newBuilder() to construct.
  private CollectionRelationResult(GeneratedMessage.Builder<?> builder) {
    // Only the superclass state is set here; buildPartialRepeatedFields fills collectionrelations_
    // right after this constructor returns.
    super(builder);
  }
  private CollectionRelationResult() {
    // Used only for DEFAULT_INSTANCE, so an empty message has an empty list instead of null, and
    // every getter below works on it without a null check.
    collectionrelations_ = Collections.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Igdbproto.internal_static_proto_CollectionRelationResult_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for both the message and Builder classes on first use,
    // so descriptor-based access to field 1 works on either.
    return Igdbproto.internal_static_proto_CollectionRelationResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CollectionRelationResult.class, Builder.class);
  }

  /**
   * Tag number of the list on the wire; it must match the schema, or encoded data will not
   * round-trip.
   */
  public static final int COLLECTIONRELATIONS_FIELD_NUMBER = 1;
  /**
   * In a built message this is the shared empty list, an unmodifiable wrapper set by
   * buildPartialRepeatedFields, or the list from the field builder; the getters return it directly
   * without copying.
   */
  @SuppressWarnings("serial")
  private List<CollectionRelation> collectionrelations_;
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  @Override
  public List<CollectionRelation> getCollectionrelationsList() {
    return collectionrelations_;
  }
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  @Override
  public List<? extends CollectionRelationOrBuilder>
      getCollectionrelationsOrBuilderList() {
    // The same list is returned under a wildcard type, which works because each CollectionRelation
    // is also a CollectionRelationOrBuilder.
    return collectionrelations_;
  }
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  @Override
  public int getCollectionrelationsCount() {
    return collectionrelations_.size();
  }
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  @Override
  public CollectionRelation getCollectionrelations(int index) {
    // An index outside 0 to count minus one makes List.get throw IndexOutOfBoundsException; there
    // is no default value.
    return collectionrelations_.get(index);
  }
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  @Override
  public CollectionRelationOrBuilder getCollectionrelationsOrBuilder(
      int index) {
    return collectionrelations_.get(index);
  }

  public static CollectionRelationResult parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-based overloads all delegate to PARSER, so malformed input comes back as
    // InvalidProtocolBufferException carrying whatever part was read.
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationResult parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelationResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelationResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CollectionRelationResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CollectionRelationResult parseFrom(InputStream input)
      throws IOException {
    // The stream overloads use parseWithIOException, so an I/O failure on the stream reaches the
    // caller as IOException and not wrapped.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static CollectionRelationResult parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CollectionRelationResult parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages written
    // back to back on one stream can be read one at a time.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static CollectionRelationResult parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CollectionRelationResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static CollectionRelationResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance gives an empty Builder, because toBuilder skips merging
    // for DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CollectionRelationResult prototype) {
    // Merging a prototype appends its entries to the list, so the builder begins as a copy of the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the empty default would add nothing, so a fresh Builder is returned directly for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is kept so that edits in this nested builder can be reported to the enclosing
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.CollectionRelationResult}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.CollectionRelationResult)
      CollectionRelationResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_CollectionRelationResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_CollectionRelationResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CollectionRelationResult.class, Builder.class);
    }

    // Construct using proto.CollectionRelationResult.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets the list in whichever mode is active; once a field builder exists it is cleared and
      // kept, and collectionrelations_ stays null.
      super.clear();
      bitField0_ = 0;
      if (collectionrelationsBuilder_ == null) {
        collectionrelations_ = Collections.emptyList();
      } else {
        collectionrelations_ = null;
        collectionrelationsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_CollectionRelationResult_descriptor;
    }

    @Override
    public CollectionRelationResult getDefaultInstanceForType() {
      return CollectionRelationResult.getDefaultInstance();
    }

    @Override
    public CollectionRelationResult build() {
      // buildPartial is called first and the isInitialized check is inherited; a failure raises
      // UninitializedMessageException with the partly built result.
      CollectionRelationResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CollectionRelationResult buildPartial() {
      // The message is built from this builder and then gets the list; after this the builder and
      // the message may share one list object.
      CollectionRelationResult result = new CollectionRelationResult(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(CollectionRelationResult result) {
      if (collectionrelationsBuilder_ == null) {
        // If the builder owns a mutable ArrayList, it is wrapped unmodifiable and the ownership
        // bit is cleared. For example, add A and build, and the message gets [A]; a later add B
        // copies into a new list [A, B], so the message still sees [A].
        if (((bitField0_ & 0x00000001) != 0)) {
          collectionrelations_ = Collections.unmodifiableList(collectionrelations_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.collectionrelations_ = collectionrelations_;
      } else {
        // In field-builder mode the list handed over comes from the RepeatedFieldBuilder, which
        // builds each nested entry.
        result.collectionrelations_ = collectionrelationsBuilder_.build();
      }
    }

    private void buildPartial0(CollectionRelationResult result) {
    }

    /**
     * Bit 0x1 set means collectionrelations_ is an ArrayList this builder alone owns and may
     * change in place; clear means it may be shared or immutable.
     */
    private int bitField0_;

    /**
     * Starts out sharing the immutable empty list; the first change makes a private copy through
     * ensureCollectionrelationsIsMutable.
     */
    private List<CollectionRelation> collectionrelations_ =
      Collections.emptyList();
    private void ensureCollectionrelationsIsMutable() {
      // Copy-on-write: the copy is made once per ownership period, so repeated adds after the
      // first do not copy again.
      if (!((bitField0_ & 0x00000001) != 0)) {
        collectionrelations_ = new ArrayList<CollectionRelation>(collectionrelations_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until getCollectionrelationsFieldBuilder is first called; from then on
     * collectionrelations_ is null and each method here goes through this object instead.
     */
    private RepeatedFieldBuilder<
        CollectionRelation, CollectionRelation.Builder, CollectionRelationOrBuilder> collectionrelationsBuilder_;

    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    @Override
    public List<CollectionRelation> getCollectionrelationsList() {
      if (collectionrelationsBuilder_ == null) {
        // Wrapped so callers cannot change the list behind the ownership bit; a later
        // copy-on-write replaces the list this view wraps.
        return Collections.unmodifiableList(collectionrelations_);
      } else {
        return collectionrelationsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    @Override
    public int getCollectionrelationsCount() {
      if (collectionrelationsBuilder_ == null) {
        return collectionrelations_.size();
      } else {
        return collectionrelationsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    @Override
    public CollectionRelation getCollectionrelations(int index) {
      if (collectionrelationsBuilder_ == null) {
        return collectionrelations_.get(index);
      } else {
        return collectionrelationsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder setCollectionrelations(
        int index, CollectionRelation value) {
      if (collectionrelationsBuilder_ == null) {
        // A null element is rejected before the list is touched, so a failed call leaves the
        // builder unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationsIsMutable();
        // The index must be in the range 0 to size minus one; ArrayList.set throws otherwise.
        collectionrelations_.set(index, value);
        onChanged();
      } else {
        collectionrelationsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder setCollectionrelations(
        int index, CollectionRelation.Builder builderForValue) {
      if (collectionrelationsBuilder_ == null) {
        ensureCollectionrelationsIsMutable();
        // The given builder is built at once, so later edits to builderForValue do not reach this
        // list.
        collectionrelations_.set(index, builderForValue.build());
        onChanged();
      } else {
        collectionrelationsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder addCollectionrelations(CollectionRelation value) {
      if (collectionrelationsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationsIsMutable();
        collectionrelations_.add(value);
        onChanged();
      } else {
        collectionrelationsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder addCollectionrelations(
        int index, CollectionRelation value) {
      if (collectionrelationsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCollectionrelationsIsMutable();
        // Here the index may equal the size, which appends; for example, index 2 on a two-element
        // list adds at the end.
        collectionrelations_.add(index, value);
        onChanged();
      } else {
        collectionrelationsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder addCollectionrelations(
        CollectionRelation.Builder builderForValue) {
      if (collectionrelationsBuilder_ == null) {
        ensureCollectionrelationsIsMutable();
        collectionrelations_.add(builderForValue.build());
        onChanged();
      } else {
        collectionrelationsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder addCollectionrelations(
        int index, CollectionRelation.Builder builderForValue) {
      if (collectionrelationsBuilder_ == null) {
        ensureCollectionrelationsIsMutable();
        collectionrelations_.add(index, builderForValue.build());
        onChanged();
      } else {
        collectionrelationsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder addAllCollectionrelations(
        Iterable<? extends CollectionRelation> values) {
      if (collectionrelationsBuilder_ == null) {
        ensureCollectionrelationsIsMutable();
        // Elements of values are copied into the list that ensureCollectionrelationsIsMutable has
        // just made mutable, in iteration order.
        AbstractMessageLite.Builder.addAll(
            values, collectionrelations_);
        onChanged();
      } else {
        collectionrelationsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder clearCollectionrelations() {
      if (collectionrelationsBuilder_ == null) {
        // Goes back to the shared empty list and drops ownership, so no copy is made until the
        // next change.
        collectionrelations_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        collectionrelationsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public Builder removeCollectionrelations(int index) {
      if (collectionrelationsBuilder_ == null) {
        ensureCollectionrelationsIsMutable();
        // The list is made mutable first, so an index removed here never changes a list already
        // handed to a built message.
        collectionrelations_.remove(index);
        onChanged();
      } else {
        collectionrelationsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public CollectionRelation.Builder getCollectionrelationsBuilder(
        int index) {
      // Asking for an element builder switches the field into field-builder mode for good; clear
      // keeps that mode.
      return getCollectionrelationsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    @Override
    public CollectionRelationOrBuilder getCollectionrelationsOrBuilder(
        int index) {
      if (collectionrelationsBuilder_ == null) {
        return collectionrelations_.get(index);
      } else {
        return collectionrelationsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    @Override
    public List<? extends CollectionRelationOrBuilder>
         getCollectionrelationsOrBuilderList() {
      if (collectionrelationsBuilder_ != null) {
        return collectionrelationsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(collectionrelations_);
      }
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public CollectionRelation.Builder addCollectionrelationsBuilder() {
      // Appends a builder seeded with the empty CollectionRelation; edits made to it show up in
      // this builder's list until build.
      return getCollectionrelationsFieldBuilder().addBuilder(
          CollectionRelation.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public CollectionRelation.Builder addCollectionrelationsBuilder(
        int index) {
      return getCollectionrelationsFieldBuilder().addBuilder(
          index, CollectionRelation.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
     */
    public List<CollectionRelation.Builder>
         getCollectionrelationsBuilderList() {
      return getCollectionrelationsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        CollectionRelation, CollectionRelation.Builder, CollectionRelationOrBuilder>
        getCollectionrelationsFieldBuilder() {
      if (collectionrelationsBuilder_ == null) {
        // Gives the current list, its ownership flag, the parent for change notices and the
        // current clean state to the new field builder, so it can keep using the list without
        // copying it.
        collectionrelationsBuilder_ = new RepeatedFieldBuilder<
            CollectionRelation, CollectionRelation.Builder, CollectionRelationOrBuilder>(
                collectionrelations_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Set to null so that no method reads the old plain list after the field builder has taken
        // it over.
        collectionrelations_ = null;
      }
      return collectionrelationsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.CollectionRelationResult)
  }

  // @@protoc_insertion_point(class_scope:proto.CollectionRelationResult)
  private static final CollectionRelationResult DEFAULT_INSTANCE;
  static {
    // Made with the private no-argument constructor, so it holds the empty list; newBuilder and
    // toBuilder treat it as the starting point.
    DEFAULT_INSTANCE = new CollectionRelationResult();
  }

  public static CollectionRelationResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<CollectionRelationResult>
      PARSER = new AbstractParser<CollectionRelationResult>() {
    @Override
    public CollectionRelationResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each failure path below attaches buildPartial of what was read so far, so callers can see
      // the entries decoded before the error.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing required value in a nested entry is reported as
        // InvalidProtocolBufferException, keeping one exception type for parse errors.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure while reading is wrapped the same way, with the partial message
        // attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check here; the parseFrom methods of AbstractParser
      // run that check on the result afterwards.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the single shared parser that every static parseFrom and parseDelimitedFrom above
   * delegates to.
   */
  public static Parser<CollectionRelationResult> parser() {
    return PARSER;
  }

  @Override
  public Parser<CollectionRelationResult> getParserForType() {
    return PARSER;
  }

  @Override
  public CollectionRelationResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
