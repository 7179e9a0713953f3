/*
 * Represents one event record as an immutable protocol-buffer message with fifteen fields: an id,
 * six text fields, a logo message, four timestamps, and lists of games, videos and event networks.
 * A message comes from one of two sources: the static parse methods, which read wire bytes through
 * one shared parser that fills a Builder, or a Builder filled by hand. The Builder tracks set
 * fields in one bit mask and copies only those into the new message. Text fields keep a String or
 * UTF-8 bytes and convert lazily on read.
 */
package proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code proto.Event}
 */
public final class Event extends GeneratedMessage implements EventOrBuilder {

    /**
     * Used only by Builder.buildPartial. Text fields start from their declared initializers and
     * nested messages stay null until buildPartial0 copies set values in. The three list fields
     * have no initializer, so they are null until buildPartialRepeatedFields assigns them, which
     * it does before the message is returned.
     */
    private Event(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the shared default instance. Every text field is empty, every list is an immutable
     * empty list, and each nested message stays null, which the getters report as that type's
     * default instance.
     */
    private Event() {
        name_ = "";
        description_ = "";
        slug_ = "";
        timeZone_ = "";
        liveStreamUrl_ = "";
        games_ = Collections.emptyList();
        videos_ = Collections.emptyList();
        eventNetworks_ = Collections.emptyList();
        checksum_ = "";
    }

    /**
     * Returns the type descriptor kept by Igdbproto. Builder.getDescriptor and
     * getDescriptorForType return this same object, so reflection on a message and on its builder
     * agree.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Igdbproto.internal_static_proto_Event_descriptor;
    }

    /**
     * Binds the library's reflective field accessors to this class and its Builder on first use.
     * Generic calls such as getField or hasField then reach the getters declared below.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Igdbproto.internal_static_proto_Event_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Event.class, Builder.class);
    }

    /**
     * Wire tag numbers, listed by name rather than by number. They run from 1 for id to 15 for
     * checksum, and the Builder's bits follow the same order, with field n on bit 1 << (n - 1).
     * For example, checksum is 15 and uses 0x4000, and games is 10 and uses 0x200. For a list
     * field that bit marks a private mutable copy rather than presence.
     */
    public static final int CHECKSUM_FIELD_NUMBER = 15;
    public static final int CREATED_AT_FIELD_NUMBER = 13;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int END_TIME_FIELD_NUMBER = 8;
    public static final int EVENT_LOGO_FIELD_NUMBER = 5;
    public static final int EVENT_NETWORKS_FIELD_NUMBER = 12;
    public static final int GAMES_FIELD_NUMBER = 10;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LIVE_STREAM_URL_FIELD_NUMBER = 9;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int SLUG_FIELD_NUMBER = 4;
    public static final int START_TIME_FIELD_NUMBER = 6;
    public static final int TIME_ZONE_FIELD_NUMBER = 7;
    public static final int UPDATED_AT_FIELD_NUMBER = 14;
    public static final int VIDEOS_FIELD_NUMBER = 11;
    /**
     * Fixed id for Java serialization, which messages support through GeneratedMessage.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message created in the static block. getDefaultInstance returns it, and
     * toBuilder compares against it by identity to skip a needless merge.
     */
    private static final Event DEFAULT_INSTANCE;
    /**
     * One parser reused by every parseFrom overload. Each parse creates its own Builder, so
     * concurrent parses share no mutable state.
     */
    private static final Parser<Event> PARSER;

    static {
        // Checks at class load that the protobuf runtime on the classpath can run this class, and
        // throws if it can't. Because this runs first, a mismatch stops loading before
        // DEFAULT_INSTANCE or PARSER exist.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 2,
                /* suffix= */ "",
                Event.class.getName());
        // Must be assigned before any parse runs, because the parser's newBuilder call goes
        // through DEFAULT_INSTANCE.toBuilder.
        DEFAULT_INSTANCE = new Event();
        // Merges the input into a fresh Builder and returns buildPartial without an initialization
        // check. AbstractParser's parseFrom methods make that check afterwards. Every failure path
        // attaches the fields read so far to the thrown exception, so a caller can inspect them
        // through getUnfinishedMessage.
        PARSER = new AbstractParser<Event>() {
            @Override
            public Event parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the original parse error and adds the partly filled message to it.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // A missing-required-field error is turned into a parse error too, so callers
                    // catch only InvalidProtocolBufferException.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures from the source are wrapped to fit this method's declared
                    // exception type.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
    }

    /**
     * Text fields are typed Object because each holds either a String or a ByteString. Each getter
     * swaps in the converted form after its first conversion, and volatile makes that cached swap
     * visible to other threads reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object checksum_ = "";
    /**
     * Presence mask of the message itself, covering only the five nested-message fields. The bits
     * are 0x1 eventLogo, 0x2 startTime, 0x4 endTime, 0x8 createdAt and 0x10 updatedAt. The id,
     * text and list fields have no bit here, which is why hasX methods exist only for these five.
     */
    private int bitField0_;
    /**
     * Stays null when unset. The getters substitute Timestamp's default instance, so callers never
     * receive null.
     */
    private Timestamp createdAt_;
    @SuppressWarnings("serial")
    private volatile Object description_ = "";
    private Timestamp endTime_;
    private EventLogo eventLogo_;
    /**
     * Assigned only by buildPartialRepeatedFields and returned by the getters without copying. The
     * builder freezes its own list with Collections.unmodifiableList before sharing it.
     */
    @SuppressWarnings("serial")
    private List<EventNetwork> eventNetworks_;
    @SuppressWarnings("serial")
    private List<Game> games_;
    /**
     * Zero both when unset and when set to zero explicitly, since the message keeps no presence
     * bit for it.
     */
    private long id_ = 0L;
    @SuppressWarnings("serial")
    private volatile Object liveStreamUrl_ = "";
    @SuppressWarnings("serial")
    private volatile Object name_ = "";
    @SuppressWarnings("serial")
    private volatile Object slug_ = "";
    private Timestamp startTime_;
    @SuppressWarnings("serial")
    private volatile Object timeZone_ = "";
    private Timestamp updatedAt_;
    @SuppressWarnings("serial")
    private List<GameVideo> videos_;

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same PARSER that every parseFrom overload uses.
     */
    public static Parser<Event> parser() {
        return PARSER;
    }

    /**
     * The in-memory overloads pass straight to the parser and report malformed bytes as
     * InvalidProtocolBufferException. The overloads that take a registry use it to resolve
     * extension fields while reading.
     */
    public static Event parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Event parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Event parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Goes through parseWithIOException, which unwraps a read failure so the caller sees the
     * underlying IOException rather than a parse error.
     */
    public static Event parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Event parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream. Returns null when the stream is already at its end.
     */
    public static Event parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static Event parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(
                PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a CodedInputStream the caller has already set up, with the same I/O error
     * handling as the InputStream overloads.
     */
    public static Event parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Event parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Hook for the library's generic builder API; it returns the same empty Builder as newBuilder.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder sees itself and returns new Builder() with no merge, so each call
     * yields an independent empty builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype's set fields. The prototype is immutable, so later
     * edits to the returned builder never affect it.
     */
    public static Builder newBuilder(Event prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance, which has nothing set. Any other message is merged
     * into a fresh Builder, so the result starts with exactly this message's set fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder tied to a parent builder, for when this message is edited as a nested
     * field. The child's edits then reach the parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Event getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public long getId() {
        return id_;
    }

    /**
     * Returns the cached String if there is one. Otherwise it decodes the stored bytes as UTF-8
     * and stores the String in their place. A later getNameBytes call encodes again and swaps the
     * bytes back, so alternating the two calls converts each time.
     */
    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        name_ = s;
        return s;
    }

    /**
     * Counterpart of getName. It encodes a cached String to UTF-8 once and keeps the bytes, and
     * returns stored bytes unchanged.
     */
    @Override
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same String-or-bytes cache as getName, applied to description_.
     */
    @Override
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches the description bytes; once cached, repeat calls return the same
     * ByteString.
     */
    @Override
    public ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Decodes the slug lazily and caches it, as for the other text fields.
     */
    @Override
    public String getSlug() {
        Object ref = slug_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            slug_ = s;
            return s;
        }
    }

