/*
 * A protobuf message that carries one repeated field, a list of GameVideo messages under field
 * number 1, together with static parse entry points and a mutable nested Builder. Parsing goes
 * through PARSER, which fills a fresh Builder with mergeFrom and returns buildPartial, and
 * building passes the Builder's list to a new immutable message. The Builder keeps the list in one
 * of two places. It is either a plain list in gamevideos_, where bit 0x1 of bitField0_ marks it as
 * the Builder's own ArrayList, or a RepeatedFieldBuilder created by the first nested-builder
 * accessor, after which gamevideos_ is null and each accessor delegates to it. DEFAULT_INSTANCE
 * holds an empty list and is where every newBuilder call starts.
 */
package proto;

/**
 * Protobuf type {@code proto.GameVideoResult}
 */
public final class GameVideoResult extends
        com.google.protobuf.GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:proto.GameVideoResult)
        GameVideoResultOrBuilder {
    /**
     * The serialized form's version id is fixed at 0.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class loads and checks that the protobuf runtime on the classpath accepts
        // the version numbers given here; if it does not, class initialization fails before any
        // message can be created.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                27,
                2,
                "",
                GameVideoResult.class.getName());
    }

    // Use GameVideoResult.newBuilder() to construct.
    private GameVideoResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // The parent constructor copies nothing from the list; buildPartialRepeatedFields assigns
        // gamevideos_ on the new object right after this constructor returns.
        super(builder);
    }

    /**
     * This constructor is used only for DEFAULT_INSTANCE, and the empty list means every getter
     * works without null checks.
     */
    private GameVideoResult() {
        gamevideos_ = java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The message and its Builder both read this same descriptor held in Igdbproto.
        return Igdbproto.internal_static_proto_GameVideoResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its Builder on first use, so reflective
        // field access works on both.
        return Igdbproto.internal_static_proto_GameVideoResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GameVideoResult.class, Builder.class);
    }

    public static final int GAMEVIDEOS_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private java.util.List<GameVideo> gamevideos_;

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    @Override
    public java.util.List<GameVideo> getGamevideosList() {
        // Returns the stored list without copying it; the Builder wraps its own mutable copy as
        // unmodifiable before handing it over, so editing a Builder later does not reach this
        // list.
        return gamevideos_;
    }

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    @Override
    public java.util.List<? extends GameVideoOrBuilder>
    getGamevideosOrBuilderList() {
        return gamevideos_;
    }

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    @Override
    public int getGamevideosCount() {
        return gamevideos_.size();
    }

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    @Override
    public GameVideo getGamevideos(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
        return gamevideos_.get(index);
    }

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    @Override
    public GameVideoOrBuilder getGamevideosOrBuilder(
            int index) {
        return gamevideos_.get(index);
    }

    public static GameVideoResult parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each byte-based overload delegates to PARSER and throws InvalidProtocolBufferException
        // on malformed input; the partial message is attached to that exception.
        return PARSER.parseFrom(data);
    }

    public static GameVideoResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GameVideoResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GameVideoResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GameVideoResult parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GameVideoResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GameVideoResult parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream overloads go through parseWithIOException, so a read failure on the stream
        // propagates as an IOException.
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static GameVideoResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GameVideoResult parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages
        // written one after another can be read back from one stream.
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GameVideoResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GameVideoResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static GameVideoResult parseFrom(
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
        // toBuilder on DEFAULT_INSTANCE takes the branch that skips merging, so this yields an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GameVideoResult prototype) {
        // The videos of prototype are appended to a fresh empty Builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so only other instances pay for a mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // A Builder created with a parent reports its changes to that parent, which is how a
        // nested message builder keeps the enclosing builder up to date.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code proto.GameVideoResult}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:proto.GameVideoResult)
            GameVideoResultOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Igdbproto.internal_static_proto_GameVideoResult_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_GameVideoResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GameVideoResult.class, Builder.class);
        }

        // Construct using proto.GameVideoResult.newBuilder()
        private Builder() {

        }

        private Builder(
                com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (gamevideosBuilder_ == null) {
                gamevideos_ = java.util.Collections.emptyList();
            } else {
                // With a field builder active, gamevideos_ stays null and the field builder is
                // emptied instead, so only one store holds the list.
                gamevideos_ = null;
                gamevideosBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Igdbproto.internal_static_proto_GameVideoResult_descriptor;
        }

        @Override
        public GameVideoResult getDefaultInstanceForType() {
            return GameVideoResult.getDefaultInstance();
        }

        @Override
        public GameVideoResult build() {
            // buildPartial never checks initialization; build adds the isInitialized check and
            // throws UninitializedMessageException when it fails.
            GameVideoResult result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GameVideoResult buildPartial() {
            GameVideoResult result = new GameVideoResult(this);
            // The repeated field is handed over first, and it clears bit 0x1; buildPartial0 is
            // then called only when some bit of bitField0_ is still set.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) { buildPartial0(result); }
            // onBuilt marks the Builder as clean, so its next change notifies the parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(GameVideoResult result) {
            if (gamevideosBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    // Wrapping the list and clearing the bit makes the message and Builder share a
                    // read-only list. For example, add A and build, and the message holds [A]; add
                    // B, and ensureGamevideosIsMutable copies into a new ArrayList [A, B] while
                    // the message still holds [A].
                    gamevideos_ = java.util.Collections.unmodifiableList(gamevideos_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.gamevideos_ = gamevideos_;
            } else {
                // In field-builder mode, each nested builder is built into a message and the
                // resulting list goes to the message.
                result.gamevideos_ = gamevideosBuilder_.build();
            }
        }

        private void buildPartial0(GameVideoResult result) {
        }

        /**
         * Only bit 0x1 is used here; when set, gamevideos_ is an ArrayList owned by this Builder
         * that may be changed in place.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list and is never written in place until
         * ensureGamevideosIsMutable has copied it.
         */
        private java.util.List<GameVideo> gamevideos_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first edit after creation, clear or build copies the current list
         * into a new ArrayList and sets the ownership bit; later edits reuse that copy.
         */
        private void ensureGamevideosIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                gamevideos_ = new java.util.ArrayList<GameVideo>(gamevideos_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a builder-style accessor runs; from then on it owns the list, and the Builder
         * never goes back to plain-list mode.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                GameVideo, GameVideo.Builder, GameVideoOrBuilder> gamevideosBuilder_;

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public java.util.List<GameVideo> getGamevideosList() {
            if (gamevideosBuilder_ == null) {
                // Callers get a read-only view, so they cannot change the list without going
                // through the methods that set the ownership bit.
                return java.util.Collections.unmodifiableList(gamevideos_);
            } else {
                return gamevideosBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public int getGamevideosCount() {
            if (gamevideosBuilder_ == null) {
                return gamevideos_.size();
            } else {
                return gamevideosBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public GameVideo getGamevideos(int index) {
            if (gamevideosBuilder_ == null) {
                return gamevideos_.get(index);
            } else {
                return gamevideosBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder setGamevideos(
                int index, GameVideo value) {
            if (gamevideosBuilder_ == null) {
                // A null element is rejected before the list is copied, so a failed call leaves
                // the Builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamevideosIsMutable();
                gamevideos_.set(index, value);
                // onChanged tells any parent builder that this Builder's contents changed.
                onChanged();
            } else {
                gamevideosBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder setGamevideos(
                int index, GameVideo.Builder builderForValue) {
            if (gamevideosBuilder_ == null) {
                ensureGamevideosIsMutable();
                // builderForValue is built at call time, so later edits to that builder do not
                // change the stored element; build throws if it is uninitialized.
                gamevideos_.set(index, builderForValue.build());
                onChanged();
            } else {
                gamevideosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder addGamevideos(GameVideo value) {
            if (gamevideosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamevideosIsMutable();
                gamevideos_.add(value);
                onChanged();
            } else {
                gamevideosBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder addGamevideos(
                int index, GameVideo value) {
            if (gamevideosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamevideosIsMutable();
                // Inserts at index and shifts later elements right; index may equal the count,
                // which appends.
                gamevideos_.add(index, value);
                onChanged();
            } else {
                gamevideosBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder addGamevideos(
                GameVideo.Builder builderForValue) {
            if (gamevideosBuilder_ == null) {
                ensureGamevideosIsMutable();
                gamevideos_.add(builderForValue.build());
                onChanged();
            } else {
                gamevideosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder addGamevideos(
                int index, GameVideo.Builder builderForValue) {
            if (gamevideosBuilder_ == null) {
                ensureGamevideosIsMutable();
                gamevideos_.add(index, builderForValue.build());
                onChanged();
            } else {
                gamevideosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder addAllGamevideos(
                Iterable<? extends GameVideo> values) {
            if (gamevideosBuilder_ == null) {
                ensureGamevideosIsMutable();
                // addAll rejects null elements with NullPointerException and appends the rest to
                // the owned copy.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, gamevideos_);
                onChanged();
            } else {
                gamevideosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder clearGamevideos() {
            if (gamevideosBuilder_ == null) {
                // Points at the shared empty list instead of clearing in place, because the
                // current list may be the one a built message already holds.
                gamevideos_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                gamevideosBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public Builder removeGamevideos(int index) {
            if (gamevideosBuilder_ == null) {
                ensureGamevideosIsMutable();
                // Copying before the remove keeps a list shared with a built message untouched.
                gamevideos_.remove(index);
                onChanged();
            } else {
                gamevideosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public GameVideo.Builder getGamevideosBuilder(
                int index) {
            // Calling this switches the Builder to field-builder mode for good, even when only
            // reading.
            return getGamevideosFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public GameVideoOrBuilder getGamevideosOrBuilder(
                int index) {
            if (gamevideosBuilder_ == null) {
                return gamevideos_.get(index);
            } else {
                return gamevideosBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public java.util.List<? extends GameVideoOrBuilder>
        getGamevideosOrBuilderList() {
            if (gamevideosBuilder_ != null) {
                return gamevideosBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(gamevideos_);
            }
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public GameVideo.Builder addGamevideosBuilder() {
            // Appends a new element that starts from the GameVideo default and returns its
            // builder; edits to that builder show up in this list until build.
            return getGamevideosFieldBuilder().addBuilder(
                    GameVideo.getDefaultInstance());
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public GameVideo.Builder addGamevideosBuilder(
                int index) {
            return getGamevideosFieldBuilder().addBuilder(
                    index, GameVideo.getDefaultInstance());
        }

        /**
         * <code>repeated .proto.GameVideo gamevideos = 1;</code>
         */
        public java.util.List<GameVideo.Builder>
        getGamevideosBuilderList() {
            return getGamevideosFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilder<
                GameVideo, GameVideo.Builder, GameVideoOrBuilder>
        getGamevideosFieldBuilder() {
            if (gamevideosBuilder_ == null) {
                // Hands the current list to the field builder along with whether this Builder owns
                // it, the parent to notify and the clean state. gamevideos_ is then nulled so that
                // only one store stays live.
                gamevideosBuilder_ =
                        new com.google.protobuf.RepeatedFieldBuilder<
                                GameVideo, GameVideo.Builder, GameVideoOrBuilder>(
                                gamevideos_,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                gamevideos_ = null;
            }
            return gamevideosBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:proto.GameVideoResult)
    }

    // @@protoc_insertion_point(class_scope:proto.GameVideoResult)
    private static final GameVideoResult DEFAULT_INSTANCE;

    static {
        // Created in a static block that follows the PARSER-independent fields, so
        // getDefaultInstance and newBuilder have it once the class is initialized.
        DEFAULT_INSTANCE = new GameVideoResult();
    }

    public static GameVideoResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<GameVideoResult>
            PARSER = new com.google.protobuf.AbstractParser<GameVideoResult>() {
        @Override
        public GameVideoResult parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse starts from a fresh empty Builder, so a merged message never carries
            // state from an earlier parse.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On failure, whatever was read so far is attached to the exception as the
                // unfinished message. UninitializedMessageException and other IOExceptions are
                // converted to InvalidProtocolBufferException in the same way.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns buildPartial, so parsing itself performs no initialization check.
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same single PARSER instance that getParserForType and every parseFrom overload
     * use.
     */
    public static com.google.protobuf.Parser<GameVideoResult> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<GameVideoResult> getParserForType() {
        return PARSER;
    }

    @Override
    public GameVideoResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
