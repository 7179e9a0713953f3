/*
 * Holds a decoded or assembled message whose only content is a repeated list of EventLogo entries,
 * together with the Builder that assembles it and a static parser that decodes it from byte
 * arrays, ByteStrings, buffers or streams. Every parseFrom variant hands its input to PARSER,
 * which fills a fresh Builder through mergeFrom and turns it into a message with buildPartial. The
 * Builder keeps the list in one of two places: a plain list guarded by bit 0x1 of bitField0_, or a
 * RepeatedFieldBuilder once nested child builders are asked for. The switch to the
 * RepeatedFieldBuilder goes one way only and nulls the plain list, so the data has one owner at a
 * time. Descriptor and reflection tables both come from Igdbproto.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code proto.EventLogoResult}
 */
public final class EventLogoResult extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:proto.EventLogoResult)
    EventLogoResultOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime on the classpath is compatible
    // with the gencode version given here; an incompatible runtime makes class initialization fail
    // before any message can be used.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 2,
      /* suffix= */ "",
      EventLogoResult.class.getName());
  }
  // Use EventLogoResult.newBuilder() to construct.
  private EventLogoResult(GeneratedMessage.Builder<?> builder) {
    // The superclass takes the builder's unknown fields; buildPartialRepeatedFields then stores
    // the list directly into the new instance.
    super(builder);
  }
  private EventLogoResult() {
    // Starts with the shared immutable empty list so getters never see null; this constructor is
    // what DEFAULT_INSTANCE is built from.
    eventlogos_ = Collections.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Igdbproto.internal_static_proto_EventLogoResult_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection accessors for this message and its Builder are bound lazily on the first call and
    // reused afterwards.
    return Igdbproto.internal_static_proto_EventLogoResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            EventLogoResult.class, Builder.class);
  }

  /**
   * Tag number of eventlogos on the wire and in the descriptor.
   */
  public static final int EVENTLOGOS_FIELD_NUMBER = 1;
  /**
   * Assigned once by the Builder during buildPartial and never changed by the message itself, so
   * the getters below hand it out without a defensive copy.
   */
  @SuppressWarnings("serial")
  private List<EventLogo> eventlogos_;
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  @Override
  public List<EventLogo> getEventlogosList() {
    // Returns the stored list object itself; when the Builder had mutated it,
    // buildPartialRepeatedFields wrapped it as unmodifiable before storing it here.
    return eventlogos_;
  }
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  @Override
  public List<? extends EventLogoOrBuilder> 
      getEventlogosOrBuilderList() {
    // The same list object typed as read-only views; no new list is created.
    return eventlogos_;
  }
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  @Override
  public int getEventlogosCount() {
    return eventlogos_.size();
  }
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  @Override
  public EventLogo getEventlogos(int index) {
    // An index outside 0..getEventlogosCount()-1 throws IndexOutOfBoundsException from List.get.
    return eventlogos_.get(index);
  }
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  @Override
  public EventLogoOrBuilder getEventlogosOrBuilder(
      int index) {
    return eventlogos_.get(index);
  }

  public static EventLogoResult parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte-based overload delegates to PARSER, so malformed input surfaces as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static EventLogoResult parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EventLogoResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EventLogoResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EventLogoResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EventLogoResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException lets stream read failures propagate as IOException instead of hiding them
   * inside a protobuf parse exception.
   */
  public static EventLogoResult parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static EventLogoResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from the same stream; at a clean end of stream it returns null rather than a
   * message.
   */
  public static EventLogoResult parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static EventLogoResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static EventLogoResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static EventLogoResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a new empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(EventLogoResult prototype) {
    // mergeFrom appends the prototype's eventlogos to the empty builder, so the result starts as
    // an equal copy of the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so the mergeFrom step is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder attached to a parent reports its changes upward, which is used when this message
    // is edited as a nested field of another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.EventLogoResult}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.EventLogoResult)
      EventLogoResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_EventLogoResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_EventLogoResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EventLogoResult.class, Builder.class);
    }

    // Construct using proto.EventLogoResult.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      // In RepeatedFieldBuilder mode that builder stays the owner and is only emptied; eventlogos_
      // is kept null so the two storage places never both hold data.
      if (eventlogosBuilder_ == null) {
        eventlogos_ = Collections.emptyList();
      } else {
        eventlogos_ = null;
        eventlogosBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_EventLogoResult_descriptor;
    }

    @Override
    public EventLogoResult getDefaultInstanceForType() {
      return EventLogoResult.getDefaultInstance();
    }

    @Override
    public EventLogoResult build() {
      // Same as buildPartial plus an isInitialized check that throws UninitializedMessageException
      // on failure.
      EventLogoResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public EventLogoResult buildPartial() {
      // Steps: create the instance, move the list into it, copy plain fields when any bit is set,
      // then mark this builder as built.
      EventLogoResult result = new EventLogoResult(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Marks the builder clean, so the next change notifies a parent builder again.
      onBuilt();
      return result;
    }

    /**
     * Moves the list into the result without copying it.
     */
    private void buildPartialRepeatedFields(EventLogoResult result) {
      if (eventlogosBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Freezing and clearing bit 0x1 means the result now owns this list; a later edit on the
          // builder goes through ensureEventlogosIsMutable and copies first. Example: build with 2
          // logos, then addEventlogos: the builder copies the 2 entries into a new ArrayList and
          // appends a third, while the built message keeps its 2.
          eventlogos_ = Collections.unmodifiableList(eventlogos_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.eventlogos_ = eventlogos_;
      } else {
        // Builds every child builder into an immutable message list.
        result.eventlogos_ = eventlogosBuilder_.build();
      }
    }

    private void buildPartial0(EventLogoResult result) {
    }

    /**
     * Bit 0x1 set means eventlogos_ is a private ArrayList the builder may change in place; clear
     * means it may be shared or immutable.
     */
    private int bitField0_;

    private List<EventLogo> eventlogos_ =
      Collections.emptyList();
    /**
     * Copy-on-write guard used before every in-place list change: the first call copies the
     * current list and sets bit 0x1, later calls do nothing until the bit is cleared again.
     */
    private void ensureEventlogosIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        eventlogos_ = new ArrayList<EventLogo>(eventlogos_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until getEventlogosFieldBuilder creates it; while it is non-null it holds the list and
     * eventlogos_ is null.
     */
    private RepeatedFieldBuilder<
        EventLogo, EventLogo.Builder, EventLogoOrBuilder> eventlogosBuilder_;

    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public List<EventLogo> getEventlogosList() {
      if (eventlogosBuilder_ == null) {
        // An unmodifiable view, so callers cannot change the list without going through the bit
        // check and onChanged.
        return Collections.unmodifiableList(eventlogos_);
      } else {
        return eventlogosBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public int getEventlogosCount() {
      if (eventlogosBuilder_ == null) {
        return eventlogos_.size();
      } else {
        return eventlogosBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public EventLogo getEventlogos(int index) {
      if (eventlogosBuilder_ == null) {
        return eventlogos_.get(index);
      } else {
        return eventlogosBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder setEventlogos(
        int index, EventLogo value) {
      if (eventlogosBuilder_ == null) {
        // Plain-list mode rejects null itself; in the other mode the check is left to
        // RepeatedFieldBuilder.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventlogosIsMutable();
        eventlogos_.set(index, value);
        // Notifies a parent builder, if any, that this field changed.
        onChanged();
      } else {
        eventlogosBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder setEventlogos(
        int index, EventLogo.Builder builderForValue) {
      if (eventlogosBuilder_ == null) {
        ensureEventlogosIsMutable();
        // Stores a built snapshot; later edits to builderForValue are not reflected in this list.
        eventlogos_.set(index, builderForValue.build());
        onChanged();
      } else {
        eventlogosBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder addEventlogos(EventLogo value) {
      if (eventlogosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventlogosIsMutable();
        eventlogos_.add(value);
        onChanged();
      } else {
        eventlogosBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder addEventlogos(
        int index, EventLogo value) {
      if (eventlogosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventlogosIsMutable();
        eventlogos_.add(index, value);
        onChanged();
      } else {
        eventlogosBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder addEventlogos(
        EventLogo.Builder builderForValue) {
      if (eventlogosBuilder_ == null) {
        ensureEventlogosIsMutable();
        eventlogos_.add(builderForValue.build());
        onChanged();
      } else {
        eventlogosBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder addEventlogos(
        int index, EventLogo.Builder builderForValue) {
      if (eventlogosBuilder_ == null) {
        ensureEventlogosIsMutable();
        eventlogos_.add(index, builderForValue.build());
        onChanged();
      } else {
        eventlogosBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder addAllEventlogos(
        Iterable<? extends EventLogo> values) {
      if (eventlogosBuilder_ == null) {
        ensureEventlogosIsMutable();
        // addAll appends in iteration order and throws NullPointerException if any element is
        // null.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, eventlogos_);
        onChanged();
      } else {
        eventlogosBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder clearEventlogos() {
      if (eventlogosBuilder_ == null) {
        // Swaps back to the shared immutable empty list and clears bit 0x1, so the next add starts
        // with a fresh copy.
        eventlogos_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        eventlogosBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public Builder removeEventlogos(int index) {
      if (eventlogosBuilder_ == null) {
        ensureEventlogosIsMutable();
        // Removes and shifts later entries down by one; a bad index throws
        // IndexOutOfBoundsException.
        eventlogos_.remove(index);
        onChanged();
      } else {
        eventlogosBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public EventLogo.Builder getEventlogosBuilder(
        int index) {
      // Calling this switches the builder permanently into RepeatedFieldBuilder mode.
      return getEventlogosFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public EventLogoOrBuilder getEventlogosOrBuilder(
        int index) {
      if (eventlogosBuilder_ == null) {
        return eventlogos_.get(index);  } else {
        return eventlogosBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public List<? extends EventLogoOrBuilder> 
         getEventlogosOrBuilderList() {
      if (eventlogosBuilder_ != null) {
        return eventlogosBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(eventlogos_);
      }
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public EventLogo.Builder addEventlogosBuilder() {
      // Appends a builder seeded with the default EventLogo and returns it; edits made to it
      // appear in the next build.
      return getEventlogosFieldBuilder().addBuilder(
          EventLogo.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public EventLogo.Builder addEventlogosBuilder(
        int index) {
      return getEventlogosFieldBuilder().addBuilder(
          index, EventLogo.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
     */
    public List<EventLogo.Builder> 
         getEventlogosBuilderList() {
      return getEventlogosFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        EventLogo, EventLogo.Builder, EventLogoOrBuilder> 
        getEventlogosFieldBuilder() {
      // Created lazily from the current list, whether that list is privately owned (bit 0x1), the
      // parent used for change notifications and the current clean state; eventlogos_ is then
      // nulled so every later access goes through this builder.
      if (eventlogosBuilder_ == null) {
        eventlogosBuilder_ = new RepeatedFieldBuilder<
            EventLogo, EventLogo.Builder, EventLogoOrBuilder>(
                eventlogos_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        eventlogos_ = null;
      }
      return eventlogosBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.EventLogoResult)
  }

  // @@protoc_insertion_point(class_scope:proto.EventLogoResult)
  private static final EventLogoResult DEFAULT_INSTANCE;
  static {
    // Created once in static init and shared; it holds an empty list and is what
    // getDefaultInstance and newBuilder start from.
    DEFAULT_INSTANCE = new EventLogoResult();
  }

  public static EventLogoResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<EventLogoResult>
      PARSER = new AbstractParser<EventLogoResult>() {
    @Override
    public EventLogoResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses its own fresh Builder, so PARSER holds no state between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Attaches whatever was decoded before the error, so callers can inspect the partial
        // message from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted so callers of this parser only need to handle InvalidProtocolBufferException.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // No initialization check here; the public parseFrom paths of AbstractParser do that check
      // after this returns.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the single shared parser, the same object getParserForType returns.
   */
  public static Parser<EventLogoResult> parser() {
    return PARSER;
  }

  @Override
  public Parser<EventLogoResult> getParserForType() {
    return PARSER;
  }

  @Override
  public EventLogoResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