    /**
     * Returns the slug as UTF-8 bytes and caches them in place of the String.
     */
    @Override
    public ByteString getSlugBytes() {
        Object ref = slug_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            slug_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tests bit 0x1, which buildPartial0 sets only when the builder had bit 0x10. A logo set
     * explicitly to the default instance still counts as present.
     */
    @Override
    public boolean hasEventLogo() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Never returns null, because an unset logo reads as EventLogo's default instance. Use
     * hasEventLogo to tell an unset logo from one set to the default.
     */
    @Override
    public EventLogo getEventLogo() {
        return eventLogo_ == null
                ? EventLogo.getDefaultInstance()
                : eventLogo_;
    }

    /**
     * Returns the same object as getEventLogo, typed as EventLogoOrBuilder.
     */
    @Override
    public EventLogoOrBuilder getEventLogoOrBuilder() {
        return eventLogo_ == null
                ? EventLogo.getDefaultInstance()
                : eventLogo_;
    }

    /**
     * Tests bit 0x2, set when the builder's start-time bit 0x20 was on at build time.
     */
    @Override
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * An unset start time reads as Timestamp's default of zero seconds and zero nanos, which is
     * the Unix epoch. Check hasStartTime first so an unset value isn't taken for a real epoch
     * time.
     */
    @Override
    public Timestamp getStartTime() {
        return startTime_ == null
                ? Timestamp.getDefaultInstance()
                : startTime_;
    }

    @Override
    public TimestampOrBuilder getStartTimeOrBuilder() {
        return startTime_ == null
                ? Timestamp.getDefaultInstance()
                : startTime_;
    }

    /**
     * Decodes the time zone from bytes on first read and keeps the String.
     */
    @Override
    public String getTimeZone() {
        Object ref = timeZone_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timeZone_ = s;
            return s;
        }
    }

    /**
     * Returns the time zone as UTF-8 bytes, encoding and caching them on first call.
     */
    @Override
    public ByteString getTimeZoneBytes() {
        Object ref = timeZone_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            timeZone_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tests bit 0x4, set when the builder's end-time bit 0x80 was on.
     */
    @Override
    public boolean hasEndTime() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * Falls back to Timestamp's default instance when unset, like getStartTime.
     */
    @Override
    public Timestamp getEndTime() {
        return endTime_ == null
                ? Timestamp.getDefaultInstance()
                : endTime_;
    }

    @Override
    public TimestampOrBuilder getEndTimeOrBuilder() {
        return endTime_ == null
                ? Timestamp.getDefaultInstance()
                : endTime_;
    }

    /**
     * Same lazy decode-and-cache as the other text getters, for liveStreamUrl_.
     */
    @Override
    public String getLiveStreamUrl() {
        Object ref = liveStreamUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            liveStreamUrl_ = s;
            return s;
        }
    }

