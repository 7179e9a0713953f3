/*
 * Defines an immutable protobuf message whose only field is a repeated list of
 * PlatformVersionReleaseDate entries, plus its mutable Builder and a shared PARSER. Parsed data
 * arrives through the static parseFrom overloads, which all delegate to PARSER. PARSER fills a
 * fresh Builder from the wire and calls buildPartial, which hands the builder's list to a new
 * message. The Builder keeps the list in one of two modes: a plain list guarded by bit 0 of
 * bitField0_, or a RepeatedFieldBuilder created lazily when nested builders are requested, after
 * which the plain list is null and each accessor asks the field builder instead. DEFAULT_INSTANCE,
 * holding an empty list, seeds newBuilder and is returned wherever an empty message is needed.
 */
package proto;

  /**
   * Protobuf type {@code proto.PlatformVersionReleaseDateResult}
   */
  public  final class PlatformVersionReleaseDateResult extends
      com.google.protobuf.GeneratedMessage implements
      PlatformVersionReleaseDateResultOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Runs once when the class loads: the protobuf runtime on the classpath checks the version
      // triple given here, and an incompatible runtime makes class initialization fail before any
      // message can be built.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 27,
        /* patch= */ 2,
        /* suffix= */ "",
        PlatformVersionReleaseDateResult.class.getName());
    }
    // Use PlatformVersionReleaseDateResult.newBuilder() to construct.
    private PlatformVersionReleaseDateResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The builder-based constructor sets only base state; the list field is filled right
      // afterwards by the Builder's buildPartialRepeatedFields, so this constructor never touches
      // it.
      super(builder);
    }
    private PlatformVersionReleaseDateResult() {
      // Used only by the static initializer that creates DEFAULT_INSTANCE; starting with the
      // shared empty list means getters never see null on the default message.
      platformversionreleasedates_ = 
          java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // The descriptor lives in the Igdbproto holder class, so message and builder both report the
      // same schema.
      return Igdbproto.internal_static_proto_PlatformVersionReleaseDateResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Lazily binds the reflective field accessors for both the message and Builder classes on
      // first use; descriptor-based reads and writes depend on this table.
      return Igdbproto.internal_static_proto_PlatformVersionReleaseDateResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PlatformVersionReleaseDateResult.class, Builder.class);
    }

    /**
     * Wire tag number of the repeated field; parsing and serialization both key entries by this
     * number.
     */
    public static final int PLATFORMVERSIONRELEASEDATES_FIELD_NUMBER = 1;
    /**
     * In a built message this is either the shared empty list or the list handed over by the
     * builder, never null.
     */
    @SuppressWarnings("serial")
    private java.util.List<PlatformVersionReleaseDate> platformversionreleasedates_;
    /**
     * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
     */
    @Override
    public java.util.List<PlatformVersionReleaseDate> getPlatformversionreleasedatesList() {
      // Returns the stored list itself without copying; on the plain-list path the builder hands
      // it over wrapped as unmodifiable.
      return platformversionreleasedates_;
    }
    /**
     * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
     */
    @Override
    public java.util.List<? extends PlatformVersionReleaseDateOrBuilder> 
        getPlatformversionreleasedatesOrBuilderList() {
      // The same list object, typed as OrBuilder views, which works because every message
      // implements its OrBuilder interface.
      return platformversionreleasedates_;
    }
    /**
     * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
     */
    @Override
    public int getPlatformversionreleasedatesCount() {
      // Zero for DEFAULT_INSTANCE and for any message parsed from input with no tag-1 entries.
      return platformversionreleasedates_.size();
    }
    /**
     * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
     */
    @Override
    public PlatformVersionReleaseDate getPlatformversionreleasedates(int index) {
      // Follows java.util.List rules, so an index outside 0 to count minus one throws
      // IndexOutOfBoundsException.
      return platformversionreleasedates_.get(index);
    }
    /**
     * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
     */
    @Override
    public PlatformVersionReleaseDateOrBuilder getPlatformversionreleasedatesOrBuilder(
        int index) {
      // Same element as getPlatformversionreleasedates(index), returned through the read-only
      // OrBuilder type.
      return platformversionreleasedates_.get(index);
    }

    public static PlatformVersionReleaseDateResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every in-memory overload delegates to PARSER; malformed bytes surface as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The extension registry lets the parser recognise registered extensions instead of keeping
      // them as unknown fields.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlatformVersionReleaseDateResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlatformVersionReleaseDateResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream variants go through parseWithIOException so a failing read reaches the caller as a
      // plain IOException rather than a wrapped protobuf exception.
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PlatformVersionReleaseDateResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow one another in one stream; at end of stream it returns null instead of throwing.
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PlatformVersionReleaseDateResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads from an already positioned CodedInputStream, sharing its limits and position with
      // the caller.
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PlatformVersionReleaseDateResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // For the default instance toBuilder returns a fresh empty Builder, so this never copies
      // anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PlatformVersionReleaseDateResult prototype) {
      // Starts empty, then mergeFrom appends the prototype's entries; a prototype with entries [A,
      // B] yields a builder holding [A, B].
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped; any other message has
      // its entries appended to a fresh builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is nested inside another builder; the parent is told of changes so
      // it can invalidate its own cached build.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code proto.PlatformVersionReleaseDateResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PlatformVersionReleaseDateResultOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message class, so reflection on a builder and on its built
        // message agrees.
        return Igdbproto.internal_static_proto_PlatformVersionReleaseDateResult_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Igdbproto.internal_static_proto_PlatformVersionReleaseDateResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PlatformVersionReleaseDateResult.class, Builder.class);
      }

      // Construct using proto.PlatformVersionReleaseDateResult.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // The superclass clears shared state such as unknown fields before the list is reset here.
        super.clear();
        bitField0_ = 0;
        // Without a field builder the list falls back to the shared empty list; with one, the
        // plain list stays null and the field builder is emptied, so the builder keeps its current
        // mode.
        if (platformversionreleasedatesBuilder_ == null) {
          platformversionreleasedates_ = java.util.Collections.emptyList();
        } else {
          platformversionreleasedates_ = null;
          platformversionreleasedatesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Igdbproto.internal_static_proto_PlatformVersionReleaseDateResult_descriptor;
      }

      @Override
      public PlatformVersionReleaseDateResult getDefaultInstanceForType() {
        return PlatformVersionReleaseDateResult.getDefaultInstance();
      }

      @Override
      public PlatformVersionReleaseDateResult build() {
        // build adds the isInitialized check on top of buildPartial and throws
        // UninitializedMessageException when it fails; the parser calls buildPartial directly to
        // defer that check.
        PlatformVersionReleaseDateResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PlatformVersionReleaseDateResult buildPartial() {
        // A new message object is made on every call, so repeated builds never share a message
        // instance.
        PlatformVersionReleaseDateResult result = new PlatformVersionReleaseDateResult(this);
        // The list must be handed over before any later edits; the handover also resets bit 0 so
        // the builder copies on its next change.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Lets the library mark this builder clean so that a later change notifies the parent
        // builder again.
        onBuilt();
        return result;
      }

      /**
       * Hands the list to the message without letting later builder edits leak into it. Example:
       * add A sets bit 0 with private list [A]; build gives the message unmodifiable [A] and
       * clears the bit; add B then copies into a new ArrayList [A, B] while the message still
       * holds [A].
       */
      private void buildPartialRepeatedFields(PlatformVersionReleaseDateResult result) {
        if (platformversionreleasedatesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            platformversionreleasedates_ = java.util.Collections.unmodifiableList(platformversionreleasedates_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.platformversionreleasedates_ = platformversionreleasedates_;
        } else {
          // In field-builder mode the field builder produces the list of built element messages
          // itself.
          result.platformversionreleasedates_ = platformversionreleasedatesBuilder_.build();
        }
      }

      private void buildPartial0(PlatformVersionReleaseDateResult result) {
      }

      /**
       * Bit 0x1 set means the plain list is a private mutable ArrayList owned by this builder;
       * clear means it may be shared with DEFAULT_INSTANCE or a built message and must be copied
       * before writing.
       */
      private int bitField0_;

      /**
       * Starts as the shared empty list and is never written directly; all writers call
       * ensurePlatformversionreleasedatesIsMutable first.
       */
      private java.util.List<PlatformVersionReleaseDate> platformversionreleasedates_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: copies the current list into a new ArrayList once, and bit 0 keeps later
       * edits from copying again until a build or clear resets it.
       */
      private void ensurePlatformversionreleasedatesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          platformversionreleasedates_ = new java.util.ArrayList<PlatformVersionReleaseDate>(platformversionreleasedates_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until getPlatformversionreleasedatesFieldBuilder runs; once set, the plain list is
       * null and every accessor routes here.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          PlatformVersionReleaseDate, PlatformVersionReleaseDate.Builder, PlatformVersionReleaseDateOrBuilder> platformversionreleasedatesBuilder_;

      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public java.util.List<PlatformVersionReleaseDate> getPlatformversionreleasedatesList() {
        if (platformversionreleasedatesBuilder_ == null) {
          // Wrapped as unmodifiable so callers cannot change the list without going through the
          // copy-on-write check.
          return java.util.Collections.unmodifiableList(platformversionreleasedates_);
        } else {
          return platformversionreleasedatesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public int getPlatformversionreleasedatesCount() {
        if (platformversionreleasedatesBuilder_ == null) {
          return platformversionreleasedates_.size();
        } else {
          return platformversionreleasedatesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public PlatformVersionReleaseDate getPlatformversionreleasedates(int index) {
        if (platformversionreleasedatesBuilder_ == null) {
          return platformversionreleasedates_.get(index);
        } else {
          return platformversionreleasedatesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder setPlatformversionreleasedates(
          int index, PlatformVersionReleaseDate value) {
        if (platformversionreleasedatesBuilder_ == null) {
          // In plain mode null is rejected here because an ArrayList would store it silently.
          if (value == null) {
            throw new NullPointerException();
          }
          // Copy first so a list already handed to a built message is not changed by this set.
          ensurePlatformversionreleasedatesIsMutable();
          platformversionreleasedates_.set(index, value);
          // Notifies a parent builder, if any, that this builder's content changed.
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder setPlatformversionreleasedates(
          int index, PlatformVersionReleaseDate.Builder builderForValue) {
        if (platformversionreleasedatesBuilder_ == null) {
          ensurePlatformversionreleasedatesIsMutable();
          // The nested builder is built now, so later edits to builderForValue do not change the
          // stored element.
          platformversionreleasedates_.set(index, builderForValue.build());
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder addPlatformversionreleasedates(PlatformVersionReleaseDate value) {
        if (platformversionreleasedatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePlatformversionreleasedatesIsMutable();
          // Appends at the end; adding the same message twice stores it twice, since repeated
          // fields keep duplicates.
          platformversionreleasedates_.add(value);
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder addPlatformversionreleasedates(
          int index, PlatformVersionReleaseDate value) {
        if (platformversionreleasedatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePlatformversionreleasedatesIsMutable();
          // Index may range from 0 to the current count inclusive; equal to count appends.
          platformversionreleasedates_.add(index, value);
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder addPlatformversionreleasedates(
          PlatformVersionReleaseDate.Builder builderForValue) {
        if (platformversionreleasedatesBuilder_ == null) {
          ensurePlatformversionreleasedatesIsMutable();
          // Snapshots the nested builder at call time, as in the set variant.
          platformversionreleasedates_.add(builderForValue.build());
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder addPlatformversionreleasedates(
          int index, PlatformVersionReleaseDate.Builder builderForValue) {
        if (platformversionreleasedatesBuilder_ == null) {
          ensurePlatformversionreleasedatesIsMutable();
          platformversionreleasedates_.add(index, builderForValue.build());
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder addAllPlatformversionreleasedates(
          Iterable<? extends PlatformVersionReleaseDate> values) {
        if (platformversionreleasedatesBuilder_ == null) {
          ensurePlatformversionreleasedatesIsMutable();
          // Copies each element from values onto the private mutable list made just above.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, platformversionreleasedates_);
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder clearPlatformversionreleasedates() {
        if (platformversionreleasedatesBuilder_ == null) {
          // Back to the shared empty list, so bit 0 is cleared: the list is no longer this
          // builder's private copy.
          platformversionreleasedates_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public Builder removePlatformversionreleasedates(int index) {
        if (platformversionreleasedatesBuilder_ == null) {
          ensurePlatformversionreleasedatesIsMutable();
          // Later elements shift down: removing index 1 from [A, B, C] leaves [A, C].
          platformversionreleasedates_.remove(index);
          onChanged();
        } else {
          platformversionreleasedatesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public PlatformVersionReleaseDate.Builder getPlatformversionreleasedatesBuilder(
          int index) {
        // Forces the switch to field-builder mode; edits made through the returned nested builder
        // appear in this builder's list.
        return getPlatformversionreleasedatesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public PlatformVersionReleaseDateOrBuilder getPlatformversionreleasedatesOrBuilder(
          int index) {
        if (platformversionreleasedatesBuilder_ == null) {
          // In plain mode the element is a built message; in field-builder mode it may be a live
          // nested builder.
          return platformversionreleasedates_.get(index);  } else {
          return platformversionreleasedatesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public java.util.List<? extends PlatformVersionReleaseDateOrBuilder> 
           getPlatformversionreleasedatesOrBuilderList() {
        if (platformversionreleasedatesBuilder_ != null) {
          return platformversionreleasedatesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(platformversionreleasedates_);
        }
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public PlatformVersionReleaseDate.Builder addPlatformversionreleasedatesBuilder() {
        // Appends a nested builder seeded from the empty default element and returns it for the
        // caller to fill in.
        return getPlatformversionreleasedatesFieldBuilder().addBuilder(
            PlatformVersionReleaseDate.getDefaultInstance());
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public PlatformVersionReleaseDate.Builder addPlatformversionreleasedatesBuilder(
          int index) {
        // Inserts the new nested builder at index, shifting later elements up.
        return getPlatformversionreleasedatesFieldBuilder().addBuilder(
            index, PlatformVersionReleaseDate.getDefaultInstance());
      }
      /**
       * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
       */
      public java.util.List<PlatformVersionReleaseDate.Builder> 
           getPlatformversionreleasedatesBuilderList() {
        // Switches to field-builder mode, then returns the field builder's list of nested
        // builders.
        return getPlatformversionreleasedatesFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          PlatformVersionReleaseDate, PlatformVersionReleaseDate.Builder, PlatformVersionReleaseDateOrBuilder> 
          getPlatformversionreleasedatesFieldBuilder() {
        // Created once, seeded with the current list; the bit-0 flag tells it whether it owns that
        // list or must copy before changing it, and the parent and isClean state carry change
        // notification over.
        if (platformversionreleasedatesBuilder_ == null) {
          platformversionreleasedatesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              PlatformVersionReleaseDate, PlatformVersionReleaseDate.Builder, PlatformVersionReleaseDateOrBuilder>(
                  platformversionreleasedates_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // The plain list is dropped so nothing reads a stale copy; from here on the field
          // builder is its only holder.
          platformversionreleasedates_ = null;
        }
        return platformversionreleasedatesBuilder_;
      }
    }

    /**
     * One shared empty message returned by getDefaultInstance and used as the seed for every
     * newBuilder call.
     */
    private static final PlatformVersionReleaseDateResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PlatformVersionReleaseDateResult();
    }

    public static PlatformVersionReleaseDateResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<PlatformVersionReleaseDateResult>
        PARSER = new com.google.protobuf.AbstractParser<PlatformVersionReleaseDateResult>() {
      @Override
      public PlatformVersionReleaseDateResult parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // A fresh builder per call keeps concurrent parses from sharing state.
        Builder builder = newBuilder();
        try {
          // Reads tags until end of input; tag-1 entries are appended in the order they appear.
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The exception carries the partly built message so callers can inspect what was read
          // before the failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Missing-field errors are converted so the parser reports one exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other read failure is wrapped the same way, still carrying the partial message.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; the public parse entry points on
        // AbstractParser perform that check afterwards.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<PlatformVersionReleaseDateResult> parser() {
      // The same PARSER instance used by every static parse method.
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PlatformVersionReleaseDateResult> getParserForType() {
      // Instance-level access to the shared PARSER, used where only a message instance is at hand.
      return PARSER;
    }

    @Override
    public PlatformVersionReleaseDateResult getDefaultInstanceForType() {
      // Always the same shared empty message, whichever instance this is called on.
      return DEFAULT_INSTANCE;
    }

  }
