/*
 * Holds one immutable character record with fourteen fields: a numeric id, a repeated list of
 * alias strings, six single text fields, two timestamps, a repeated list of nested games, two
 * enums and a nested mug shot. A mutable Builder assembles the record. Data enters either through
 * the static parseFrom overloads, which all delegate to PARSER, or through Builder setters, and
 * both paths end in Builder.buildPartial, which copies only the fields whose builder presence bits
 * are set into a fresh Character. Text fields are stored as an Object holding either a String or a
 * UTF-8 ByteString, converted on demand and cached in whichever form was last requested. A nested
 * message lives in a plain field until a nested builder is requested; from then on a
 * SingleFieldBuilder or RepeatedFieldBuilder owns it. The Builder and the message lay out their
 * bitField0_ bits differently, so a mask from one class means something else in the other.
 */
package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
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

public final class Character extends GeneratedMessage implements CharacterOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class is first loaded, before DEFAULT_INSTANCE and PARSER are created
        // further down. It hands the values below to RuntimeVersion, which throws if the protobuf
        // runtime on the classpath is not compatible, so the class then fails to initialize
        // instead of running against a mismatched library.
        final int gen = 4;
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                gen, 27, 2, "", Character.class.getName());
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Stays 0 unless Builder.buildPartial0 copies a value in because the builder's 0x00000001 bit
     * was set. The message keeps no presence bit for id, so getId cannot tell an explicit 0 from
     * an absent id.
     */
    private long id_ = 0;

    @Override
    public long getId() {
        return id_;
    }

    public static final int AKAS_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list. buildPartial0 replaces it with the builder's list
     * only after calling makeImmutable on it, so the list a message exposes cannot be changed
     * through the builder that produced it.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList akas_ = LazyStringArrayList.emptyList();

    /**
     * <code>repeated string akas = 2;</code>
     *
     * @return A list containing the akas.
     */
    public ProtocolStringList getAkasList() {
        // Returns the stored list itself without copying; this relies on the list having been
        // frozen before it was handed to the message.
        return akas_;
    }

    /**
     * <code>repeated string akas = 2;</code>
     *
     * @return The count of akas.
     */
    public int getAkasCount() {
        return akas_.size();
    }

    /**
     * <code>repeated string akas = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The akas at the given index.
     */
    public String getAkas(int index) {
        // An index outside 0 to getAkasCount() minus 1 makes the list throw
        // IndexOutOfBoundsException; no bounds check is done here.
        return akas_.get(index);
    }

    /**
     * <code>repeated string akas = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the akas at the given index.
     */
    public ByteString getAkasBytes(int index) {
        // Returns the element in byte form. Callers that only forward the bytes can use this to
        // avoid decoding the text.
        return akas_.getByteString(index);
    }

    public static final int COUNTRY_NAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString, and the two getters below replace it with whichever
     * form they produce. The field is volatile, so a reference cached by one thread's conversion
     * becomes visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object countryName_ = "";

    /**
     * <code>string country_name = 3;</code>
     *
     * @return The countryName.
     */
    public String getCountryName() {
        // Reads the field once into a local so that the type test and the cast operate on the same
        // object, even if a concurrent getter swaps the field in between.
        Object ref = countryName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            // For example, a value parsed from the wire arrives as a ByteString: the first
            // getCountryName call decodes it and caches the String, and later calls return that
            // String directly until getCountryNameBytes converts it back.
            String s = bs.toStringUtf8();
            countryName_ = s;
            return s;
        }
    }

    /**
     * <code>string country_name = 3;</code>
     *
     * @return The bytes for countryName.
     */
    public ByteString getCountryNameBytes() {
        Object ref = countryName_;
        if (ref instanceof String) {
            // Encodes the cached String to UTF-8 and caches the bytes instead. A caller that
            // alternates between the two getters therefore pays one conversion each time it
            // switches.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            countryName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CREATED_AT_FIELD_NUMBER = 4;
    /**
     * Null when absent. Presence is reported by bit 0x00000001 of the message's bitField0_, which
     * buildPartial0 sets at the same time it assigns this field.
     */
    private Timestamp createdAt_;

    /**
     * <code>.google.protobuf.Timestamp created_at = 4;</code>
     *
     * @return Whether the createdAt field is set.
     */
    public boolean hasCreatedAt() {
        // This message-side bit is raised from the builder's 0x00000008 bit during buildPartial0.
        // The same mask on the builder means the id field instead.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.google.protobuf.Timestamp created_at = 4;</code>
     *
     * @return The createdAt.
     */
    public Timestamp getCreatedAt() {
        // Returns the shared Timestamp default instance, never null, when the field is absent.
        // Only hasCreatedAt distinguishes "unset" from "set to a value equal to the default".
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    /**
     * <code>.google.protobuf.Timestamp created_at = 4;</code>
     */
    public TimestampOrBuilder getCreatedAtOrBuilder() {
        // Returns the same object as getCreatedAt, because a built message never holds a nested
        // builder.
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object description_ = "";

    /**
     * <code>string description = 5;</code>
     *
     * @return The description.
     */
    public String getDescription() {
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
     * <code>string description = 5;</code>
     *
     * @return The bytes for description.
     */
    public ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int GAMES_FIELD_NUMBER = 6;
    /**
     * Unlike the other fields, this one has no initializer. The no-argument constructor sets it,
     * and Builder.buildPartialRepeatedFields assigns it on every build; without that assignment,
     * getGamesCount on a built message would dereference null.
     */
    @SuppressWarnings("serial")
    private List<Game> games_;

    /**
     * <code>repeated .proto.Game games = 6;</code>
     */
    public List<Game> getGamesList() {
        // Returns the stored list as is. It is either an empty list, a list wrapped unmodifiable
        // by the builder, or a list produced by RepeatedFieldBuilder.build.
        return games_;
    }

    /**
     * <code>repeated .proto.Game games = 6;</code>
     */
    public List<? extends GameOrBuilder> getGamesOrBuilderList() {
        // Returns the same list object as getGamesList, typed as the read-only view interface.
        return games_;
    }

    /**
     * <code>repeated .proto.Game games = 6;</code>
     */
    public int getGamesCount() {
        return games_.size();
    }

    /**
     * <code>repeated .proto.Game games = 6;</code>
     */
    public Game getGames(int index) {
        // An index outside the list's range throws IndexOutOfBoundsException from the list.
        return games_.get(index);
    }

    /**
     * <code>repeated .proto.Game games = 6;</code>
     */
    public GameOrBuilder getGamesOrBuilder(
            int index) {
        return games_.get(index);
    }

    public static final int GENDER_FIELD_NUMBER = 7;
    /**
     * Stores the raw wire number rather than the enum constant, so a number the enum does not
     * define is kept exactly as it was read or set.
     */
    private int gender_ = 0;

    /**
     * <code>.proto.GenderGenderEnum gender = 7;</code>
     *
     * @return The enum numeric value on the wire for gender.
     */
    @Override
    public int getGenderValue() {
        return gender_;
    }

    /**
     * <code>.proto.GenderGenderEnum gender = 7;</code>
     *
     * @return The gender.
     */
    @Override
    public GenderGenderEnum getGender() {
        // forNumber returns null for a number that has no constant, and that case is reported as
        // UNRECOGNIZED. After setGenderValue is given such a number, getGenderValue returns the
        // number while getGender returns UNRECOGNIZED.
        GenderGenderEnum result = GenderGenderEnum.forNumber(gender_);
        return result == null ? GenderGenderEnum.UNRECOGNIZED : result;
    }

    public static final int MUG_SHOT_FIELD_NUMBER = 8;
    private CharacterMugShot mugShot_;

    /**
     * <code>.proto.CharacterMugShot mug_shot = 8;</code>
     *
     * @return Whether the mugShot field is set.
     */
    @Override
    public boolean hasMugShot() {
        // This message-side bit 0x00000002 is derived from the builder's 0x00000080 bit when the
        // message is built.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.proto.CharacterMugShot mug_shot = 8;</code>
     *
     * @return The mugShot.
     */
    @Override
    public CharacterMugShot getMugShot() {
        // Falls back to the CharacterMugShot default instance, so callers never receive null;
        // hasMugShot reports presence.
        return mugShot_ == null ? CharacterMugShot.getDefaultInstance() : mugShot_;
    }

    /**
     * <code>.proto.CharacterMugShot mug_shot = 8;</code>
     */
    @Override
    public CharacterMugShotOrBuilder getMugShotOrBuilder() {
        return mugShot_ == null ? CharacterMugShot.getDefaultInstance() : mugShot_;
    }

    public static final int NAME_FIELD_NUMBER = 9;
    /**
     * Uses the same String-or-ByteString caching as countryName_, with the builder presence bit
     * 0x00000100.
     */
    @SuppressWarnings("serial")
    private volatile Object name_ = "";

    /**
     * <code>string name = 9;</code>
     *
     * @return The name.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded String so that repeated getName calls decode only once.
            name_ = s;
            return s;
        }
    }

    /**
     * <code>string name = 9;</code>
     *
     * @return The bytes for name.
     */
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SLUG_FIELD_NUMBER = 10;
    /**
     * Uses the same lazily converted representation as the other text fields; the builder presence
     * bit is 0x00000200.
     */
    @SuppressWarnings("serial")
    private volatile Object slug_ = "";

    /**
     * <code>string slug = 10;</code>
     *
     * @return The slug.
     */
    public String getSlug() {
        Object ref = slug_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            slug_ = s;
            return s;
        }
    }

    /**
     * <code>string slug = 10;</code>
     *
     * @return The bytes for slug.
     */
    public ByteString getSlugBytes() {
        Object ref = slug_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            slug_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SPECIES_FIELD_NUMBER = 11;
    /**
     * Raw enum number, with builder presence bit 0x00000400. Undefined numbers are kept and only
     * mapped to UNRECOGNIZED by getSpecies.
     */
    private int species_ = 0;

    /**
     * <code>.proto.CharacterSpeciesEnum species = 11;</code>
     *
     * @return The enum numeric value on the wire for species.
     */
    @Override
    public int getSpeciesValue() {
        return species_;
    }

    /**
     * <code>.proto.CharacterSpeciesEnum species = 11;</code>
     *
     * @return The species.
     */
    @Override
    public CharacterSpeciesEnum getSpecies() {
        // Mapping a number that has no constant to UNRECOGNIZED keeps this getter from ever
        // returning null.
        CharacterSpeciesEnum result = CharacterSpeciesEnum.forNumber(species_);
        return result == null ? CharacterSpeciesEnum.UNRECOGNIZED : result;
    }

    public static final int UPDATED_AT_FIELD_NUMBER = 12;
    /**
     * Null when absent. Presence is message bit 0x00000004, which buildPartial0 raises from the
     * builder's 0x00000800 bit.
     */
    private Timestamp updatedAt_;

    /**
     * <code>.google.protobuf.Timestamp updated_at = 12;</code>
     *
     * @return Whether the updatedAt field is set.
     */
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>.google.protobuf.Timestamp updated_at = 12;</code>
     *
     * @return The updatedAt.
     */
    public Timestamp getUpdatedAt() {
        // Like the other nested getters, this substitutes the default instance for null.
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    /**
     * <code>.google.protobuf.Timestamp updated_at = 12;</code>
     */
    public TimestampOrBuilder getUpdatedAtOrBuilder() {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    public static final int URL_FIELD_NUMBER = 13;
    /**
     * Text field stored as String or ByteString, with builder presence bit 0x00001000.
     */
    @SuppressWarnings("serial")
    private volatile Object url_ = "";

    /**
     * <code>string url = 13;</code>
     *
     * @return The url.
     */
    public String getUrl() {
        Object ref = url_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            url_ = s;
            return s;
        }
    }

    /**
     * <code>string url = 13;</code>
     *
     * @return The bytes for url.
     */
    public ByteString getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            url_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CHECKSUM_FIELD_NUMBER = 14;
    /**
     * Text field stored as String or ByteString, with builder presence bit 0x00002000.
     */
    @SuppressWarnings("serial")
    private volatile Object checksum_ = "";

    /**
     * <code>string checksum = 14;</code>
     *
     * @return The checksum.
     */
    public String getChecksum() {
        // The first call after parsing decodes the bytes, and the String is cached for every later
        // call.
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
     * <code>string checksum = 14;</code>
     *
     * @return The bytes for checksum.
     */
    public ByteString getChecksumBytes() {
        Object ref = checksum_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            checksum_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Only Builder.buildPartial calls this constructor. The super call takes the builder's unknown
     * fields, while every declared field keeps its initializer value until
     * buildPartialRepeatedFields and buildPartial0 overwrite the fields that were set.
     */
    private Character(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE. It sets games_ explicitly because that field has no
     * initializer; the other assignments repeat the declared defaults.
     */
    private Character() {
        akas_ = LazyStringArrayList.emptyList();
        countryName_ = "";
        description_ = "";
        games_ =
                Collections.emptyList();
        gender_ = 0;
        name_ = "";
        slug_ = "";
        species_ = 0;
        url_ = "";
        checksum_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the Igdbproto holder class; this message and its Builder return
        // the same object.
        return Igdbproto.internal_static_proto_Character_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflection accessors for Character and its
        // Builder on the first call and returns the already bound table afterwards.
        // GeneratedMessage uses this table for descriptor-driven field access.
        return Igdbproto.internal_static_proto_Character_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Character.class, Character.Builder.class);
    }

    public static Character parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // AbstractParser.parseFrom calls parsePartialFrom and then checks initialization. Any
        // failure surfaces as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static Character parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The extension registry is passed straight through to parsePartialFrom and from there to
        // builder.mergeFrom.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Character parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Character parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Character parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Parses the whole array as one message; trailing bytes are not tolerated as a separate
        // record.
        return PARSER.parseFrom(data);
    }

    public static Character parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Character parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps the parser's wrapped exception, so the caller sees the
        // stream's original IOException rather than an InvalidProtocolBufferException around it.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Character parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Character parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from one stream. The library parser returns null when the
        // stream is already at its end before the prefix.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Character parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Character parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the caller's CodedInputStream at its current position and leaves it
        // positioned after the consumed bytes.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Character parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Always returns an empty builder, whatever this instance holds, because it goes through
        // the default instance.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch in toBuilder, so creating an empty
        // builder never pays for a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Character prototype) {
        // Starts from an empty builder and merges the prototype's fields into it. Edits to the
        // result leave the prototype untouched.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity test skips merging the default instance, whose fields all hold defaults
        // anyway. Any other message is merged into a new Builder, so changing the builder never
        // changes this message.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Attaches the new builder to a parent so that its onChanged calls propagate upward. The
        // library uses this when a Character is edited as a field of another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Created in the static block below, after the runtime check above has passed; the parser
     * reads it only at call time, through newBuilder.
     */
    private static final Character DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Character();
    }

    /**
     * The message uses only three bits here: 0x00000001 for createdAt, 0x00000002 for mugShot and
     * 0x00000004 for updatedAt. Only buildPartial0 writes them.
     */
    private int bitField0_;

    public static Character getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Character> PARSER =
            new AbstractParser<Character>() {
                @Override
                public Character parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each parse starts from a fresh empty builder, so concurrent parses through
                    // the shared PARSER share no mutable state.
                    Builder builder = newBuilder();
                    try {
                        // mergeFrom reads tags until the input ends and routes each value into the
                        // builder's setters.
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly built message so that a caller catching the
                        // exception can call getUnfinishedMessage and see the fields read before
                        // the failure.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Turns a missing-required-field error into the same exception type as a
                        // malformed input, carrying the partial message.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Any other I/O failure is wrapped the same way, so parsePartialFrom only
                        // ever throws InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check. The AbstractParser parseFrom
                    // entry points perform that check after this returns.
                    return builder.buildPartial();
                }
            };

    public static Parser<Character> parser() {
        return PARSER;
    }

    @Override
    public Parser<Character> getParserForType() {
        // Returns the one shared PARSER, the same instance that the static parser method returns.
        return PARSER;
    }

    @Override
    public Character getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of Character. Setters record presence in bitField0_, raise onChanged so
     * a parent builder learns of the edit, and return this for chaining. Nothing in it
     * synchronizes, and each built message receives frozen or copied state.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            CharacterOrBuilder {
        /**
         * Gives one bit to each field in declaration order, from 0x00000001 for id to 0x00002000
         * for checksum. Bit 0x00000020 is the exception: it records that games_ is a private
         * mutable ArrayList, not that games was set.
         */
        private int bitField0_;
        private long id_;
        private LazyStringArrayList akas_ =
                LazyStringArrayList.emptyList();
        private Object countryName_ = "";
        private Timestamp createdAt_;
        /**
         * Null until a nested builder is first requested. From then on it owns the value and
         * createdAt_ stays null, so every createdAt accessor branches on which of the two is in
         * use.
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;
        private Object description_ = "";
        private List<Game> games_ =
                Collections.emptyList();
        /**
         * Once created, it owns the game list and games_ is null. The list methods below check it
         * first and fall back to games_ only while it is null.
         */
        private RepeatedFieldBuilder<
                Game, Game.Builder, GameOrBuilder> gamesBuilder_;
        private int gender_ = 0;
        private CharacterMugShot mugShot_;
        private SingleFieldBuilder<
                CharacterMugShot, CharacterMugShot.Builder, CharacterMugShotOrBuilder> mugShotBuilder_;
        private Object name_ = "";
        private Object slug_ = "";
        private int species_ = 0;
        private Timestamp updatedAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;
        private Object url_ = "";
        private Object checksum_ = "";

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Igdbproto.internal_static_proto_Character_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_Character_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Character.class, Builder.class);
        }

        private Builder() {
            // Called from both constructors so that a builder created with or without a parent
            // follows the same field-builder policy.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library-wide alwaysUseFieldBuilders flag is set, all four nested-field
            // builders are created up front, so every nested access goes through the field-builder
            // path.
            if (Character.alwaysUseFieldBuilders) {
                getCreatedAtFieldBuilder();
                getGamesFieldBuilder();
                getMugShotFieldBuilder();
                getUpdatedAtFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base class resets the unknown fields. The rest of this method puts each field
            // back to its default and drops the presence bits.
            super.clear();
            bitField0_ = 0;
            id_ = 0L;
            akas_ = LazyStringArrayList.emptyList();
            countryName_ = "";
            createdAt_ = null;
            // dispose detaches the nested builder from this parent, so a Timestamp.Builder handed
            // out earlier no longer reports changes here. Nulling the reference returns the field
            // to the plain-field path.
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            description_ = "";
            // An existing games builder is cleared in place and games_ stays null, which keeps
            // only one of the two holders in use.
            if (gamesBuilder_ == null) {
                games_ = Collections.emptyList();
            } else {
                games_ = null;
                gamesBuilder_.clear();
            }
            // Clearing the mutable-list flag makes the next add copy into a fresh ArrayList
            // instead of writing into the shared empty list.
            bitField0_ = (bitField0_ & ~0x00000020);
            gender_ = 0;
            mugShot_ = null;
            if (mugShotBuilder_ != null) {
                mugShotBuilder_.dispose();
                mugShotBuilder_ = null;
            }
            name_ = "";
            slug_ = "";
            species_ = 0;
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            url_ = "";
            checksum_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Igdbproto.internal_static_proto_Character_descriptor;
        }

        @Override
        public Character getDefaultInstanceForType() {
            return Character.getDefaultInstance();
        }

        @Override
        public Character build() {
            // Builds first and then validates, so the exception can carry the message that failed
            // the check.
            Character result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Character buildPartial() {
            Character result = new Character(this);
            // This runs before the zero test because it may clear bit 0x00000020. A builder whose
            // only change was adding games then reaches the test with bitField0_ equal to 0 and
            // skips buildPartial0.
            buildPartialRepeatedFields(result);
            // With no bits set, every field of the new message already holds its default, so
            // copying can be skipped entirely.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Tells the base builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(Character result) {
            if (gamesBuilder_ == null) {
                // Wraps the private list as unmodifiable and drops the flag before sharing it with
                // the result. For example, after build returns a message with 2 games, addGames
                // copies the list into a new ArrayList of 3, and the earlier message still has 2.
                if (((bitField0_ & 0x00000020) != 0)) {
                    games_ = Collections.unmodifiableList(games_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.games_ = games_;
            } else {
                // RepeatedFieldBuilder.build produces the list from the builder's current
                // elements, so later edits through gamesBuilder_ do not reach this result.
                result.games_ = gamesBuilder_.build();
            }
        }

        private void buildPartial0(Character result) {
            // Works from a local copy of the builder bits, and to_bitField0_ collects the
            // message-side presence bits.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Freezes the list before sharing it. ensureAkasIsMutable then copies it before
                // the builder's next change, so the message's aliases stay fixed.
                akas_.makeImmutable();
                result.akas_ = akas_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // Hands over whichever form is cached, String or ByteString, without converting
                // it.
                result.countryName_ = countryName_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // Takes the nested builder's result when a nested builder exists, because
                // createdAt_ is null in that case.
                result.createdAt_ = createdAtBuilder_ == null
                        ? createdAt_
                        : createdAtBuilder_.build();
                // Maps the builder's 0x00000008 bit to the message's 0x00000001 bit.
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.description_ = description_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.gender_ = gender_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.mugShot_ = mugShotBuilder_ == null
                        ? mugShot_
                        : mugShotBuilder_.build();
                // Maps the builder's 0x00000080 bit to the message's 0x00000002 bit.
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.slug_ = slug_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.species_ = species_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.updatedAt_ = updatedAtBuilder_ == null
                        ? updatedAt_
                        : updatedAtBuilder_.build();
                // Maps the builder's 0x00000800 bit to the message's 0x00000004 bit.
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.url_ = url_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.checksum_ = checksum_;
            }
            // Example: after setName and setCreatedAt the builder holds 0x00000108, so name and
            // createdAt are copied and to_bitField0_ is 0x00000001. The result then reports
            // hasCreatedAt true and hasMugShot false.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public long getId() {
            return id_;
        }

        /**
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {

            id_ = value;
            // Marks id as set even when value is 0, so buildPartial0 copies it explicitly.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */

        public Builder clearId() {
            // Drops the presence bit, so a later build leaves the message's id at its initializer
            // value rather than copying it.
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0L;
            onChanged();
            return this;
        }

        private void ensureAkasIsMutable() {
            // Copies the list only when it is frozen, which is the case for the initial shared
            // empty list, after build and after getAkasList. Raising the bit here means the next
            // build copies the aliases.
            if (!akas_.isModifiable()) {
                akas_ = new LazyStringArrayList(akas_);
            }
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @return A list containing the akas.
         */
        public ProtocolStringList getAkasList() {
            // Freezing the list before returning it turns the result into a snapshot. For example,
            // if the returned list has 2 entries, a following addAkas copies into a new list of 3
            // and the returned one still has 2.
            akas_.makeImmutable();
            return akas_;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @return The count of akas.
         */
        public int getAkasCount() {
            return akas_.size();
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The akas at the given index.
         */
        public String getAkas(int index) {
            return akas_.get(index);
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the akas at the given index.
         */
        public ByteString getAkasBytes(int index) {
            return akas_.getByteString(index);
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The akas to set.
         * @return This builder for chaining.
         */

        public Builder setAkas(
                int index, String value) {
            // A null value is rejected before anything changes, so the builder is left untouched.
            // The index must lie within the current list size.
            if (value == null) {throw new NullPointerException();}
            ensureAkasIsMutable();
            akas_.set(index, value);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param value The akas to add.
         * @return This builder for chaining.
         */

        public Builder addAkas(
                String value) {
            if (value == null) {throw new NullPointerException();}
            ensureAkasIsMutable();
            akas_.add(value);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param values The akas to add.
         * @return This builder for chaining.
         */

        public Builder addAllAkas(
                Iterable<String> values) {
            ensureAkasIsMutable();
            // addAll, inherited from the library's builder base, appends the values to the now
            // mutable list and rejects null elements with NullPointerException.
            addAll(values, akas_);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearAkas() {
            // Replaces the list instead of clearing it in place, so any list handed out earlier by
            // getAkasList keeps its contents.
            akas_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string akas = 2;</code>
         *
         * @param value The bytes of the akas to add.
         * @return This builder for chaining.
         */

        public Builder addAkasBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so invalid text is rejected when it is stored rather than when it is later
            // read.
            checkByteStringIsUtf8(value);
            ensureAkasIsMutable();
            akas_.add(value);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string country_name = 3;</code>
         *
         * @return The countryName.
         */
        public String getCountryName() {
            // Same conversion as the message getter with the branches reversed. The builder field
            // is not volatile, because a builder is used from one thread at a time.
            Object ref = countryName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                countryName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string country_name = 3;</code>
         *
         * @return The bytes for countryName.
         */
        public ByteString getCountryNameBytes() {
            Object ref = countryName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                countryName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string country_name = 3;</code>
         *
         * @param value The countryName to set.
         * @return This builder for chaining.
         */
        public Builder setCountryName(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the String as given. The bytes form is produced only when getCountryNameBytes
            // is called.
            countryName_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string country_name = 3;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearCountryName() {
            // Resets from the default instance's value rather than a literal, so the builder's
            // default always matches the message's.
            countryName_ = getDefaultInstance().getCountryName();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string country_name = 3;</code>
         *
         * @param value The bytes for countryName to set.
         * @return This builder for chaining.
         */
        public Builder setCountryNameBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            checkByteStringIsUtf8(value);
            // Stores the validated bytes as they are; decoding happens lazily on the next
            // getCountryName call.
            countryName_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         *
         * @return Whether the createdAt field is set.
         */
        public boolean hasCreatedAt() {
            // This is the builder-side bit for createdAt; it becomes message bit 0x00000001 when
            // the message is built.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         *
         * @return The createdAt.
         */
        public Timestamp getCreatedAt() {
            // Reads from whichever holder currently owns the value, since createdAt_ is null once
            // createdAtBuilder_ exists.
            if (createdAtBuilder_ == null) {
                return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
            } else {
                return createdAtBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public Builder setCreatedAt(Timestamp value) {
            // The explicit null check is needed only on the plain-field path;
            // SingleFieldBuilder.setMessage checks for null itself.
            if (createdAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                createdAt_ = value;
            } else {
                createdAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public Builder setCreatedAt(
                Timestamp.Builder builderForValue) {
            // Builds the passed builder immediately, so later changes to builderForValue do not
            // reach this field.
            if (createdAtBuilder_ == null) {
                createdAt_ = builderForValue.build();
            } else {
                createdAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public Builder mergeCreatedAt(Timestamp value) {
            if (createdAtBuilder_ == null) {
                // Merges field by field only when a non-default value is already present. For
                // example, a stored value with seconds 10 merged with one holding only nanos 5
                // gives seconds 10 and nanos 5; otherwise the argument simply replaces the field.
                if (((bitField0_ & 0x00000008) != 0) &&
                        createdAt_ != null &&
                        createdAt_ != Timestamp.getDefaultInstance()) {
                    // getCreatedAtBuilder moves the stored value into a new nested builder before
                    // merging, so from here on the field stays on the builder path.
                    getCreatedAtBuilder().mergeFrom(value);
                } else {
                    createdAt_ = value;
                }
            } else {
                createdAtBuilder_.mergeFrom(value);
            }
            // On the plain-field path the presence bit is raised only when a message is actually
            // stored.
            if (createdAt_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public Builder clearCreatedAt() {
            bitField0_ = (bitField0_ & ~0x00000008);
            createdAt_ = null;
            // Disposing the nested builder returns the field to the plain-field path; a later
            // getCreatedAtBuilder starts again from the default value.
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public Timestamp.Builder getCreatedAtBuilder() {
            // Asking for the nested builder marks the field present even if the caller never
            // changes it. A build afterwards therefore reports hasCreatedAt true with a
            // default-valued timestamp.
            bitField0_ |= 0x00000008;
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        public TimestampOrBuilder getCreatedAtOrBuilder() {
            // Prefers the nested builder's live view when one exists, so a reader sees edits made
            // through getCreatedAtBuilder before the next build.
            if (createdAtBuilder_ != null) {
                return createdAtBuilder_.getMessageOrBuilder();
            } else {
                return createdAt_ == null ?
                        Timestamp.getDefaultInstance() : createdAt_;
            }
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 4;</code>
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getCreatedAtFieldBuilder() {
            if (createdAtBuilder_ == null) {
                // Seeds the nested builder with the current value, or the default instance when
                // absent, and links it to this builder's parent chain for change notifications.
                createdAtBuilder_ = new SingleFieldBuilder<>(
                        getCreatedAt(),
                        getParentForChildren(),
                        isClean());
                // Ownership passes to the nested builder, so the plain field must no longer hold a
                // copy that could go stale.
                createdAt_ = null;
            }
            return createdAtBuilder_;
        }

        /**
         * <code>string description = 5;</code>
         *
         * @return The description.
         */
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string description = 5;</code>
         *
         * @return The bytes for description.
         */
        public ByteString getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string description = 5;</code>
         *
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the text directly; no UTF-8 check is needed because a Java String can always
            // be encoded.
            description_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 5;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearDescription() {
            // Takes the cleared value from the default instance and drops bit 0x00000010, so the
            // next build leaves the message's description unassigned.
            description_ = getDefaultInstance().getDescription();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * <code>string description = 5;</code>
         *
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // Rejects bytes that are not valid UTF-8 before storing them, so getDescription never
            // has to decode such input.
            checkByteStringIsUtf8(value);
            description_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        private void ensureGamesIsMutable() {
            // Bit 0x00000020 shows that games_ is already this builder's own ArrayList. Without
            // it, games_ may be the shared empty list or a list now owned by a built message, so
            // it is copied before any change.
            if (!((bitField0_ & 0x00000020) != 0)) {
                games_ = new ArrayList<Game>(games_);
                bitField0_ |= 0x00000020;
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public List<Game> getGamesList() {
            if (gamesBuilder_ == null) {
                // The unmodifiable view keeps callers from changing the list without going through
                // the setters, which maintain the mutable flag and call onChanged.
                return Collections.unmodifiableList(games_);
            } else {
                return gamesBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public int getGamesCount() {
            if (gamesBuilder_ == null) {
                return games_.size();
            } else {
                return gamesBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Game getGames(int index) {
            if (gamesBuilder_ == null) {
                return games_.get(index);
            } else {
                return gamesBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder setGames(
                int index, Game value) {
            // Plain-list path: check for null, ensure a private copy, then replace the element.
            // The index must already exist in the list.
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                games_.set(index, value);
                onChanged();
            } else {
                // On the nested-builder path, RepeatedFieldBuilder performs its own checks and
                // change notification.
                gamesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder setGames(
                int index, Game.Builder builderForValue) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                // Builds the given builder now, so later edits to builderForValue leave the stored
                // element unchanged.
                games_.set(index, builderForValue.build());
                onChanged();
            } else {
                gamesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder addGames(Game value) {
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                // Appends after ensuring the list is private, so a message built earlier keeps its
                // own list.
                games_.add(value);
                onChanged();
            } else {
                gamesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder addGames(
                int index, Game value) {
            if (gamesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGamesIsMutable();
                // Inserts at index and shifts later elements right; index may equal the current
                // count to append.
                games_.add(index, value);
                onChanged();
            } else {
                gamesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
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

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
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
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder addAllGames(
                Iterable<? extends Game> values) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                // Copies the values into the private list through the inherited addAll, which
                // rejects null elements.
                addAll(values, games_);
                onChanged();
            } else {
                gamesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder clearGames() {
            if (gamesBuilder_ == null) {
                // Reverting to the shared empty list and dropping the flag means the next add
                // allocates a fresh ArrayList.
                games_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
            } else {
                // An existing games builder is emptied in place rather than discarded, so the list
                // stays on the builder path.
                gamesBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Builder removeGames(int index) {
            if (gamesBuilder_ == null) {
                ensureGamesIsMutable();
                // The list is made private before removal so that a previously built message does
                // not lose an element.
                games_.remove(index);
                onChanged();
            } else {
                gamesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Game.Builder getGamesBuilder(
                int index) {
            // Moves the whole list onto the nested-builder path. After this call games_ is null,
            // and every list method reads and writes through gamesBuilder_; clear does not undo
            // this.
            return getGamesFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public GameOrBuilder getGamesOrBuilder(
                int index) {
            if (gamesBuilder_ == null) {
                return games_.get(index);
            } else {
                return gamesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public List<? extends GameOrBuilder>
        getGamesOrBuilderList() {
            if (gamesBuilder_ != null) {
                return gamesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(games_);
            }
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Game.Builder addGamesBuilder() {
            // Appends a new element seeded from the Game default instance and returns its builder,
            // so edits made through it appear in the next build.
            return getGamesFieldBuilder().addBuilder(
                    Game.getDefaultInstance());
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public Game.Builder addGamesBuilder(
                int index) {
            return getGamesFieldBuilder().addBuilder(
                    index, Game.getDefaultInstance());
        }

        /**
         * <code>repeated .proto.Game games = 6;</code>
         */
        public List<Game.Builder>
        getGamesBuilderList() {
            return getGamesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                Game, Game.Builder, GameOrBuilder>
        getGamesFieldBuilder() {
            if (gamesBuilder_ == null) {
                // Passes the current list and whether this builder owns it, so
                // RepeatedFieldBuilder knows if it may modify that list in place or must copy it
                // first.
                gamesBuilder_ = new RepeatedFieldBuilder<>(
                        games_,
                        ((bitField0_ & 0x00000020) != 0),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to gamesBuilder_; nulling games_ prevents a stale second copy.
                games_ = null;
            }
            return gamesBuilder_;
        }

        /**
         * <code>.proto.GenderGenderEnum gender = 7;</code>
         *
         * @return The enum numeric value on the wire for gender.
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }

        /**
         * <code>.proto.GenderGenderEnum gender = 7;</code>
         *
         * @param value The enum numeric value on the wire for gender to set.
         * @return This builder for chaining.
         */
        public Builder setGenderValue(int value) {
            // Stores any int without checking it against the enum, so a number with no constant is
            // kept and later reported as UNRECOGNIZED by getGender.
            gender_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.GenderGenderEnum gender = 7;</code>
         *
         * @return The gender.
         */
        @Override
        public GenderGenderEnum getGender() {
            // Same mapping as the message getter: a number with no constant becomes UNRECOGNIZED
            // rather than null.
            GenderGenderEnum result = GenderGenderEnum.forNumber(gender_);
            return result == null ? GenderGenderEnum.UNRECOGNIZED : result;
        }

        /**
         * <code>.proto.GenderGenderEnum gender = 7;</code>
         *
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(GenderGenderEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            // Stores the constant's wire number, so getGenderValue and getGender agree after this
            // call.
            gender_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.proto.GenderGenderEnum gender = 7;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearGender() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Resets to 0 and drops the presence bit, so the built message keeps its field
            // initializer value.
            gender_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         *
         * @return Whether the mugShot field is set.
         */
        public boolean hasMugShot() {
            // This builder bit becomes message bit 0x00000002 when the message is built.
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         *
         * @return The mugShot.
         */
        public CharacterMugShot getMugShot() {
            if (mugShotBuilder_ == null) {
                // Reads from the plain field only while no nested builder exists, and substitutes
                // the default instance for null.
                return mugShot_ == null ? CharacterMugShot.getDefaultInstance() : mugShot_;
            } else {
                return mugShotBuilder_.getMessage();
            }
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public Builder setMugShot(CharacterMugShot value) {
            if (mugShotBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the given message as is, replacing any earlier value rather than merging
                // with it.
                mugShot_ = value;
            } else {
                mugShotBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public Builder setMugShot(
                CharacterMugShot.Builder builderForValue) {
            if (mugShotBuilder_ == null) {
                mugShot_ = builderForValue.build();
            } else {
                mugShotBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public Builder mergeMugShot(CharacterMugShot value) {
            if (mugShotBuilder_ == null) {
                // Merges into an existing non-default value through a nested builder. For an
                // absent or default value, the argument simply becomes the stored value.
                if (((bitField0_ & 0x00000080) != 0) &&
                        mugShot_ != null &&
                        mugShot_ != CharacterMugShot.getDefaultInstance()) {
                    getMugShotBuilder().mergeFrom(value);
                } else {
                    mugShot_ = value;
                }
            } else {
                mugShotBuilder_.mergeFrom(value);
            }
            // The presence bit is raised here only when a plain value ended up stored.
            if (mugShot_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public Builder clearMugShot() {
            bitField0_ = (bitField0_ & ~0x00000080);
            mugShot_ = null;
            // After disposing, a mug shot builder handed out earlier no longer sends changes to
            // this builder.
            if (mugShotBuilder_ != null) {
                mugShotBuilder_.dispose();
                mugShotBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public CharacterMugShot.Builder getMugShotBuilder() {
            // Marks mug_shot present before handing out the nested builder, even if the caller
            // never edits it.
            bitField0_ |= 0x00000080;
            onChanged();
            return getMugShotFieldBuilder().getBuilder();
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        public CharacterMugShotOrBuilder getMugShotOrBuilder() {
            // Returns the nested builder's live view when one exists, so pending edits are visible
            // before a build.
            if (mugShotBuilder_ != null) {
                return mugShotBuilder_.getMessageOrBuilder();
            } else {
                return mugShot_ == null ?
                        CharacterMugShot.getDefaultInstance() : mugShot_;
            }
        }

        /**
         * <code>.proto.CharacterMugShot mug_shot = 8;</code>
         */
        private SingleFieldBuilder<
                CharacterMugShot, CharacterMugShot.Builder, CharacterMugShotOrBuilder>
        getMugShotFieldBuilder() {
            if (mugShotBuilder_ == null) {
                // Seeds the nested builder from getMugShot, which gives the default instance when
                // the field is absent.
                mugShotBuilder_ = new SingleFieldBuilder<>(
                        getMugShot(),
                        getParentForChildren(),
                        isClean());
                // From here on mugShotBuilder_ is the only holder of the value.
                mugShot_ = null;
            }
            return mugShotBuilder_;
        }

        /**
         * <code>string name = 9;</code>
         *
         * @return The name.
         */
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string name = 9;</code>
         *
         * @return The bytes for name.
         */
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 9;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the String and marks name present; the byte form is computed only on demand.
            name_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>string name = 9;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearName() {
            // Resets from the default instance and drops bit 0x00000100, so the next build leaves
            // name unassigned on the message.
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }

        /**
         * <code>string name = 9;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // Bytes that are not valid UTF-8 cause IllegalArgumentException here and leave name
            // unchanged.
            checkByteStringIsUtf8(value);
            name_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>string slug = 10;</code>
         *
         * @return The slug.
         */
        public String getSlug() {
            Object ref = slug_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                slug_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string slug = 10;</code>
         *
         * @return The bytes for slug.
         */
        public ByteString getSlugBytes() {
            Object ref = slug_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                slug_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string slug = 10;</code>
         *
         * @param value The slug to set.
         * @return This builder for chaining.
         */
        public Builder setSlug(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the String and marks slug present with bit 0x00000200.
            slug_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>string slug = 10;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearSlug() {
            // Clearing restores the default instance's value and drops the bit, so the next build
            // does not copy slug.
            slug_ = getDefaultInstance().getSlug();
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            return this;
        }

        /**
         * <code>string slug = 10;</code>
         *
         * @param value The bytes for slug to set.
         * @return This builder for chaining.
         */
        public Builder setSlugBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // Validates UTF-8 before storing, so getSlug later decodes only valid bytes.
            checkByteStringIsUtf8(value);
            slug_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterSpeciesEnum species = 11;</code>
         *
         * @return The enum numeric value on the wire for species.
         */
        @Override
        public int getSpeciesValue() {
            return species_;
        }

        /**
         * <code>.proto.CharacterSpeciesEnum species = 11;</code>
         *
         * @param value The enum numeric value on the wire for species to set.
         * @return This builder for chaining.
         */
        public Builder setSpeciesValue(int value) {
            // No range check: any int is kept, and a number without a constant reads back through
            // getSpecies as UNRECOGNIZED.
            species_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterSpeciesEnum species = 11;</code>
         *
         * @return The species.
         */
        @Override
        public CharacterSpeciesEnum getSpecies() {
            // forNumber returning null for an undefined number is turned into UNRECOGNIZED, so
            // callers can switch on the result without a null check.
            CharacterSpeciesEnum result = CharacterSpeciesEnum.forNumber(species_);
            return result == null ? CharacterSpeciesEnum.UNRECOGNIZED : result;
        }

        /**
         * <code>.proto.CharacterSpeciesEnum species = 11;</code>
         *
         * @param value The species to set.
         * @return This builder for chaining.
         */
        public Builder setSpecies(CharacterSpeciesEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            // Stores the constant's number; presence is recorded with bit 0x00000400 before the
            // conversion.
            species_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.proto.CharacterSpeciesEnum species = 11;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearSpecies() {
            bitField0_ = (bitField0_ & ~0x00000400);
            // Returns the species to 0 and clears its bit, so the built message keeps its
            // initializer value.
            species_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         *
         * @return Whether the updatedAt field is set.
         */
        public boolean hasUpdatedAt() {
            // This builder bit becomes message bit 0x00000004 when the message is built.
            return ((bitField0_ & 0x00000800) != 0);
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         *
         * @return The updatedAt.
         */
        public Timestamp getUpdatedAt() {
            if (updatedAtBuilder_ == null) {
                // While no nested builder exists, the default instance stands in for an absent
                // value.
                return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
            } else {
                return updatedAtBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public Builder setUpdatedAt(Timestamp value) {
            if (updatedAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the message itself; a Timestamp is immutable, so sharing it with the
                // caller cannot change this builder later.
                updatedAt_ = value;
            } else {
                updatedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public Builder setUpdatedAt(
                Timestamp.Builder builderForValue) {
            if (updatedAtBuilder_ == null) {
                // Builds the passed builder immediately, so later edits to builderForValue are not
                // reflected here.
                updatedAt_ = builderForValue.build();
            } else {
                updatedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public Builder mergeUpdatedAt(Timestamp value) {
            if (updatedAtBuilder_ == null) {
                // Merges field by field only into a set, non-default value. For example, a stored
                // value with seconds 20 merged with one holding nanos 7 gives seconds 20 and nanos
                // 7.
                if (((bitField0_ & 0x00000800) != 0) &&
                        updatedAt_ != null &&
                        updatedAt_ != Timestamp.getDefaultInstance()) {
                    getUpdatedAtBuilder().mergeFrom(value);
                } else {
                    updatedAt_ = value;
                }
            } else {
                updatedAtBuilder_.mergeFrom(value);
            }
            // On the plain-field path the presence bit is raised only when a message is stored.
            if (updatedAt_ != null) {
                bitField0_ |= 0x00000800;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public Builder clearUpdatedAt() {
            bitField0_ = (bitField0_ & ~0x00000800);
            updatedAt_ = null;
            // Releasing the nested builder returns updatedAt to the plain-field path with no
            // value.
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public Timestamp.Builder getUpdatedAtBuilder() {
            // Marks updated_at present before returning the nested builder, so a build right
            // afterwards reports hasUpdatedAt true.
            bitField0_ |= 0x00000800;
            onChanged();
            return getUpdatedAtFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        public TimestampOrBuilder getUpdatedAtOrBuilder() {
            // The nested builder's view includes pending edits that a plain read of updatedAt_
            // could not show.
            if (updatedAtBuilder_ != null) {
                return updatedAtBuilder_.getMessageOrBuilder();
            } else {
                return updatedAt_ == null ?
                        Timestamp.getDefaultInstance() : updatedAt_;
            }
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 12;</code>
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getUpdatedAtFieldBuilder() {
            if (updatedAtBuilder_ == null) {
                // Seeds the nested builder with the current value and links it to this builder for
                // change notifications.
                updatedAtBuilder_ = new SingleFieldBuilder<>(
                        getUpdatedAt(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to updatedAtBuilder_, so the plain field is nulled.
                updatedAt_ = null;
            }
            return updatedAtBuilder_;
        }

        /**
         * <code>string url = 13;</code>
         *
         * @return The url.
         */
        public String getUrl() {
            // Decodes and caches on the first call after a ByteString was stored, for example by
            // setUrlBytes or a parse.
            Object ref = url_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string url = 13;</code>
         *
         * @return The bytes for url.
         */
        public ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url = 13;</code>
         *
         * @param value The url to set.
         * @return This builder for chaining.
         */
        public Builder setUrl(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the String and marks url present with bit 0x00001000.
            url_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>string url = 13;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearUrl() {
            // Restores the default instance's url and drops the bit, so a build leaves url at its
            // initializer value.
            url_ = getDefaultInstance().getUrl();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }

        /**
         * <code>string url = 13;</code>
         *
         * @param value The bytes for url to set.
         * @return This builder for chaining.
         */
        public Builder setUrlBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before url is
            // changed.
            checkByteStringIsUtf8(value);
            url_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 14;</code>
         *
         * @return The checksum.
         */
        public String getChecksum() {
            // Same lazy decoding as the other text getters; the String replaces the bytes for
            // later calls.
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
         * <code>string checksum = 14;</code>
         *
         * @return The bytes for checksum.
         */
        public ByteString getChecksumBytes() {
            Object ref = checksum_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                checksum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string checksum = 14;</code>
         *
         * @param value The checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksum(
                String value) {
            if (value == null) {throw new NullPointerException();}
            // Stores the String and sets bit 0x00002000, the highest bit this builder uses.
            checksum_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 14;</code>
         *
         * @return This builder for chaining.
         */

        public Builder clearChecksum() {
            // Uses the default instance's checksum and drops the bit, so the next build does not
            // copy checksum.
            checksum_ = getDefaultInstance().getChecksum();
            bitField0_ = (bitField0_ & ~0x00002000);
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 14;</code>
         *
         * @param value The bytes for checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksumBytes(
                ByteString value) {
            if (value == null) {throw new NullPointerException();}
            // UTF-8 validation happens before the bytes are stored, so checksum is never left
            // holding input that failed the check.
            checkByteStringIsUtf8(value);
            checksum_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }
    }
}