    /**
     * Encodes the URL once and then returns the cached bytes.
     */
    @Override
    public ByteString getLiveStreamUrlBytes() {
        Object ref = liveStreamUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            liveStreamUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored list itself, with no copy. That list came from the builder already
     * read-only, so callers can't change this message through it.
     */
    @Override
    public List<Game> getGamesList() {
        return games_;
    }

    /**
     * Same list object, viewed with the wider GameOrBuilder element type.
     */
    @Override
    public List<? extends GameOrBuilder> getGamesOrBuilderList() {
        return games_;
    }

    @Override
    public int getGamesCount() {
        return games_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count - 1, which means any index
     * on an empty list.
     */
    @Override
    public Game getGames(int index) {
        return games_.get(index);
    }

    @Override
    public GameOrBuilder getGamesOrBuilder(
            int index) {
        return games_.get(index);
    }

    /**
     * Returns the stored video list directly, like getGamesList.
     */
    @Override
    public List<GameVideo> getVideosList() {
        return videos_;
    }

    @Override
    public List<? extends GameVideoOrBuilder> getVideosOrBuilderList() {
        return videos_;
    }

    /**
     * Size of the stored list, zero for the default instance.
     */
    @Override
    public int getVideosCount() {
        return videos_.size();
    }

    /**
     * Positional read; an index past the end throws IndexOutOfBoundsException.
     */
    @Override
    public GameVideo getVideos(int index) {
        return videos_.get(index);
    }

    @Override
    public GameVideoOrBuilder getVideosOrBuilder(
            int index) {
        return videos_.get(index);
    }

    /**
     * Returns the stored network list directly with no copy.
     */
    @Override
    public List<EventNetwork> getEventNetworksList() {
        return eventNetworks_;
    }

    @Override
    public List<? extends EventNetworkOrBuilder> getEventNetworksOrBuilderList() {
        return eventNetworks_;
    }

    @Override
    public int getEventNetworksCount() {
        return eventNetworks_.size();
    }

    /**
     * Reads one network by position with the usual list bounds check.
     */
    @Override
    public EventNetwork getEventNetworks(int index) {
        return eventNetworks_.get(index);
    }

    @Override
    public EventNetworkOrBuilder getEventNetworksOrBuilder(
            int index) {
        return eventNetworks_.get(index);
    }

    /**
     * Tests bit 0x8, mapped from the builder's created-at bit 0x1000.
     */
    @Override
    public boolean hasCreatedAt() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * An unset creation time reads as Timestamp's default instance, never null.
     */
    @Override
    public Timestamp getCreatedAt() {
        return createdAt_ == null
                ? Timestamp.getDefaultInstance()
                : createdAt_;
    }

    @Override
    public TimestampOrBuilder getCreatedAtOrBuilder() {
        return createdAt_ == null
                ? Timestamp.getDefaultInstance()
                : createdAt_;
    }

    /**
     * Tests bit 0x10, mapped from the builder's updated-at bit 0x2000.
     */
    @Override
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * Falls back to Timestamp's default instance when no update time was set.
     */
    @Override
    public Timestamp getUpdatedAt() {
        return updatedAt_ == null
                ? Timestamp.getDefaultInstance()
                : updatedAt_;
    }

    @Override
    public TimestampOrBuilder getUpdatedAtOrBuilder() {
        return updatedAt_ == null
                ? Timestamp.getDefaultInstance()
                : updatedAt_;
    }

    /**
     * Decodes the checksum lazily and caches the String.
     */
    @Override
    public String getChecksum() {
        Object ref = checksum_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            checksum_ = s;
            return s;
        }
    }

    /**
     * Returns the checksum as UTF-8 bytes, encoding once and caching.
     */
    @Override
    public ByteString getChecksumBytes() {
        Object ref = checksum_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            checksum_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Protobuf type {@code proto.Event}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            EventOrBuilder {
        /**
         * Returns the same descriptor as Event.getDescriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Igdbproto.internal_static_proto_Event_descriptor;
        }

        /**
         * Same accessor table as the message's, so reflective setters on the Builder reach the
         * methods declared here.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_Event_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Event.class, Builder.class);
        }

        /**
         * Used by newBuilder and toBuilder. Field builders are created on demand unless the
         * library forces them all at once.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Constructor for a builder nested in a parent. The parent gets change notifications when
         * this builder is edited.
         */
        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library's alwaysUseFieldBuilders flag is on, all eight nested and list fields
         * switch to field-builder mode at once, so every later access takes the builder branch.
         * Otherwise each field switches on its own the first time one of its getXBuilder methods
         * is called.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                getEventLogoFieldBuilder();
                getStartTimeFieldBuilder();
                getEndTimeFieldBuilder();
                getGamesFieldBuilder();
                getVideosFieldBuilder();
                getEventNetworksFieldBuilder();
                getCreatedAtFieldBuilder();
                getUpdatedAtFieldBuilder();
            }
        }

        /**
         * Returns the builder to the state of a new one. Nested field builders are disposed and
         * dropped, so the next access starts from a plain null field. List field builders are kept
         * but emptied, with the plain list set to null because the field builder owns the
         * elements.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            id_ = 0L;
            name_ = "";
            description_ = "";
            slug_ = "";
            eventLogo_ = null;
            // dispose detaches the old field builder from this parent before the reference is
            // dropped, so it stops sending change notices here.
            if (eventLogoBuilder_ != null) {
                eventLogoBuilder_.dispose();
                eventLogoBuilder_ = null;
            }
            startTime_ = null;
            if (startTimeBuilder_ != null) {
                startTimeBuilder_.dispose();
                startTimeBuilder_ = null;
            }
            timeZone_ = "";
            endTime_ = null;
            if (endTimeBuilder_ != null) {
                endTimeBuilder_.dispose();
                endTimeBuilder_ = null;
            }
            liveStreamUrl_ = "";
            // Exactly one of games_ and gamesBuilder_ holds the elements. This branch keeps that
            // rule while emptying whichever one is in use.
            if (gamesBuilder_ == null) {
                games_ = Collections.emptyList();
            } else {
                games_ = null;
                gamesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000200);
            if (videosBuilder_ == null) {
                videos_ = Collections.emptyList();
            } else {
                videos_ = null;
                videosBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000400);
            if (eventNetworksBuilder_ == null) {
                eventNetworks_ = Collections.emptyList();
            } else {
                eventNetworks_ = null;
                eventNetworksBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000800);
            createdAt_ = null;
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            checksum_ = "";
            return this;
        }

        /**
         * Instance form of getDescriptor, used through the generic builder interface.
         */
        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Igdbproto.internal_static_proto_Event_descriptor;
        }

        @Override
        public Event getDefaultInstanceForType() {
            return Event.getDefaultInstance();
        }

