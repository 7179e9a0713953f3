/*
 * Defines an immutable protobuf message that holds one repeated field of PlatformVersionCompany
 * entries, along with a mutable Builder and a static parser. Parsing runs from any parseFrom
 * overload into PARSER, which merges the input into a fresh Builder and returns its buildPartial
 * result. The Builder stores the entries in one of two ways. At first it uses a plain list, copied
 * before its first change and tracked by bit 0 of bitField0_. Once a nested builder is requested,
 * the entries move into a RepeatedFieldBuilder and the plain list is set to null. The static
 * initializer checks the protobuf runtime version before it creates DEFAULT_INSTANCE, which every
 * newBuilder call starts from.
 */
package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf type {@code proto.PlatformVersionCompanyResult}
 */
public  final class PlatformVersionCompanyResult extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:proto.PlatformVersionCompanyResult)
    PlatformVersionCompanyResultOrBuilder {
private static final long serialVersionUID = 0L;
  // Use PlatformVersionCompanyResult.newBuilder() to construct.
  private PlatformVersionCompanyResult(GeneratedMessage.Builder<?> builder) {
    // Only the superclass state is set here; buildPartialRepeatedFields fills
    // platformversioncompanies_ right after this constructor returns.
    super(builder);
  }
  /**
   * Private and called only to create DEFAULT_INSTANCE; the empty list means getters on the
   * default message return zero entries instead of hitting null.
   */
  private PlatformVersionCompanyResult() {
    platformversioncompanies_ = java.util.Collections.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Igdbproto.internal_static_proto_PlatformVersionCompanyResult_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized sets up the reflection accessors for the message and Builder
    // classes, so reflective field access works on both.
    return Igdbproto.internal_static_proto_PlatformVersionCompanyResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PlatformVersionCompanyResult.class, Builder.class);
  }

  /**
   * This is the tag number the field uses on the wire, so it must match the number in the .proto
   * definition.
   */
  public static final int PLATFORMVERSIONCOMPANIES_FIELD_NUMBER = 1;
  /**
   * In a built message this holds the shared empty list, a list the builder wrapped as
   * unmodifiable, or the list produced by the field builder.
   */
  @SuppressWarnings("serial")
  private List<PlatformVersionCompany> platformversioncompanies_;
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  @Override
  public List<PlatformVersionCompany> getPlatformversioncompaniesList() {
    // The stored list is returned directly and not copied here.
    return platformversioncompanies_;
  }
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  @Override
  public List<? extends PlatformVersionCompanyOrBuilder>
      getPlatformversioncompaniesOrBuilderList() {
    // The same list object serves as the OrBuilder view, because every PlatformVersionCompany is
    // also a PlatformVersionCompanyOrBuilder.
    return platformversioncompanies_;
  }
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  @Override
  public int getPlatformversioncompaniesCount() {
    return platformversioncompanies_.size();
  }
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  @Override
  public PlatformVersionCompany getPlatformversioncompanies(int index) {
    // Throws IndexOutOfBoundsException unless 0 <= index < getPlatformversioncompaniesCount().
    return platformversioncompanies_.get(index);
  }
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  @Override
  public PlatformVersionCompanyOrBuilder getPlatformversioncompaniesOrBuilder(
      int index) {
    return platformversioncompanies_.get(index);
  }

  /**
   * Each in-memory overload hands its input to PARSER and throws InvalidProtocolBufferException
   * when the bytes are malformed.
   */
  public static PlatformVersionCompanyResult parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlatformVersionCompanyResult parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformVersionCompanyResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlatformVersionCompanyResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformVersionCompanyResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlatformVersionCompanyResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformVersionCompanyResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // parseWithIOException lets real stream failures surface as IOException, kept apart from parse
    // errors.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static PlatformVersionCompanyResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static PlatformVersionCompanyResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length and then only that many bytes, so several
    // messages can be read one after another from one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static PlatformVersionCompanyResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PlatformVersionCompanyResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static PlatformVersionCompanyResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from DEFAULT_INSTANCE takes the cheap branch of toBuilder and gives an empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PlatformVersionCompanyResult prototype) {
    // The merge appends the prototype's entries to the new builder's list.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A parent-aware builder lets changes in a nested builder be reported up to the enclosing
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.PlatformVersionCompanyResult}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.PlatformVersionCompanyResult)
      PlatformVersionCompanyResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_PlatformVersionCompanyResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_PlatformVersionCompanyResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PlatformVersionCompanyResult.class, Builder.class);
    }

    // Construct using proto.PlatformVersionCompanyResult.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      // The parent is kept by the superclass so that onChanged notifications travel upward.
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      // In list mode the builder returns to the shared empty list. Once a field builder exists, it
      // still owns the entries, so it is cleared in place and the plain list stays null.
      if (platformversioncompaniesBuilder_ == null) {
        platformversioncompanies_ = java.util.Collections.emptyList();
      } else {
        platformversioncompanies_ = null;
        platformversioncompaniesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_PlatformVersionCompanyResult_descriptor;
    }

    @Override
    public PlatformVersionCompanyResult getDefaultInstanceForType() {
      return PlatformVersionCompanyResult.getDefaultInstance();
    }

    @Override
    public PlatformVersionCompanyResult build() {
      // buildPartial runs first; the isInitialized check then decides whether the result is
      // returned or an UninitializedMessageException is thrown.
      PlatformVersionCompanyResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PlatformVersionCompanyResult buildPartial() {
      // The message is created first and the field is moved into it afterwards, so the constructor
      // never has to read builder internals.
      PlatformVersionCompanyResult result = new PlatformVersionCompanyResult(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt lets the superclass reset its change tracking after a build.
      onBuilt();
      return result;
    }

    /**
     * Moves the list into the message. In list mode with bit 0 set, the builder's private
     * ArrayList is wrapped as unmodifiable and the bit is cleared, so the message and the builder
     * share it until the builder next edits. For example, after two adds the bit is set and the
     * size is 2. buildPartial shares that list, and a third add first copies it into a new
     * ArrayList of size 3, so the message still sees 2.
     */
    private void buildPartialRepeatedFields(PlatformVersionCompanyResult result) {
      if (platformversioncompaniesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          platformversioncompanies_ = java.util.Collections.unmodifiableList(platformversioncompanies_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.platformversioncompanies_ = platformversioncompanies_;
      } else {
        result.platformversioncompanies_ = platformversioncompaniesBuilder_.build();
      }
    }

    private void buildPartial0(PlatformVersionCompanyResult result) {
    }

    /**
     * Bit 0x00000001 set means platformversioncompanies_ is an ArrayList this builder owns and may
     * change in place; cleared means it may be shared and must be copied before any change.
     */
    private int bitField0_;

    /**
     * Starts as the immutable shared empty list and is never changed in place until
     * ensurePlatformversioncompaniesIsMutable replaces it with a copy.
     */
    private List<PlatformVersionCompany> platformversioncompanies_ =
      java.util.Collections.emptyList();
    private void ensurePlatformversioncompaniesIsMutable() {
      // The copy happens only once per ownership period; later edits reuse the same ArrayList
      // until a build or clear drops the bit again.
      if (!((bitField0_ & 0x00000001) != 0)) {
        platformversioncompanies_ = new ArrayList<PlatformVersionCompany>(platformversioncompanies_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Stays null until a nested-builder accessor calls getPlatformversioncompaniesFieldBuilder. In
     * the shown code it is never reset to null, so the builder stays in field-builder mode from
     * then on.
     */
    private RepeatedFieldBuilder<
        PlatformVersionCompany, PlatformVersionCompany.Builder, PlatformVersionCompanyOrBuilder> platformversioncompaniesBuilder_;

    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public List<PlatformVersionCompany> getPlatformversioncompaniesList() {
      if (platformversioncompaniesBuilder_ == null) {
        // An unmodifiable view stops callers from changing the list without going through the bit
        // tracking. It still reflects later edits made through this builder to the same list
        // object.
        return java.util.Collections.unmodifiableList(platformversioncompanies_);
      } else {
        return platformversioncompaniesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public int getPlatformversioncompaniesCount() {
      if (platformversioncompaniesBuilder_ == null) {
        return platformversioncompanies_.size();
      } else {
        return platformversioncompaniesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public PlatformVersionCompany getPlatformversioncompanies(int index) {
      if (platformversioncompaniesBuilder_ == null) {
        return platformversioncompanies_.get(index);
      } else {
        return platformversioncompaniesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder setPlatformversioncompanies(
        int index, PlatformVersionCompany value) {
      if (platformversioncompaniesBuilder_ == null) {
        // In list mode a null value is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy must happen before set, because the current list may be shared with a built
        // message or be the immutable empty list.
        ensurePlatformversioncompaniesIsMutable();
        platformversioncompanies_.set(index, value);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder setPlatformversioncompanies(
        int index, PlatformVersionCompany.Builder builderForValue) {
      if (platformversioncompaniesBuilder_ == null) {
        ensurePlatformversioncompaniesIsMutable();
        // builderForValue is built at this moment, so later changes to that builder do not reach
        // this list, and build throws if it is uninitialized.
        platformversioncompanies_.set(index, builderForValue.build());
        onChanged();
      } else {
        platformversioncompaniesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder addPlatformversioncompanies(PlatformVersionCompany value) {
      if (platformversioncompaniesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePlatformversioncompaniesIsMutable();
        platformversioncompanies_.add(value);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder addPlatformversioncompanies(
        int index, PlatformVersionCompany value) {
      if (platformversioncompaniesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePlatformversioncompaniesIsMutable();
        // Inserting at index moves the entry at that position and all later ones up by one; valid
        // indexes run from 0 to the current count.
        platformversioncompanies_.add(index, value);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder addPlatformversioncompanies(
        PlatformVersionCompany.Builder builderForValue) {
      if (platformversioncompaniesBuilder_ == null) {
        ensurePlatformversioncompaniesIsMutable();
        platformversioncompanies_.add(builderForValue.build());
        onChanged();
      } else {
        platformversioncompaniesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder addPlatformversioncompanies(
        int index, PlatformVersionCompany.Builder builderForValue) {
      if (platformversioncompaniesBuilder_ == null) {
        ensurePlatformversioncompaniesIsMutable();
        platformversioncompanies_.add(index, builderForValue.build());
        onChanged();
      } else {
        platformversioncompaniesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder addAllPlatformversioncompanies(
        Iterable<? extends PlatformVersionCompany> values) {
      if (platformversioncompaniesBuilder_ == null) {
        // The list must be mutable before addAll, because addAll adds into it directly.
        ensurePlatformversioncompaniesIsMutable();
        // This protobuf helper adds each value to the target list and rejects null elements.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, platformversioncompanies_);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder clearPlatformversioncompanies() {
      if (platformversioncompaniesBuilder_ == null) {
        // Going back to the shared empty list and clearing the bit means the next add copies from
        // an empty list instead of changing a shared one.
        platformversioncompanies_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public Builder removePlatformversioncompanies(int index) {
      if (platformversioncompaniesBuilder_ == null) {
        ensurePlatformversioncompaniesIsMutable();
        // remove(int) shifts later entries down and throws for an index outside 0 to count - 1.
        platformversioncompanies_.remove(index);
        onChanged();
      } else {
        platformversioncompaniesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public PlatformVersionCompany.Builder getPlatformversioncompaniesBuilder(
        int index) {
      // Calling this always switches the builder to field-builder mode, even if it only reads.
      return getPlatformversioncompaniesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public PlatformVersionCompanyOrBuilder getPlatformversioncompaniesOrBuilder(
        int index) {
      if (platformversioncompaniesBuilder_ == null) {
        // In list mode the stored message itself serves as the OrBuilder.
        return platformversioncompanies_.get(index);  } else {
        return platformversioncompaniesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public List<? extends PlatformVersionCompanyOrBuilder>
         getPlatformversioncompaniesOrBuilderList() {
      // The branches are in the reverse order of the other getters but follow the same rule: the
      // field builder wins whenever it exists.
      if (platformversioncompaniesBuilder_ != null) {
        return platformversioncompaniesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(platformversioncompanies_);
      }
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public PlatformVersionCompany.Builder addPlatformversioncompaniesBuilder() {
      // A new nested builder, started from the default PlatformVersionCompany, is appended at the
      // end; edits to it show up in this builder's entries.
      return getPlatformversioncompaniesFieldBuilder().addBuilder(
          PlatformVersionCompany.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public PlatformVersionCompany.Builder addPlatformversioncompaniesBuilder(
        int index) {
      // Same as the appending overload, but the new builder is inserted at index and later entries
      // move up by one.
      return getPlatformversioncompaniesFieldBuilder().addBuilder(
          index, PlatformVersionCompany.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
     */
    public List<PlatformVersionCompany.Builder>
         getPlatformversioncompaniesBuilderList() {
      // The returned builders are live, so changing one changes the entry this builder will build.
      return getPlatformversioncompaniesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        PlatformVersionCompany, PlatformVersionCompany.Builder, PlatformVersionCompanyOrBuilder>
        getPlatformversioncompaniesFieldBuilder() {
      // The current list goes to the field builder. The bit tells it whether it may change that
      // list in place or must copy it first. The parent and isClean let it report changes upward.
      if (platformversioncompaniesBuilder_ == null) {
        platformversioncompaniesBuilder_ = new RepeatedFieldBuilder<
            PlatformVersionCompany, PlatformVersionCompany.Builder, PlatformVersionCompanyOrBuilder>(
                platformversioncompanies_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // After the handover the plain list is set to null, so no code path can read or change
        // entries that the field builder now owns.
        platformversioncompanies_ = null;
      }
      return platformversioncompaniesBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.PlatformVersionCompanyResult)
  }

  // @@protoc_insertion_point(class_scope:proto.PlatformVersionCompanyResult)
  private static final PlatformVersionCompanyResult DEFAULT_INSTANCE;
  static {
    // Checks that the protobuf runtime on the classpath can run code generated for this version,
    // and fails class initialization if it cannot.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        27,
        2,
        "",
        PlatformVersionCompanyResult.class.getName());
    // Created after the version check, so the default instance exists only when the runtime is
    // compatible.
    DEFAULT_INSTANCE = new PlatformVersionCompanyResult();
  }

  public static PlatformVersionCompanyResult getDefaultInstance() {
    // One instance is shared by all callers and has an empty list.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<PlatformVersionCompanyResult>
      PARSER = new AbstractParser<PlatformVersionCompanyResult>() {
    @Override
    public PlatformVersionCompanyResult parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        // mergeFrom reads until the input ends, appending each repeated entry it finds.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial result is attached so that callers catching the exception can still inspect
        // the fields parsed before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converts a missing-required-field failure into the parse exception type this method
        // declares.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IO failure is wrapped in the same exception type, with the partial message
        // attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check here; the public parse methods of
      // AbstractParser run that check on the result.
      return builder.buildPartial();
    }
  };

  public static Parser<PlatformVersionCompanyResult> parser() {
    // Returns the same stateless PARSER that every static parseFrom uses.
    return PARSER;
  }

  @Override
  public Parser<PlatformVersionCompanyResult> getParserForType() {
    // Lets generic protobuf code parse this type through an instance without knowing the class.
    return PARSER;
  }

  @Override
  public PlatformVersionCompanyResult getDefaultInstanceForType() {
    // Returns the same instance as getDefaultInstance, so builders and generic code share one
    // empty message.
    return DEFAULT_INSTANCE;
  }

}