        /**
         * Builds, then throws UninitializedMessageException if the result's isInitialized check
         * fails. Use buildPartial to skip that check.
         */
        @Override
        public Event build() {
            Event result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Assembles a new message from this builder's current state. The list pass runs first and
         * always, for two reasons. The message's list fields start null, and the pass clears the
         * mutable bits 0x200 to 0x800. A builder with only list edits therefore ends with
         * bitField0_ at zero and skips buildPartial0. onBuilt then marks the builder clean, so its
         * next edit notifies a parent again.
         */
        @Override
        public Event buildPartial() {
            Event result = new Event(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Either freezes the builder's own ArrayList and shares it with the message, or takes the
         * built list from the RepeatedFieldBuilder. For example, after addGames, games_ is an
         * ArrayList with bit 0x200 set. Here it becomes read-only and the bit drops, so a later
         * addGames copies it first and the built message's list stays unchanged.
         */
        private void buildPartialRepeatedFields(Event result) {
            if (gamesBuilder_ == null) {
                if (((bitField0_ & 0x00000200) != 0)) {
                    games_ = Collections.unmodifiableList(games_);
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.games_ = games_;
            } else {
                result.games_ = gamesBuilder_.build();
            }
            if (videosBuilder_ == null) {
                if (((bitField0_ & 0x00000400) != 0)) {
                    videos_ = Collections.unmodifiableList(videos_);
                    bitField0_ = (bitField0_ & ~0x00000400);
                }
                result.videos_ = videos_;
            } else {
                result.videos_ = videosBuilder_.build();
            }
            if (eventNetworksBuilder_ == null) {
                if (((bitField0_ & 0x00000800) != 0)) {
                    eventNetworks_ = Collections.unmodifiableList(eventNetworks_);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.eventNetworks_ = eventNetworks_;
            } else {
                result.eventNetworks_ = eventNetworksBuilder_.build();
            }
        }

        /**
         * Copies only fields whose builder bit is set; unset ones keep the new message's initial
         * values. A nested field takes its value from the field builder when one exists and also
         * sets the message's own presence bit. For example, builder bits 0x1010 (eventLogo and
         * createdAt) give message bits 0x1 | 0x8 = 0x9. Only hasEventLogo and hasCreatedAt are
         * then true.
         */
        private void buildPartial0(Event result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.description_ = description_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.slug_ = slug_;
            }
            // Collects the message's presence bits, which use a denser layout than the builder's
            // because only nested fields have them.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.eventLogo_ = eventLogoBuilder_ == null
                        ? eventLogo_
                        : eventLogoBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.startTime_ = startTimeBuilder_ == null
                        ? startTime_
                        : startTimeBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.timeZone_ = timeZone_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.endTime_ = endTimeBuilder_ == null
                        ? endTime_
                        : endTimeBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.liveStreamUrl_ = liveStreamUrl_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.createdAt_ = createdAtBuilder_ == null
                        ? createdAt_
                        : createdAtBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.updatedAt_ = updatedAtBuilder_ == null
                        ? updatedAt_
                        : updatedAtBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.checksum_ = checksum_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * One mask with two roles. For id, text and nested-message fields a set bit means the
         * field was set and build must copy it. For lists (0x200 games, 0x400 videos, 0x800
         * eventNetworks) it means the plain list is a private ArrayList this builder may edit in
         * place.
         */
        private int bitField0_;

        private long id_;

        @Override
        public long getId() {
            return id_;
        }

        /**
         * Sets bit 0x1 even for 0, so buildPartial0 copies the value. The built message still
         * can't tell an explicit 0 from unset.
         */
        public Builder setId(long value) {

            id_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x1, so build leaves the message's id at its initial zero.
         */
        public Builder clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a UTF-8 ByteString, like the message's text fields.
         */
        private Object name_ = "";

        /**
         * Same lazy conversion as Event.getName, with the branches tested in the other order.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a String to bytes once and keeps the bytes for later calls.
         */
        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Throws NullPointerException on null before changing any state. Any String, including an
         * empty one, sets bit 0x2.
         */
        public Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's name and drops bit 0x2, so build leaves the message's
         * initial value in place.
         */
        public Builder clearName() {
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that aren't valid UTF-8,
         * so later decoding in getName never meets malformed input. The bytes are stored without
         * converting them.
         */
        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            name_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private Object description_ = "";

        /**
         * Decodes stored description bytes on first read and keeps the String.
         */
        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null; otherwise stores the String and marks bit 0x4.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's description and clears bit 0x4.
         */
        public Builder clearDescription() {
            description_ = getDefaultInstance().getDescription();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing, then marks bit 0x4 as setDescription does.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            description_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private Object slug_ = "";

        /**
         * Lazy String view of the slug, cached in place of the bytes.
         */
        @Override
        public String getSlug() {
            Object ref = slug_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                slug_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSlugBytes() {
            Object ref = slug_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                slug_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException; otherwise stores the slug and marks bit 0x8.
         */
        public Builder setSlug(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            slug_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x8 and restores the default instance's slug.
         */
        public Builder clearSlug() {
            slug_ = getDefaultInstance().getSlug();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * Rejects null and invalid UTF-8 before storing raw bytes under bit 0x8.
         */
        public Builder setSlugBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            slug_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Exactly one of eventLogo_ and eventLogoBuilder_ holds the value. When the field builder
         * is created the plain field is set to null, and each accessor below checks the builder
         * first.
         */
        private EventLogo eventLogo_;
        private SingleFieldBuilder<
                EventLogo, EventLogo.Builder, EventLogoOrBuilder> eventLogoBuilder_;

        /**
         * Bit 0x10 is the builder's logo presence bit; it becomes message bit 0x1 on build.
         */
        @Override
        public boolean hasEventLogo() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * In builder mode this returns the sub-builder's current message; otherwise it returns the
         * plain value or EventLogo's default instance.
         */
        @Override
        public EventLogo getEventLogo() {
            if (eventLogoBuilder_ == null) {
                return eventLogo_ == null
                        ? EventLogo.getDefaultInstance()
                        : eventLogo_;
            } else {
                return eventLogoBuilder_.getMessage();
            }
        }

        /**
         * Null is checked here only in plain mode; in builder mode the value goes to
         * SingleFieldBuilder.setMessage.
         */
        public Builder setEventLogo(
                EventLogo value) {
            if (eventLogoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                eventLogo_ = value;
            } else {
                eventLogoBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Builds builderForValue right away, so later edits to that builder don't reach this
         * field.
         */
        public Builder setEventLogo(
                EventLogo.Builder builderForValue) {
            if (eventLogoBuilder_ == null) {
                eventLogo_ = builderForValue.build();
            } else {
                eventLogoBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Merges field by field only when a logo is already set and isn't the default instance,
         * compared by identity. Otherwise merging into an empty value is the same as replacing it,
         * so the argument is stored as it is.
         */
        public Builder mergeEventLogo(
                EventLogo value) {
            if (eventLogoBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0) &&
                        eventLogo_ != null &&
                        eventLogo_ != EventLogo.getDefaultInstance()) {
                    // getEventLogoBuilder switches the field to builder mode and moves the current
                    // logo into it before the merge.
                    getEventLogoBuilder().mergeFrom(value);
                } else {
                    eventLogo_ = value;
                }
            } else {
                eventLogoBuilder_.mergeFrom(value);
            }
            if (eventLogo_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * Clears the bit and drops both the value and any field builder, so the next access starts
         * again in plain mode.
         */
        public Builder clearEventLogo() {
            bitField0_ = (bitField0_ & ~0x00000010);
            eventLogo_ = null;
            if (eventLogoBuilder_ != null) {
                eventLogoBuilder_.dispose();
                eventLogoBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the logo present even if the returned builder is never edited, so build then
         * yields at least the default logo with hasEventLogo true. Edits to the returned builder
         * show up in the next build.
         */
        public EventLogo.Builder getEventLogoBuilder() {
            bitField0_ |= 0x00000010;
            onChanged();
            return getEventLogoFieldBuilder().getBuilder();
        }

        /**
         * In builder mode this returns the live sub-builder view without forcing a build.
         */
        @Override
        public EventLogoOrBuilder getEventLogoOrBuilder() {
            if (eventLogoBuilder_ != null) {
                return eventLogoBuilder_.getMessageOrBuilder();
            } else {
                return eventLogo_ == null ?
                        EventLogo.getDefaultInstance() : eventLogo_;
            }
        }

        /**
         * Created on first use and seeded with the current value, which is the default instance
         * when unset, with this builder as parent. The plain field is then set to null so only one
         * holder remains.
         */
        private SingleFieldBuilder<
                EventLogo, EventLogo.Builder, EventLogoOrBuilder>
        getEventLogoFieldBuilder() {
            if (eventLogoBuilder_ == null) {
                eventLogoBuilder_ = new SingleFieldBuilder<>(
                        getEventLogo(),
                        getParentForChildren(),
                        isClean());
                eventLogo_ = null;
            }
            return eventLogoBuilder_;
        }

        /**
         * Holds the start time only while no startTimeBuilder_ exists; after that the field
         * builder owns it.
         */
        private Timestamp startTime_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> startTimeBuilder_;

        /**
         * Builder bit 0x20, mapped to message bit 0x2 by buildPartial0.
         */
        @Override
        public boolean hasStartTime() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * Reads through the field builder when one exists; otherwise returns the plain value or
         * the default Timestamp.
         */
        @Override
        public Timestamp getStartTime() {
            if (startTimeBuilder_ == null) {
                return startTime_ == null
                        ? Timestamp.getDefaultInstance()
                        : startTime_;
            } else {
                return startTimeBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier start time and marks bit 0x20; null is rejected in plain mode.
         */
        public Builder setStartTime(
                Timestamp value) {
            if (startTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                startTime_ = value;
            } else {
                startTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Snapshots the given builder with build(), so later edits to it are not seen here.
         */
        public Builder setStartTime(
                Timestamp.Builder builderForValue) {
            if (startTimeBuilder_ == null) {
                startTime_ = builderForValue.build();
            } else {
                startTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Example: with 10 s already set, merging a Timestamp of 0 s and 5 nanos goes through the
         * sub-builder and gives 10 s and 5 nanos, since merging copies only non-default values.
         * With no start time set, the argument is stored directly.
         */
        public Builder mergeStartTime(
                Timestamp value) {
            if (startTimeBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                        startTime_ != null &&
                        startTime_ != Timestamp.getDefaultInstance()) {
                    getStartTimeBuilder().mergeFrom(value);
                } else {
                    startTime_ = value;
                }
            } else {
                startTimeBuilder_.mergeFrom(value);
            }
            if (startTime_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * Drops the value, the bit and any field builder, so hasStartTime reads false until the
         * next set.
         */
        public Builder clearStartTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            startTime_ = null;
            if (startTimeBuilder_ != null) {
                startTimeBuilder_.dispose();
                startTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets bit 0x20 and returns the editable sub-builder; build reflects its state at that
         * time.
         */
        public Timestamp.Builder getStartTimeBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return getStartTimeFieldBuilder().getBuilder();
        }

        @Override
        public TimestampOrBuilder getStartTimeOrBuilder() {
            if (startTimeBuilder_ != null) {
                return startTimeBuilder_.getMessageOrBuilder();
            } else {
                return startTime_ == null ?
                        Timestamp.getDefaultInstance() : startTime_;
            }
        }

        /**
         * Moves the current start time into a new SingleFieldBuilder linked to this builder for
         * change notices, then sets startTime_ to null.
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getStartTimeFieldBuilder() {
            if (startTimeBuilder_ == null) {
                startTimeBuilder_ = new SingleFieldBuilder<>(
                        getStartTime(),
                        getParentForChildren(),
                        isClean());
                startTime_ = null;
            }
            return startTimeBuilder_;
        }

        private Object timeZone_ = "";

        /**
         * Same decode-once cache as the other builder text getters.
         */
        @Override
        public String getTimeZone() {
            Object ref = timeZone_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                timeZone_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTimeZoneBytes() {
            Object ref = timeZone_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                timeZone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException; otherwise stores the zone and marks bit 0x40.
         */
        public Builder setTimeZone(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            timeZone_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's zone and clears bit 0x40.
         */
        public Builder clearTimeZone() {
            timeZone_ = getDefaultInstance().getTimeZone();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        /**
         * Stores validated UTF-8 bytes as the zone and marks bit 0x40.
         */
        public Builder setTimeZoneBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            timeZone_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * Plain holder for the end time until endTimeBuilder_ takes over.
         */
        private Timestamp endTime_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> endTimeBuilder_;

        /**
         * Builder bit 0x80, mapped to message bit 0x4.
         */
        @Override
        public boolean hasEndTime() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public Timestamp getEndTime() {
            if (endTimeBuilder_ == null) {
                return endTime_ == null
                        ? Timestamp.getDefaultInstance()
                        : endTime_;
            } else {
                return endTimeBuilder_.getMessage();
            }
        }

        /**
         * Sets the end time and bit 0x80; null is refused in plain mode.
         */
        public Builder setEndTime(
                Timestamp value) {
            if (endTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                endTime_ = value;
            } else {
                endTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Builds the passed builder immediately and stores the result.
         */
        public Builder setEndTime(
                Timestamp.Builder builderForValue) {
            if (endTimeBuilder_ == null) {
                endTime_ = builderForValue.build();
            } else {
                endTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default end time; otherwise stores the argument itself, as
         * mergeStartTime does.
         */
        public Builder mergeEndTime(
                Timestamp value) {
            if (endTimeBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                        endTime_ != null &&
                        endTime_ != Timestamp.getDefaultInstance()) {
                    getEndTimeBuilder().mergeFrom(value);
                } else {
                    endTime_ = value;
                }
            } else {
                endTimeBuilder_.mergeFrom(value);
            }
            if (endTime_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        /**
         * Resets the end time fully, disposing any field builder so it no longer notifies this
         * builder.
         */
        public Builder clearEndTime() {
            bitField0_ = (bitField0_ & ~0x00000080);
            endTime_ = null;
            if (endTimeBuilder_ != null) {
                endTimeBuilder_.dispose();
                endTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the end time present and hands out its sub-builder, creating it on first call.
         */
        public Timestamp.Builder getEndTimeBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getEndTimeFieldBuilder().getBuilder();
        }

        @Override
        public TimestampOrBuilder getEndTimeOrBuilder() {
            if (endTimeBuilder_ != null) {
                return endTimeBuilder_.getMessageOrBuilder();
            } else {
                return endTime_ == null ?
                        Timestamp.getDefaultInstance() : endTime_;
            }
        }

        /**
         * Seeds the field builder with getEndTime's value, so an unset end time starts as the
         * default Timestamp.
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getEndTimeFieldBuilder() {
            if (endTimeBuilder_ == null) {
                endTimeBuilder_ = new SingleFieldBuilder<>(
                        getEndTime(),
                        getParentForChildren(),
                        isClean());
                endTime_ = null;
            }
            return endTimeBuilder_;
        }

        private Object liveStreamUrl_ = "";

        /**
         * Lazily decodes the URL and caches the String.
         */
        @Override
        public String getLiveStreamUrl() {
            Object ref = liveStreamUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                liveStreamUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLiveStreamUrlBytes() {
            Object ref = liveStreamUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                liveStreamUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException; otherwise stores the URL and marks bit 0x100.
         */
        public Builder setLiveStreamUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            liveStreamUrl_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's URL and clears bit 0x100.
         */
        public Builder clearLiveStreamUrl() {
            liveStreamUrl_ = getDefaultInstance().getLiveStreamUrl();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8, stores the bytes and marks bit 0x100.
         */
        public Builder setLiveStreamUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            liveStreamUrl_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * In plain mode this starts as the shared immutable empty list and is swapped for a
         * private ArrayList on first edit. It becomes null once gamesBuilder_ owns the elements.
         */
        private List<Game> games_ = Collections.emptyList();

        /**
         * Copies the current list into a new ArrayList unless bit 0x200 says it is already
         * private. This keeps a built message's list intact, because buildPartial shares the list
         * and clears the bit, so the next edit here copies first.
         */
        private void ensureGamesIsMutable() {
            if (!((bitField0_ & 0x00000200) != 0)) {
                games_ = new ArrayList<>(games_);
                bitField0_ |= 0x00000200;
            }
        }

        /**
         * Set on the first call to getGamesFieldBuilder, after which every games accessor
         * delegates to it.
         */
        private RepeatedFieldBuilder<
                Game, Game.Builder, GameOrBuilder> gamesBuilder_;

        /**
         * Wraps the list in a read-only view instead of copying it. The view follows in-place
         * edits to the same ArrayList, but not a later copy made by ensureGamesIsMutable.
         */
        @Override
        public List<Game> getGamesList() {
            if (gamesBuilder_ == null) {
                return Collections.unmodifiableList(games_);
            } else {
                return gamesBuilder_.getMessageList();
            }
        }

        @Override
        public int getGamesCount() {
            if (gamesBuilder_ == null) {
                return games_.size();
            } else {
                return gamesBuilder_.getCount();
            }
        }

        @Override
        public Game getGames(int index) {
            if (gamesBuilder_ == null) {
                return games_.get(index);
            } else {
                return gamesBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index, which must be in 0 to count - 1; otherwise List.set
         * throws IndexOutOfBoundsException. For example, any index on an empty list fails.
         */
        public Builder setGames(
                int index, Game value) {
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                games_.set(index, value);
                onChanged();
            } else {
                gamesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builds builderForValue at call time, so later edits to it are not seen.
         */
        public Builder setGames(
                int index, Game.Builder builderForValue) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                games_.set(index, builderForValue.build());
                onChanged();
            } else {
                gamesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends after checking for null; the list is copied first if it is still shared.
         */
        public Builder addGames(Game value) {
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                games_.add(value);
                onChanged();
            } else {
                gamesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. An index equal to the count appends.
         */
        public Builder addGames(
                int index, Game value) {
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                games_.add(index, value);
                onChanged();
            } else {
                gamesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addGames(
                Game.Builder builderForValue) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                games_.add(builderForValue.build());
                onChanged();
            } else {
                gamesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addGames(
                int index, Game.Builder builderForValue) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                games_.add(index, builderForValue.build());
                onChanged();
            } else {
                gamesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * AbstractMessageLite.Builder.addAll throws NullPointerException for a null element. An
         * empty iterable still marks the list private and calls onChanged.
         */
        public Builder addAllGames(
                Iterable<? extends Game> values) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                AbstractMessageLite.Builder.addAll(values, games_);
                onChanged();
            } else {
                gamesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * In plain mode this swaps in the shared empty list and clears bit 0x200. In builder mode
         * the RepeatedFieldBuilder empties itself and stays in charge.
         */
        public Builder clearGames() {
            if (gamesBuilder_ == null) {
                games_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
            } else {
                gamesBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element at index, copying a shared list first; an out-of-range index throws.
         */
        public Builder removeGames(int index) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                games_.remove(index);
                onChanged();
            } else {
                gamesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the list to builder mode for the rest of this Builder's life. The returned
         * builder edits the element at index in place, and the change appears in the next build.
         */
        public Game.Builder getGamesBuilder(
                int index) {
            return getGamesFieldBuilder().getBuilder(index);
        }

        @Override
        public GameOrBuilder getGamesOrBuilder(
                int index) {
            if (gamesBuilder_ == null) {
                return games_.get(index);
            } else {
                return gamesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends GameOrBuilder> getGamesOrBuilderList() {
            if (gamesBuilder_ != null) {
                return gamesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(games_);
            }
        }

        /**
         * Appends a new element seeded with Game's default instance and returns its builder, so
         * the element can be filled in after it is added.
         */
        public Game.Builder addGamesBuilder() {
            return getGamesFieldBuilder().addBuilder(
                    Game.getDefaultInstance());
        }

        /**
         * Same as addGamesBuilder but inserts at index, shifting later elements right.
         */
        public Game.Builder addGamesBuilder(
                int index) {
            return getGamesFieldBuilder().addBuilder(
                    index, Game.getDefaultInstance());
        }

        /**
         * Returns builders for all elements, switching the field to builder mode if needed.
         */
        public List<Game.Builder>
        getGamesBuilderList() {
            return getGamesFieldBuilder().getBuilderList();
        }

        /**
         * Passes the current list to a new RepeatedFieldBuilder together with whether this builder
         * owns it (bit 0x200). A shared, frozen list is then copied before any change instead of
         * being edited in place. games_ is then set to null so only the field builder holds the
         * elements.
         */
        private RepeatedFieldBuilder<
                Game, Game.Builder, GameOrBuilder>
        getGamesFieldBuilder() {
            if (gamesBuilder_ == null) {
                gamesBuilder_ = new RepeatedFieldBuilder<>(
                        games_,
                        ((bitField0_ & 0x00000200) != 0),
                        getParentForChildren(),
                        isClean());
                games_ = null;
            }
            return gamesBuilder_;
        }

        /**
         * Plain video list, shared and immutable until ensureVideosIsMutable copies it; null in
         * builder mode.
         */
        private List<GameVideo> videos_ = Collections.emptyList();

        /**
         * Copy-on-write guard for videos using bit 0x400, which buildPartialRepeatedFields clears
         * after sharing the list.
         */
        private void ensureVideosIsMutable() {
            if (!((bitField0_ & 0x00000400) != 0)) {
                videos_ = new ArrayList<>(videos_);
                bitField0_ |= 0x00000400;
            }
        }

        private RepeatedFieldBuilder<
                GameVideo, GameVideo.Builder, GameVideoOrBuilder> videosBuilder_;

        /**
         * Read-only view of the current video list, or the field builder's message list in builder
         * mode.
         */
        @Override
        public List<GameVideo> getVideosList() {
            if (videosBuilder_ == null) {
                return Collections.unmodifiableList(videos_);
            } else {
                return videosBuilder_.getMessageList();
            }
        }

        @Override
        public int getVideosCount() {
            if (videosBuilder_ == null) {
                return videos_.size();
            } else {
                return videosBuilder_.getCount();
            }
        }

        @Override
        public GameVideo getVideos(int index) {
            if (videosBuilder_ == null) {
                return videos_.get(index);
            } else {
                return videosBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces a video by position; the index must already exist.
         */
        public Builder setVideos(
                int index, GameVideo value) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.set(index, value);
                onChanged();
            } else {
                videosBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setVideos(
                int index, GameVideo.Builder builderForValue) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.set(index, builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a video, refusing null in plain mode.
         */
        public Builder addVideos(GameVideo value) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.add(value);
                onChanged();
            } else {
                videosBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts a video at index; an index equal to the count appends.
         */
        public Builder addVideos(
                int index, GameVideo value) {
            if (videosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideosIsMutable();
                videos_.add(index, value);
                onChanged();
            } else {
                videosBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addVideos(
                GameVideo.Builder builderForValue) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.add(builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addVideos(
                int index, GameVideo.Builder builderForValue) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.add(index, builderForValue.build());
                onChanged();
            } else {
                videosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Adds every element in order and throws NullPointerException on a null element.
         */
        public Builder addAllVideos(
                Iterable<? extends GameVideo> values) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                AbstractMessageLite.Builder.addAll(values, videos_);
                onChanged();
            } else {
                videosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets videos to the shared empty list, or empties the field builder if one exists.
         */
        public Builder clearVideos() {
            if (videosBuilder_ == null) {
                videos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);
                onChanged();
            } else {
                videosBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes a video by position after making the list private.
         */
        public Builder removeVideos(int index) {
            if (videosBuilder_ == null) {
                ensureVideosIsMutable();
                videos_.remove(index);
                onChanged();
            } else {
                videosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches videos to builder mode and returns the element's live builder.
         */
        public GameVideo.Builder getVideosBuilder(
                int index) {
            return getVideosFieldBuilder().getBuilder(index);
        }

        @Override
        public GameVideoOrBuilder getVideosOrBuilder(
                int index) {
            if (videosBuilder_ == null) {
                return videos_.get(index);
            } else {
                return videosBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends GameVideoOrBuilder> getVideosOrBuilderList() {
            if (videosBuilder_ != null) {
                return videosBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(videos_);
            }
        }

        /**
         * Appends a default GameVideo and returns its builder for in-place filling.
         */
        public GameVideo.Builder addVideosBuilder() {
            return getVideosFieldBuilder().addBuilder(
                    GameVideo.getDefaultInstance());
        }

        public GameVideo.Builder addVideosBuilder(
                int index) {
            return getVideosFieldBuilder().addBuilder(
                    index, GameVideo.getDefaultInstance());
        }

        public List<GameVideo.Builder>
        getVideosBuilderList() {
            return getVideosFieldBuilder().getBuilderList();
        }

        /**
         * Hands the video list and its ownership flag (bit 0x400) to a new RepeatedFieldBuilder,
         * then sets videos_ to null.
         */
        private RepeatedFieldBuilder<
                GameVideo, GameVideo.Builder, GameVideoOrBuilder>
        getVideosFieldBuilder() {
            if (videosBuilder_ == null) {
                videosBuilder_ = new RepeatedFieldBuilder<>(
                        videos_,
                        ((bitField0_ & 0x00000400) != 0),
                        getParentForChildren(),
                        isClean());
                videos_ = null;
            }
            return videosBuilder_;
        }

        /**
         * Plain network list; shared and read-only until first edit, null once
         * eventNetworksBuilder_ exists.
         */
        private List<EventNetwork> eventNetworks_ = Collections.emptyList();

        /**
         * Copy-on-write guard for networks, tied to bit 0x800.
         */
        private void ensureEventNetworksIsMutable() {
            if (!((bitField0_ & 0x00000800) != 0)) {
                eventNetworks_ = new ArrayList<>(eventNetworks_);
                bitField0_ |= 0x00000800;
            }
        }

        private RepeatedFieldBuilder<
                EventNetwork, EventNetwork.Builder, EventNetworkOrBuilder> eventNetworksBuilder_;

        /**
         * Read-only view in plain mode; the field builder's message list otherwise.
         */
        @Override
        public List<EventNetwork> getEventNetworksList() {
            if (eventNetworksBuilder_ == null) {
                return Collections.unmodifiableList(eventNetworks_);
            } else {
                return eventNetworksBuilder_.getMessageList();
            }
        }

        @Override
        public int getEventNetworksCount() {
            if (eventNetworksBuilder_ == null) {
                return eventNetworks_.size();
            } else {
                return eventNetworksBuilder_.getCount();
            }
        }

        @Override
        public EventNetwork getEventNetworks(int index) {
            if (eventNetworksBuilder_ == null) {
                return eventNetworks_.get(index);
            } else {
                return eventNetworksBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the network at index after a null check; an out-of-range index throws
         * IndexOutOfBoundsException.
         */
        public Builder setEventNetworks(
                int index, EventNetwork value) {
            if (eventNetworksBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEventNetworksIsMutable();
                eventNetworks_.set(index, value);
                onChanged();
            } else {
                eventNetworksBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setEventNetworks(
                int index, EventNetwork.Builder builderForValue) {
            if (eventNetworksBuilder_ == null) {
                ensureEventNetworksIsMutable();
                eventNetworks_.set(index, builderForValue.build());
                onChanged();
            } else {
                eventNetworksBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one network, copying a shared list first.
         */
        public Builder addEventNetworks(EventNetwork value) {
            if (eventNetworksBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEventNetworksIsMutable();
                eventNetworks_.add(value);
                onChanged();
            } else {
                eventNetworksBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts a network at index, shifting the rest right.
         */
        public Builder addEventNetworks(
                int index, EventNetwork value) {
            if (eventNetworksBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEventNetworksIsMutable();
                eventNetworks_.add(index, value);
                onChanged();
            } else {
                eventNetworksBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addEventNetworks(
                EventNetwork.Builder builderForValue) {
            if (eventNetworksBuilder_ == null) {
                ensureEventNetworksIsMutable();
                eventNetworks_.add(builderForValue.build());
                onChanged();
            } else {
                eventNetworksBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addEventNetworks(
                int index, EventNetwork.Builder builderForValue) {
            if (eventNetworksBuilder_ == null) {
                ensureEventNetworksIsMutable();
                eventNetworks_.add(index, builderForValue.build());
                onChanged();
            } else {
                eventNetworksBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends all given networks; a null element raises NullPointerException.
         */
        public Builder addAllEventNetworks(
                Iterable<? extends EventNetwork> values) {
            if (eventNetworksBuilder_ == null) {
                ensureEventNetworksIsMutable();
                AbstractMessageLite.Builder.addAll(values, eventNetworks_);
                onChanged();
            } else {
                eventNetworksBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops networks back to the shared empty list and clears bit 0x800, or empties the field
         * builder.
         */
        public Builder clearEventNetworks() {
            if (eventNetworksBuilder_ == null) {
                eventNetworks_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000800);
                onChanged();
            } else {
                eventNetworksBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the network at index after making the list private.
         */
        public Builder removeEventNetworks(int index) {
            if (eventNetworksBuilder_ == null) {
                ensureEventNetworksIsMutable();
                eventNetworks_.remove(index);
                onChanged();
            } else {
                eventNetworksBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Puts networks into builder mode and returns the live builder for one element.
         */
        public EventNetwork.Builder getEventNetworksBuilder(
                int index) {
            return getEventNetworksFieldBuilder().getBuilder(index);
        }

        @Override
        public EventNetworkOrBuilder getEventNetworksOrBuilder(
                int index) {
            if (eventNetworksBuilder_ == null) {
                return eventNetworks_.get(index);
            } else {
                return eventNetworksBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends EventNetworkOrBuilder> getEventNetworksOrBuilderList() {
            if (eventNetworksBuilder_ != null) {
                return eventNetworksBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(eventNetworks_);
            }
        }

        /**
         * Adds a default EventNetwork and returns its builder so it can be filled in later.
         */
        public EventNetwork.Builder addEventNetworksBuilder() {
            return getEventNetworksFieldBuilder().addBuilder(
                    EventNetwork.getDefaultInstance());
        }

        public EventNetwork.Builder addEventNetworksBuilder(
                int index) {
            return getEventNetworksFieldBuilder().addBuilder(
                    index, EventNetwork.getDefaultInstance());
        }

        public List<EventNetwork.Builder>
        getEventNetworksBuilderList() {
            return getEventNetworksFieldBuilder().getBuilderList();
        }

        /**
         * Moves the network list and its bit-0x800 ownership flag into a RepeatedFieldBuilder,
         * then sets the plain field to null.
         */
        private RepeatedFieldBuilder<
                EventNetwork, EventNetwork.Builder, EventNetworkOrBuilder>
        getEventNetworksFieldBuilder() {
            if (eventNetworksBuilder_ == null) {
                eventNetworksBuilder_ = new RepeatedFieldBuilder<>(
                        eventNetworks_,
                        ((bitField0_ & 0x00000800) != 0),
                        getParentForChildren(),
                        isClean());
                eventNetworks_ = null;
            }
            return eventNetworksBuilder_;
        }

        /**
         * Plain holder for the creation time until createdAtBuilder_ exists.
         */
        private Timestamp createdAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;

        /**
         * Builder bit 0x1000, which becomes message bit 0x8 on build.
         */
        @Override
        public boolean hasCreatedAt() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        @Override
        public Timestamp getCreatedAt() {
            if (createdAtBuilder_ == null) {
                return createdAt_ == null
                        ? Timestamp.getDefaultInstance()
                        : createdAt_;
            } else {
                return createdAtBuilder_.getMessage();
            }
        }

        /**
         * Stores the creation time and marks bit 0x1000; null is refused in plain mode.
         */
        public Builder setCreatedAt(
                Timestamp value) {
            if (createdAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                createdAt_ = value;
            } else {
                createdAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        public Builder setCreatedAt(
                Timestamp.Builder builderForValue) {
            if (createdAtBuilder_ == null) {
                createdAt_ = builderForValue.build();
            } else {
                createdAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * Merges into a set, non-default creation time; otherwise stores the argument itself.
         */
        public Builder mergeCreatedAt(
                Timestamp value) {
            if (createdAtBuilder_ == null) {
                if (((bitField0_ & 0x00001000) != 0) &&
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
                bitField0_ |= 0x00001000;
                onChanged();
            }
            return this;
        }

        /**
         * Clears the creation time, its bit and any field builder.
         */
        public Builder clearCreatedAt() {
            bitField0_ = (bitField0_ & ~0x00001000);
            createdAt_ = null;
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the creation time present and returns its editable sub-builder.
         */
        public Timestamp.Builder getCreatedAtBuilder() {
            bitField0_ |= 0x00001000;
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        @Override
        public TimestampOrBuilder getCreatedAtOrBuilder() {
            if (createdAtBuilder_ != null) {
                return createdAtBuilder_.getMessageOrBuilder();
            } else {
                return createdAt_ == null ?
                        Timestamp.getDefaultInstance() : createdAt_;
            }
        }

        /**
         * Seeds a SingleFieldBuilder with the current creation time, then sets the plain field to
         * null.
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getCreatedAtFieldBuilder() {
            if (createdAtBuilder_ == null) {
                createdAtBuilder_ = new SingleFieldBuilder<>(
                        getCreatedAt(),
                        getParentForChildren(),
                        isClean());
                createdAt_ = null;
            }
            return createdAtBuilder_;
        }

        /**
         * Plain holder for the update time until updatedAtBuilder_ exists.
         */
        private Timestamp updatedAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;

        /**
         * Builder bit 0x2000, which becomes message bit 0x10.
         */
        @Override
        public boolean hasUpdatedAt() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        @Override
        public Timestamp getUpdatedAt() {
            if (updatedAtBuilder_ == null) {
                return updatedAt_ == null
                        ? Timestamp.getDefaultInstance()
                        : updatedAt_;
            } else {
                return updatedAtBuilder_.getMessage();
            }
        }

        /**
         * Stores the update time under bit 0x2000, replacing any earlier value.
         */
        public Builder setUpdatedAt(
                Timestamp value) {
            if (updatedAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                updatedAt_ = value;
            } else {
                updatedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        public Builder setUpdatedAt(
                Timestamp.Builder builderForValue) {
            if (updatedAtBuilder_ == null) {
                updatedAt_ = builderForValue.build();
            } else {
                updatedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * Same merge rule as mergeCreatedAt, applied to the update time.
         */
        public Builder mergeUpdatedAt(
                Timestamp value) {
            if (updatedAtBuilder_ == null) {
                if (((bitField0_ & 0x00002000) != 0) &&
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
                bitField0_ |= 0x00002000;
                onChanged();
            }
            return this;
        }

        /**
         * Resets the update time and disposes any field builder.
         */
        public Builder clearUpdatedAt() {
            bitField0_ = (bitField0_ & ~0x00002000);
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the update time present even if the returned builder stays untouched.
         */
        public Timestamp.Builder getUpdatedAtBuilder() {
            bitField0_ |= 0x00002000;
            onChanged();
            return getUpdatedAtFieldBuilder().getBuilder();
        }

        @Override
        public TimestampOrBuilder getUpdatedAtOrBuilder() {
            if (updatedAtBuilder_ != null) {
                return updatedAtBuilder_.getMessageOrBuilder();
            } else {
                return updatedAt_ == null ?
                        Timestamp.getDefaultInstance() : updatedAt_;
            }
        }

        /**
         * Seeds the update-time field builder with the current value, then sets updatedAt_ to
         * null.
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getUpdatedAtFieldBuilder() {
            if (updatedAtBuilder_ == null) {
                updatedAtBuilder_ = new SingleFieldBuilder<>(
                        getUpdatedAt(),
                        getParentForChildren(),
                        isClean());
                updatedAt_ = null;
            }
            return updatedAtBuilder_;
        }

        private Object checksum_ = "";

        /**
         * Decodes the checksum once and caches the String.
         */
        @Override
        public String getChecksum() {
            Object ref = checksum_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                checksum_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getChecksumBytes() {
            Object ref = checksum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                checksum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException; otherwise stores the checksum and marks bit 0x4000,
         * the highest builder bit.
         */
        public Builder setChecksum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checksum_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's checksum and clears bit 0x4000.
         */
        public Builder clearChecksum() {
            checksum_ = getDefaultInstance().getChecksum();
            bitField0_ = (bitField0_ & ~0x00004000);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8, then stores the raw checksum bytes under bit 0x4000.
         */
        public Builder setChecksumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            checksum_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }
    }
}
