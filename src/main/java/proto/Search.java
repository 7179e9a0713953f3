/*
 * Holds one record as an immutable protocol-buffer message with a long id, four text fields and
 * eight nested message fields, plus a mutable Builder that assembles it. Callers get instances in
 * two ways: by decoding through the static parseFrom and parseDelimitedFrom overloads, which all
 * route into the shared PARSER, or by calling newBuilder, setting fields and calling build. The
 * Builder records each field it was given in its own 13-bit mask. buildPartial0 copies only those
 * fields into the new message and translates the eight nested-message bits into the message's own
 * 8-bit presence mask. Text fields are stored as either a String or a UTF-8 ByteString and are
 * converted lazily on first access, with the converted form cached in place.
 */
package proto;

import com.google.protobuf.AbstractMessage;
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
 * The message side is read-only after construction: its fields are written only by the
 * constructors and by Builder.buildPartial0, and afterwards only the lazy String/ByteString
 * caching swaps a field's form.
 */
public final class Search extends GeneratedMessage implements SearchOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask of the built message, covering only the nested-message fields: 0x1 character,
     * 0x2 collection, 0x4 company, 0x8 game, 0x10 platform, 0x20 publishedAt, 0x40 testDummy, 0x80
     * theme. The id and the four text fields have no bit here, so an unset id reads as 0 just like
     * an explicitly set 0.
     */
    private int bitField0_;

    /**
     * Used by Builder.buildPartial; every field starts at its declared default, and buildPartial0
     * then overwrites only the fields the builder marked as set.
     */
    private Search(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the empty message stored in DEFAULT_INSTANCE; the assignments give the same values as
     * the field initializers.
     */
    private Search() {
        id_ = 0L;
        alternativeName_ = "";
        description_ = "";
        name_ = "";
        checksum_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in Igdbproto and is shared by the message, its Builder and
        // getDescriptorForType, so all three describe the same schema.
        return Igdbproto.internal_static_proto_Search_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to Search and Builder on
        // first use; reflection-based field access goes through this table.
        return Igdbproto.internal_static_proto_Search_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Search.class, Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * A plain long with no presence bit on the message, so getId cannot tell "never set" from "set
     * to 0".
     */
    private long id_ = 0L;

    @Override
    public long getId() {
        return id_;
    }

    public static final int ALTERNATIVE_NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that when a getter swaps the cached
     * form, other threads see a complete reference to one of the two forms.
     */
    private volatile Object alternativeName_ = "";

    @Override
    public String getAlternativeName() {
        // Reads the field once into a local so the type test and the cast act on the same object
        // even if another thread swaps the cached form between them.
        Object ref = alternativeName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            // Decodes once and writes the String back, so later calls take the first branch; two
            // threads racing here each store an equal String.
            String s = bs.toStringUtf8();
            alternativeName_ = s;
            return s;
        }
    }

    @Override
    public ByteString getAlternativeNameBytes() {
        // The inverse of getAlternativeName: it encodes the String to UTF-8 once and caches the
        // ByteString. Alternating calls to the two getters flip the cached form, re-encoding or
        // re-decoding each time.
        Object ref = alternativeName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            alternativeName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CHARACTER_FIELD_NUMBER = 3;
    /**
     * Null when the field was never copied in by buildPartial0; the getters below substitute
     * Character.getDefaultInstance() so callers never receive null.
     */
    private Character character_;

    @Override
    public boolean hasCharacter() {
        // Tests message bit 0x1, which buildPartial0 sets from builder bit 0x4; use it to tell an
        // absent character from one set to an empty value.
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public Character getCharacter() {
        // Returns the default instance rather than null when absent, so
        // getCharacter().equals(Character.getDefaultInstance()) holds both for an absent field and
        // for a set but empty one.
        return character_ == null ? Character.getDefaultInstance() : character_;
    }

    @Override
    public CharacterOrBuilder getCharacterOrBuilder() {
        // On the immutable message there is no live builder, so this returns the same object as
        // getCharacter.
        return character_ == null ? Character.getDefaultInstance() : character_;
    }

    public static final int COLLECTION_FIELD_NUMBER = 4;
    private Collection collection_;

    @Override
    public boolean hasCollection() {
        // Message bit 0x2, translated from builder bit 0x8 by buildPartial0.
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public Collection getCollection() {
        return collection_ == null ? Collection.getDefaultInstance() : collection_;
    }

    @Override
    public CollectionOrBuilder getCollectionOrBuilder() {
        return collection_ == null ? Collection.getDefaultInstance() : collection_;
    }

    public static final int COMPANY_FIELD_NUMBER = 5;
    private Company company_;

    @Override
    public boolean hasCompany() {
        // Message bit 0x4, translated from builder bit 0x10; for example, a builder mask of 0x10
        // yields a message mask of 0x4.
        return (bitField0_ & 0x00000004) != 0;
    }

    @Override
    public Company getCompany() {
        return company_ == null ? Company.getDefaultInstance() : company_;
    }

    @Override
    public CompanyOrBuilder getCompanyOrBuilder() {
        return company_ == null ? Company.getDefaultInstance() : company_;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString storage and lazy caching as alternativeName_; on the message it
     * has no presence bit.
     */
    private volatile Object description_ = "";

    @Override
    public String getDescription() {
        // As with getAlternativeName, the first call after the field is built from bytes pays the
        // UTF-8 decode, and every later call returns the cached String.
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

    @Override
    public ByteString getDescriptionBytes() {
        // Encodes once and caches, so repeated serialization-side calls reuse the same ByteString
        // rather than encoding again.
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int GAME_FIELD_NUMBER = 7;
    private Game game_;

    @Override
    public boolean hasGame() {
        // Message bit 0x8 comes from builder bit 0x40; builder bits 0x20 and 0x80 belong to text
        // fields and have no message counterpart, which is why the numbering skips.
        return (bitField0_ & 0x00000008) != 0;
    }

    @Override
    public Game getGame() {
        return game_ == null ? Game.getDefaultInstance() : game_;
    }

    @Override
    public GameOrBuilder getGameOrBuilder() {
        return game_ == null ? Game.getDefaultInstance() : game_;
    }

    public static final int NAME_FIELD_NUMBER = 8;
    /**
     * The third text field, stored and cached like the other three.
     */
    private volatile Object name_ = "";

    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    @Override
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

    public static final int PLATFORM_FIELD_NUMBER = 9;
    private Platform platform_;

    @Override
    public boolean hasPlatform() {
        // Message bit 0x10, translated from builder bit 0x100.
        return (bitField0_ & 0x00000010) != 0;
    }

    @Override
    public Platform getPlatform() {
        return platform_ == null ? Platform.getDefaultInstance() : platform_;
    }

    @Override
    public PlatformOrBuilder getPlatformOrBuilder() {
        return platform_ == null ? Platform.getDefaultInstance() : platform_;
    }

    public static final int PUBLISHED_AT_FIELD_NUMBER = 10;
    /**
     * A standard Timestamp nested message; null when absent.
     */
    private Timestamp publishedAt_;

    @Override
    public boolean hasPublishedAt() {
        // Message bit 0x20, translated from builder bit 0x200.
        return (bitField0_ & 0x00000020) != 0;
    }

    @Override
    public Timestamp getPublishedAt() {
        // The default Timestamp has seconds 0 and nanos 0, which is also a valid instant, so test
        // hasPublishedAt before trusting this value.
        return publishedAt_ == null ? Timestamp.getDefaultInstance() : publishedAt_;
    }

    @Override
    public TimestampOrBuilder getPublishedAtOrBuilder() {
        return publishedAt_ == null ? Timestamp.getDefaultInstance() : publishedAt_;
    }

    public static final int TEST_DUMMY_FIELD_NUMBER = 11;
    private TestDummy testDummy_;

    @Override
    public boolean hasTestDummy() {
        // Message bit 0x40, translated from builder bit 0x400.
        return (bitField0_ & 0x00000040) != 0;
    }

    @Override
    public TestDummy getTestDummy() {
        return testDummy_ == null ? TestDummy.getDefaultInstance() : testDummy_;
    }

    @Override
    public TestDummyOrBuilder getTestDummyOrBuilder() {
        return testDummy_ == null ? TestDummy.getDefaultInstance() : testDummy_;
    }

    public static final int THEME_FIELD_NUMBER = 12;
    private Theme theme_;

    @Override
    public boolean hasTheme() {
        // Message bit 0x80, translated from builder bit 0x800; this is the highest bit the message
        // mask uses.
        return (bitField0_ & 0x00000080) != 0;
    }

    @Override
    public Theme getTheme() {
        return theme_ == null ? Theme.getDefaultInstance() : theme_;
    }

    @Override
    public ThemeOrBuilder getThemeOrBuilder() {
        return theme_ == null ? Theme.getDefaultInstance() : theme_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 13;
    /**
     * The fourth text field; like the others it defaults to empty and carries no message presence
     * bit.
     */
    private volatile Object checksum_ = "";

    @Override
    public String getChecksum() {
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

    @Override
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

    public static Search parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom overload decodes the whole input as one Search through PARSER. Malformed
        // data raises InvalidProtocolBufferException, which carries the partial message that
        // parsePartialFrom attached.
        return PARSER.parseFrom(data);
    }

    public static Search parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry lets extension fields in the input be recognised; without it they are kept
        // as unknown fields.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Search parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Search parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Search parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Search parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Search parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end, so the stream must hold only this message.
        // parseWithIOException lets plain I/O failures surface as IOException instead of being
        // wrapped.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Search parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Search parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be written back to back on one stream. It returns null when the stream is already at its
        // end.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static Search parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Search parseFrom(CodedInputStream input)
            throws IOException {
        // With a CodedInputStream the caller controls size limits and can keep reading after this
        // message.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Search parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // An instance method that returns a builder unrelated to this message's contents; use
        // toBuilder to start from the current values.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The builder starts empty because toBuilder takes its short path for DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Search prototype) {
        // Starts from a fresh builder and merges the prototype into it; the prototype itself stays
        // unchanged because messages are immutable.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity comparison skips a pointless merge when the receiver is the shared empty
        // instance.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Attaches the new builder to a parent builder, so its change notifications propagate to
        // the parent that holds it as a nested field.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable assembler for Search; each setter marks its bit in the builder's own bitField0_ and
     * returns this for chaining. That mask has 13 bits and a different layout from the message's
     * 8-bit mask.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            SearchOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor object as Search.getDescriptor, so a builder and its message always
            // report the same type.
            return Igdbproto.internal_static_proto_Search_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_Search_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Search.class, Builder.class);
        }

        // Construct using proto.Search.newBuilder()
        private Builder() {
            // Private, so builders come only from newBuilder, toBuilder or newBuilderForType.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is set, all eight nested fields switch
            // to SingleFieldBuilder mode at once. When it is not set, each nested field stays a
            // plain reference until its getXBuilder is first called.
            if (com.google.protobuf.GeneratedMessage
                    .alwaysUseFieldBuilders) {
                getCharacterFieldBuilder();
                getCollectionFieldBuilder();
                getCompanyFieldBuilder();
                getGameFieldBuilder();
                getPlatformFieldBuilder();
                getPublishedAtFieldBuilder();
                getTestDummyFieldBuilder();
                getThemeFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clearing the whole mask means every has-method returns false at once; the field
            // resets below then bring the values back to their defaults.
            bitField0_ = 0;
            id_ = 0L;
            alternativeName_ = "";
            character_ = null;
            if (characterBuilder_ != null) {
                characterBuilder_.dispose();
                characterBuilder_ = null;
            }
            collection_ = null;
            if (collectionBuilder_ != null) {
                collectionBuilder_.dispose();
                collectionBuilder_ = null;
            }
            company_ = null;
            if (companyBuilder_ != null) {
                companyBuilder_.dispose();
                companyBuilder_ = null;
            }
            description_ = "";
            game_ = null;
            if (gameBuilder_ != null) {
                gameBuilder_.dispose();
                gameBuilder_ = null;
            }
            name_ = "";
            platform_ = null;
            if (platformBuilder_ != null) {
                platformBuilder_.dispose();
                platformBuilder_ = null;
            }
            publishedAt_ = null;
            if (publishedAtBuilder_ != null) {
                publishedAtBuilder_.dispose();
                publishedAtBuilder_ = null;
            }
            testDummy_ = null;
            if (testDummyBuilder_ != null) {
                testDummyBuilder_.dispose();
                testDummyBuilder_ = null;
            }
            theme_ = null;
            if (themeBuilder_ != null) {
                themeBuilder_.dispose();
                themeBuilder_ = null;
            }
            checksum_ = "";
            // Unlike the single-field clear methods, this does not call onChanged itself; it
            // relies on super.clear.
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Igdbproto.internal_static_proto_Search_descriptor;
        }

        @Override
        public Search getDefaultInstanceForType() {
            return Search.getDefaultInstance();
        }

        @Override
        public Search build() {
            Search result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Search buildPartial() {
            // The constructor leaves every field at its default, and buildPartial0 is skipped when
            // no bit is set, so an untouched builder produces a message with default contents.
            Search result = new Search(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt lets the library record that the current state has been handed out, so later
            // changes are reported to any parent.
            onBuilt();
            return result;
        }

        /**
         * Copies each set field into the new message and remaps the nested-message bits. For
         * example, builder mask 0x1005 (id 0x1, character 0x4, checksum 0x1000) copies all three
         * values but yields message mask 0x1, because only character has a message presence bit.
         */
        private void buildPartial0(Search result) {
            int from_bitField0_ = bitField0_;
            // Collects the message bits locally and applies them once at the end rather than
            // touching result.bitField0_ for every field.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Without bit 0x1 the result keeps id 0 even if id_ was assigned by other means,
                // so the mask, not the value, decides what is copied.
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Copies whichever form is cached, String or ByteString; the message getters
                // convert it lazily later.
                result.alternativeName_ = alternativeName_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // Once getCharacterFieldBuilder has run, character_ is null and the value lives in
                // characterBuilder_, so the result must be taken from whichever holder is active.
                result.character_ = characterBuilder_ == null
                        ? character_
                        : characterBuilder_.build();
                // Builder bit 0x4 becomes message bit 0x1.
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.collection_ = collectionBuilder_ == null
                        ? collection_
                        : collectionBuilder_.build();
                // Builder bit 0x8 becomes message bit 0x2.
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.company_ = companyBuilder_ == null
                        ? company_
                        : companyBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.description_ = description_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.game_ = gameBuilder_ == null
                        ? game_
                        : gameBuilder_.build();
                // Builder bit 0x40 becomes message bit 0x8.
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.platform_ = platformBuilder_ == null
                        ? platform_
                        : platformBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.publishedAt_ = publishedAtBuilder_ == null
                        ? publishedAt_
                        : publishedAtBuilder_.build();
                // Builder bit 0x200 becomes message bit 0x20.
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.testDummy_ = testDummyBuilder_ == null
                        ? testDummy_
                        : testDummyBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.theme_ = themeBuilder_ == null
                        ? theme_
                        : themeBuilder_.build();
                // Builder bit 0x800 becomes message bit 0x80, the last nested-message mapping.
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.checksum_ = checksum_;
            }
            // ORs into the result, whose mask is still 0 from construction, so the effect equals a
            // plain assignment.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * Builder presence mask in field order: 0x1 id, 0x2 alternativeName, 0x4 character, 0x8
         * collection, 0x10 company, 0x20 description, 0x40 game, 0x80 name, 0x100 platform, 0x200
         * publishedAt, 0x400 testDummy, 0x800 theme, 0x1000 checksum.
         */
        private int bitField0_;

        private long id_ ;

        @Override
        public long getId() {
            return id_;
        }

        /**
         * Any long, 0 included, sets bit 0x1. Because the message has no id bit, setId(0) builds
         * the same message as leaving id unset.
         */
        public Builder setId(long value) {

            id_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearId() {
            // Drops the bit before restoring 0, so hasId-style checks on the builder mask and the
            // value agree.
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString storage as on the message, but it is not volatile.
         */
        private Object alternativeName_ = "";

        @Override
        public String getAlternativeName() {
            Object ref = alternativeName_;
            // Same caching as the message getter with the branches swapped: bytes are decoded once
            // and the String is stored back.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                alternativeName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAlternativeNameBytes() {
            Object ref = alternativeName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                alternativeName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setAlternativeName(
                String value) {
            // Null is rejected up front. Any other value, an empty one included, sets bit 0x2.
            if (value == null) { throw new NullPointerException(); }

            alternativeName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearAlternativeName() {
            // Reads the default from the default instance rather than a literal, so the cleared
            // value always matches what DEFAULT_INSTANCE reports.
            alternativeName_ = getDefaultInstance().getAlternativeName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        public Builder setAlternativeNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8 before storing them, so the String that
            // getAlternativeName later decodes matches the bytes exactly.
            checkByteStringIsUtf8(value);

            alternativeName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Only one of these two fields holds the value at a time. Until getCharacterFieldBuilder
         * runs, it is in character_. Afterwards characterBuilder_ owns it and character_ is null
         * until clear or clearCharacter.
         */
        private Character character_;
        private SingleFieldBuilder<
                Character, Character.Builder, CharacterOrBuilder> characterBuilder_;

        @Override
        public boolean hasCharacter() {
            // Builder bit 0x4, distinct from the message's bit 0x1 for the same field.
            return (bitField0_ & 0x00000004) != 0;
        }

        @Override
        public Character getCharacter() {
            if (characterBuilder_ == null) {
                return character_ == null ? Character.getDefaultInstance() : character_;
            } else {
                // In builder mode this asks the SingleFieldBuilder for its current message, which
                // reflects edits made through getCharacterBuilder.
                return characterBuilder_.getMessage();
            }
        }

        public Builder setCharacter(Character value) {
            if (characterBuilder_ == null) {
                // The explicit null check applies only in plain mode; in builder mode the value
                // goes straight to setMessage.
                if (value == null) { throw new NullPointerException(); }
                character_ = value;
            } else {
                characterBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder setCharacter(
                Character.Builder builderForValue) {
            if (characterBuilder_ == null) {
                // Builds the given builder immediately, so later changes to builderForValue do not
                // reach this field.
                character_ = builderForValue.build();
            } else {
                characterBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder mergeCharacter(Character value) {
            if (characterBuilder_ == null) {
                // Merges field by field only when a real, non-default value is already present.
                // Otherwise it just stores value, which gives the same result as merging into an
                // empty message without creating a nested builder. For example, with character
                // unset, mergeCharacter(v) keeps v itself.
                if (((bitField0_ & 0x00000004) != 0)
                        && character_ != null
                        && character_ != Character.getDefaultInstance()) {
                    // getCharacterBuilder switches the field into builder mode, so from here on
                    // the merged state lives in characterBuilder_.
                    getCharacterBuilder().mergeFrom(value);
                } else {
                    character_ = value;
                }
            } else {
                characterBuilder_.mergeFrom(value);
            }
            if (character_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        public Builder clearCharacter() {
            // Clears the bit and both holders, and disposes the field builder so a previously
            // returned nested builder is detached.
            bitField0_ = (bitField0_ & ~0x00000004);
            character_ = null;
            if (characterBuilder_ != null) {
                characterBuilder_.dispose();
                characterBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Character.Builder getCharacterBuilder() {
            // Marks the field present even if the caller never edits the returned builder, so a
            // later build reports hasCharacter true with default contents.
            bitField0_ |= 0x00000004;
            onChanged();
            // Switching to builder mode lasts until clear or clearCharacter; edits made on the
            // returned builder flow back through onChanged.
            return getCharacterFieldBuilder().getBuilder();
        }

        @Override
        public CharacterOrBuilder getCharacterOrBuilder() {
            if (characterBuilder_ != null) {
                // Returns a live read view in builder mode, avoiding the cost of building a
                // message just to read it.
                return characterBuilder_.getMessageOrBuilder();
            } else {
                return character_ == null
                        ? Character.getDefaultInstance()
                        : character_;
            }
        }

        private SingleFieldBuilder<
                Character, Character.Builder, CharacterOrBuilder>
        getCharacterFieldBuilder() {
            // Seeds the SingleFieldBuilder with getCharacter(), which must run before character_
            // is nulled, otherwise the current value would be lost. isClean tells the new holder
            // whether this builder currently has unreported changes.
            if (characterBuilder_ == null) {
                characterBuilder_ = new SingleFieldBuilder<
                        Character, Character.Builder, CharacterOrBuilder>(
                        getCharacter(),
                        getParentForChildren(),
                        isClean());
                character_ = null;
            }
            return characterBuilder_;
        }

        private Collection collection_;
        private SingleFieldBuilder<
                Collection, Collection.Builder, CollectionOrBuilder> collectionBuilder_;

        @Override
        public boolean hasCollection() {
            // Builder bit 0x8 for collection, mapped to message bit 0x2.
            return (bitField0_ & 0x00000008) != 0;
        }

        @Override
        public Collection getCollection() {
            if (collectionBuilder_ == null) {
                return collection_ == null ? Collection.getDefaultInstance() : collection_;
            } else {
                return collectionBuilder_.getMessage();
            }
        }

        public Builder setCollection(Collection value) {
            if (collectionBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                collection_ = value;
            } else {
                collectionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder setCollection(
                Collection.Builder builderForValue) {
            if (collectionBuilder_ == null) {
                // As with setCharacter, builderForValue is built here once and not tracked
                // afterwards.
                collection_ = builderForValue.build();
            } else {
                collectionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder mergeCollection(Collection value) {
            if (collectionBuilder_ == null) {
                // The same merge-or-replace rule as mergeCharacter, keyed on bit 0x8.
                if (((bitField0_ & 0x00000008) != 0)
                        && collection_ != null
                        && collection_ != Collection.getDefaultInstance()) {
                    getCollectionBuilder().mergeFrom(value);
                } else {
                    collection_ = value;
                }
            } else {
                collectionBuilder_.mergeFrom(value);
            }
            if (collection_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        public Builder clearCollection() {
            bitField0_ = (bitField0_ & ~0x00000008);
            collection_ = null;
            if (collectionBuilder_ != null) {
                collectionBuilder_.dispose();
                collectionBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Collection.Builder getCollectionBuilder() {
            // Sets bit 0x8 before switching to builder mode, so even an unused nested builder
            // makes collection present.
            bitField0_ |= 0x00000008;
            onChanged();
            return getCollectionFieldBuilder().getBuilder();
        }

        @Override
        public CollectionOrBuilder getCollectionOrBuilder() {
            if (collectionBuilder_ != null) {
                return collectionBuilder_.getMessageOrBuilder();
            } else {
                return collection_ == null
                        ? Collection.getDefaultInstance()
                        : collection_;
            }
        }

        private SingleFieldBuilder<
                Collection, Collection.Builder, CollectionOrBuilder>
        getCollectionFieldBuilder() {
            if (collectionBuilder_ == null) {
                // getCollection is evaluated while collection_ still holds the value, then
                // collection_ is cleared so the field builder becomes the only holder.
                collectionBuilder_ = new SingleFieldBuilder<
                        Collection, Collection.Builder, CollectionOrBuilder>(
                        getCollection(),
                        getParentForChildren(),
                        isClean());
                collection_ = null;
            }
            return collectionBuilder_;
        }

        private Company company_;
        private SingleFieldBuilder<
                Company, Company.Builder, CompanyOrBuilder> companyBuilder_;

        @Override
        public boolean hasCompany() {
            // Builder bit 0x10 for company, mapped to message bit 0x4.
            return (bitField0_ & 0x00000010) != 0;
        }

        @Override
        public Company getCompany() {
            if (companyBuilder_ == null) {
                return company_ == null ? Company.getDefaultInstance() : company_;
            } else {
                return companyBuilder_.getMessage();
            }
        }

        public Builder setCompany(Company value) {
            if (companyBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                company_ = value;
            } else {
                companyBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder setCompany(
                Company.Builder builderForValue) {
            if (companyBuilder_ == null) {
                company_ = builderForValue.build();
            } else {
                companyBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Merges into an existing non-default company; otherwise stores value directly and marks
         * bit 0x10 once a plain value is held.
         */
        public Builder mergeCompany(Company value) {
            if (companyBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)
                        && company_ != null
                        && company_ != Company.getDefaultInstance()) {
                    getCompanyBuilder().mergeFrom(value);
                } else {
                    company_ = value;
                }
            } else {
                companyBuilder_.mergeFrom(value);
            }
            if (company_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        public Builder clearCompany() {
            // After this, getCompany returns the default instance and hasCompany returns false
            // until the field is set again.
            bitField0_ = (bitField0_ & ~0x00000010);
            company_ = null;
            if (companyBuilder_ != null) {
                companyBuilder_.dispose();
                companyBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Company.Builder getCompanyBuilder() {
            // Returns a nested builder whose edits this builder sees through the
            // SingleFieldBuilder and its parent link.
            bitField0_ |= 0x00000010;
            onChanged();
            return getCompanyFieldBuilder().getBuilder();
        }

        @Override
        public CompanyOrBuilder getCompanyOrBuilder() {
            if (companyBuilder_ != null) {
                return companyBuilder_.getMessageOrBuilder();
            } else {
                return company_ == null
                        ? Company.getDefaultInstance()
                        : company_;
            }
        }

        private SingleFieldBuilder<
                Company, Company.Builder, CompanyOrBuilder>
        getCompanyFieldBuilder() {
            if (companyBuilder_ == null) {
                companyBuilder_ = new SingleFieldBuilder<
                        Company, Company.Builder, CompanyOrBuilder>(
                        getCompany(),
                        getParentForChildren(),
                        isClean());
                company_ = null;
            }
            return companyBuilder_;
        }

        /**
         * Text field with builder bit 0x20; buildPartial0 copies it without any message presence
         * bit.
         */
        private Object description_ = "";

        @Override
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

        @Override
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

        public Builder setDescription(
                String value) {
            // Rejects null; a set description sets bit 0x20 even when it equals the default.
            if (value == null) { throw new NullPointerException(); }

            description_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        public Builder clearDescription() {
            // Uses the default instance's value and clears bit 0x20, so buildPartial0 skips
            // copying it.
            description_ = getDefaultInstance().getDescription();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // The same UTF-8 check as setAlternativeNameBytes, so invalid bytes never enter the
            // builder.
            checkByteStringIsUtf8(value);

            description_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        private Game game_;
        private SingleFieldBuilder<
                Game, Game.Builder, GameOrBuilder> gameBuilder_;

        @Override
        public boolean hasGame() {
            // Builder bit 0x40 for game, mapped to message bit 0x8.
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public Game getGame() {
            if (gameBuilder_ == null) {
                return game_ == null ? Game.getDefaultInstance() : game_;
            } else {
                return gameBuilder_.getMessage();
            }
        }

        public Builder setGame(Game value) {
            if (gameBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                game_ = value;
            } else {
                gameBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        public Builder setGame(
                Game.Builder builderForValue) {
            if (gameBuilder_ == null) {
                // The built Game is stored as is; the message it came from is immutable, so
                // sharing it is harmless.
                game_ = builderForValue.build();
            } else {
                gameBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        public Builder mergeGame(Game value) {
            if (gameBuilder_ == null) {
                // Merges into the existing game only when bit 0x40 is set and the value is neither
                // null nor the default instance.
                if (((bitField0_ & 0x00000040) != 0)
                        && game_ != null
                        && game_ != Game.getDefaultInstance()) {
                    getGameBuilder().mergeFrom(value);
                } else {
                    game_ = value;
                }
            } else {
                gameBuilder_.mergeFrom(value);
            }
            if (game_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        public Builder clearGame() {
            bitField0_ = (bitField0_ & ~0x00000040);
            game_ = null;
            if (gameBuilder_ != null) {
                gameBuilder_.dispose();
                gameBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Game.Builder getGameBuilder() {
            bitField0_ |= 0x00000040;
            onChanged();
            // From now on gameBuilder_ is the only holder and game_ stays null.
            return getGameFieldBuilder().getBuilder();
        }

        @Override
        public GameOrBuilder getGameOrBuilder() {
            if (gameBuilder_ != null) {
                return gameBuilder_.getMessageOrBuilder();
            } else {
                return game_ == null
                        ? Game.getDefaultInstance()
                        : game_;
            }
        }

        private SingleFieldBuilder<
                Game, Game.Builder, GameOrBuilder>
        getGameFieldBuilder() {
            if (gameBuilder_ == null) {
                // The same seeding order as the other field-builder getters: read the current game
                // first, then clear game_.
                gameBuilder_ = new SingleFieldBuilder<
                        Game, Game.Builder, GameOrBuilder>(
                        getGame(),
                        getParentForChildren(),
                        isClean());
                game_ = null;
            }
            return gameBuilder_;
        }

        /**
         * Text field with builder bit 0x80, stored as a String or a ByteString.
         */
        private Object name_ = "";

        @Override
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

        @Override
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

        public Builder setName(
                String value) {
            // Bit 0x80 marks name as set on the builder; buildPartial0 then copies it into the
            // message.
            if (value == null) { throw new NullPointerException(); }

            name_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder clearName() {
            // Restores the value the default instance reports, then drops bit 0x80.
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        public Builder setNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validation happens before the assignment, so a rejected value leaves the previous
            // name in place.
            checkByteStringIsUtf8(value);

            name_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        private Platform platform_;
        private SingleFieldBuilder<
                Platform, Platform.Builder, PlatformOrBuilder> platformBuilder_;

        @Override
        public boolean hasPlatform() {
            // Builder bit 0x100 for platform, mapped to message bit 0x10.
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public Platform getPlatform() {
            if (platformBuilder_ == null) {
                return platform_ == null ? Platform.getDefaultInstance() : platform_;
            } else {
                return platformBuilder_.getMessage();
            }
        }

        public Builder setPlatform(Platform value) {
            if (platformBuilder_ == null) {
                // Plain mode requires a non-null value; the field builder handles the value in
                // builder mode.
                if (value == null) { throw new NullPointerException(); }
                platform_ = value;
            } else {
                platformBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        public Builder setPlatform(
                Platform.Builder builderForValue) {
            if (platformBuilder_ == null) {
                platform_ = builderForValue.build();
            } else {
                platformBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        public Builder mergePlatform(Platform value) {
            if (platformBuilder_ == null) {
                // The same merge rule as the other nested fields, keyed on bit 0x100.
                if (((bitField0_ & 0x00000100) != 0)
                        && platform_ != null
                        && platform_ != Platform.getDefaultInstance()) {
                    getPlatformBuilder().mergeFrom(value);
                } else {
                    platform_ = value;
                }
            } else {
                platformBuilder_.mergeFrom(value);
            }
            if (platform_ != null) {
                bitField0_ |= 0x00000100;
                onChanged();
            }
            return this;
        }

        public Builder clearPlatform() {
            // Dropping bit 0x100 makes buildPartial0 leave the result's platform_ null, so the
            // message's getPlatform returns the default instance.
            bitField0_ = (bitField0_ & ~0x00000100);
            platform_ = null;
            if (platformBuilder_ != null) {
                platformBuilder_.dispose();
                platformBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Platform.Builder getPlatformBuilder() {
            bitField0_ |= 0x00000100;
            onChanged();
            return getPlatformFieldBuilder().getBuilder();
        }

        @Override
        public PlatformOrBuilder getPlatformOrBuilder() {
            if (platformBuilder_ != null) {
                return platformBuilder_.getMessageOrBuilder();
            } else {
                return platform_ == null
                        ? Platform.getDefaultInstance()
                        : platform_;
            }
        }

        private SingleFieldBuilder<
                Platform, Platform.Builder, PlatformOrBuilder>
        getPlatformFieldBuilder() {
            if (platformBuilder_ == null) {
                // Seeds the field builder from getPlatform before clearing platform_, keeping the
                // current value.
                platformBuilder_ = new SingleFieldBuilder<
                        Platform, Platform.Builder, PlatformOrBuilder>(
                        getPlatform(),
                        getParentForChildren(),
                        isClean());
                platform_ = null;
            }
            return platformBuilder_;
        }

        private Timestamp publishedAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> publishedAtBuilder_;

        @Override
        public boolean hasPublishedAt() {
            // Builder bit 0x200 for publishedAt, mapped to message bit 0x20.
            return (bitField0_ & 0x00000200) != 0;
        }

        @Override
        public Timestamp getPublishedAt() {
            if (publishedAtBuilder_ == null) {
                return publishedAt_ == null ? Timestamp.getDefaultInstance() : publishedAt_;
            } else {
                return publishedAtBuilder_.getMessage();
            }
        }

        public Builder setPublishedAt(Timestamp value) {
            if (publishedAtBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                publishedAt_ = value;
            } else {
                publishedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        public Builder setPublishedAt(
                Timestamp.Builder builderForValue) {
            if (publishedAtBuilder_ == null) {
                // Builds the Timestamp at once; later changes to the passed builder are not seen
                // here.
                publishedAt_ = builderForValue.build();
            } else {
                publishedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        public Builder mergePublishedAt(Timestamp value) {
            if (publishedAtBuilder_ == null) {
                // Merging into an existing Timestamp follows the usual message merge, in which
                // scalar fields set in value overwrite those already present.
                if (((bitField0_ & 0x00000200) != 0)
                        && publishedAt_ != null
                        && publishedAt_ != Timestamp.getDefaultInstance()) {
                    getPublishedAtBuilder().mergeFrom(value);
                } else {
                    publishedAt_ = value;
                }
            } else {
                publishedAtBuilder_.mergeFrom(value);
            }
            if (publishedAt_ != null) {
                bitField0_ |= 0x00000200;
                onChanged();
            }
            return this;
        }

        public Builder clearPublishedAt() {
            bitField0_ = (bitField0_ & ~0x00000200);
            publishedAt_ = null;
            if (publishedAtBuilder_ != null) {
                publishedAtBuilder_.dispose();
                publishedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Timestamp.Builder getPublishedAtBuilder() {
            // Even untouched, the returned Timestamp builder makes publishedAt present with
            // seconds 0 and nanos 0.
            bitField0_ |= 0x00000200;
            onChanged();
            return getPublishedAtFieldBuilder().getBuilder();
        }

        @Override
        public TimestampOrBuilder getPublishedAtOrBuilder() {
            if (publishedAtBuilder_ != null) {
                return publishedAtBuilder_.getMessageOrBuilder();
            } else {
                return publishedAt_ == null
                        ? Timestamp.getDefaultInstance()
                        : publishedAt_;
            }
        }

        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getPublishedAtFieldBuilder() {
            if (publishedAtBuilder_ == null) {
                // The standard Timestamp builder works with SingleFieldBuilder like the project's
                // own message types.
                publishedAtBuilder_ = new SingleFieldBuilder<
                        Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                        getPublishedAt(),
                        getParentForChildren(),
                        isClean());
                publishedAt_ = null;
            }
            return publishedAtBuilder_;
        }

        private TestDummy testDummy_;
        private SingleFieldBuilder<
                TestDummy, TestDummy.Builder, TestDummyOrBuilder> testDummyBuilder_;

        @Override
        public boolean hasTestDummy() {
            // Builder bit 0x400 for testDummy, mapped to message bit 0x40.
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public TestDummy getTestDummy() {
            if (testDummyBuilder_ == null) {
                return testDummy_ == null ? TestDummy.getDefaultInstance() : testDummy_;
            } else {
                return testDummyBuilder_.getMessage();
            }
        }

        public Builder setTestDummy(TestDummy value) {
            if (testDummyBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                testDummy_ = value;
            } else {
                testDummyBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        public Builder setTestDummy(
                TestDummy.Builder builderForValue) {
            if (testDummyBuilder_ == null) {
                testDummy_ = builderForValue.build();
            } else {
                testDummyBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        public Builder mergeTestDummy(TestDummy value) {
            if (testDummyBuilder_ == null) {
                // Merges only when bit 0x400 is set and a non-default value exists; otherwise
                // value replaces the field.
                if (((bitField0_ & 0x00000400) != 0)
                        && testDummy_ != null
                        && testDummy_ != TestDummy.getDefaultInstance()) {
                    getTestDummyBuilder().mergeFrom(value);
                } else {
                    testDummy_ = value;
                }
            } else {
                testDummyBuilder_.mergeFrom(value);
            }
            if (testDummy_ != null) {
                bitField0_ |= 0x00000400;
                onChanged();
            }
            return this;
        }

        public Builder clearTestDummy() {
            // Clears bit 0x400 and disposes any field builder so outstanding nested builders stop
            // reporting changes.
            bitField0_ = (bitField0_ & ~0x00000400);
            testDummy_ = null;
            if (testDummyBuilder_ != null) {
                testDummyBuilder_.dispose();
                testDummyBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public TestDummy.Builder getTestDummyBuilder() {
            bitField0_ |= 0x00000400;
            onChanged();
            return getTestDummyFieldBuilder().getBuilder();
        }

        @Override
        public TestDummyOrBuilder getTestDummyOrBuilder() {
            if (testDummyBuilder_ != null) {
                return testDummyBuilder_.getMessageOrBuilder();
            } else {
                return testDummy_ == null
                        ? TestDummy.getDefaultInstance()
                        : testDummy_;
            }
        }

        private SingleFieldBuilder<
                TestDummy, TestDummy.Builder, TestDummyOrBuilder>
        getTestDummyFieldBuilder() {
            if (testDummyBuilder_ == null) {
                // Seeds from getTestDummy, then nulls testDummy_ so the field builder alone holds
                // the value.
                testDummyBuilder_ = new SingleFieldBuilder<
                        TestDummy, TestDummy.Builder, TestDummyOrBuilder>(
                        getTestDummy(),
                        getParentForChildren(),
                        isClean());
                testDummy_ = null;
            }
            return testDummyBuilder_;
        }

        private Theme theme_;
        private SingleFieldBuilder<
                Theme, Theme.Builder, ThemeOrBuilder> themeBuilder_;

        @Override
        public boolean hasTheme() {
            // Builder bit 0x800 for theme, mapped to message bit 0x80.
            return (bitField0_ & 0x00000800) != 0;
        }

        @Override
        public Theme getTheme() {
            if (themeBuilder_ == null) {
                return theme_ == null ? Theme.getDefaultInstance() : theme_;
            } else {
                return themeBuilder_.getMessage();
            }
        }

        public Builder setTheme(Theme value) {
            if (themeBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                theme_ = value;
            } else {
                themeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        public Builder setTheme(
                Theme.Builder builderForValue) {
            if (themeBuilder_ == null) {
                theme_ = builderForValue.build();
            } else {
                themeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        public Builder mergeTheme(Theme value) {
            if (themeBuilder_ == null) {
                // The same merge-or-replace rule, keyed on bit 0x800.
                if (((bitField0_ & 0x00000800) != 0)
                        && theme_ != null
                        && theme_ != Theme.getDefaultInstance()) {
                    getThemeBuilder().mergeFrom(value);
                } else {
                    theme_ = value;
                }
            } else {
                themeBuilder_.mergeFrom(value);
            }
            if (theme_ != null) {
                bitField0_ |= 0x00000800;
                onChanged();
            }
            return this;
        }

        public Builder clearTheme() {
            bitField0_ = (bitField0_ & ~0x00000800);
            theme_ = null;
            if (themeBuilder_ != null) {
                themeBuilder_.dispose();
                themeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Theme.Builder getThemeBuilder() {
            // Marks theme present and switches it into builder mode until the next clear.
            bitField0_ |= 0x00000800;
            onChanged();
            return getThemeFieldBuilder().getBuilder();
        }

        @Override
        public ThemeOrBuilder getThemeOrBuilder() {
            if (themeBuilder_ != null) {
                return themeBuilder_.getMessageOrBuilder();
            } else {
                return theme_ == null
                        ? Theme.getDefaultInstance()
                        : theme_;
            }
        }

        private SingleFieldBuilder<
                Theme, Theme.Builder, ThemeOrBuilder>
        getThemeFieldBuilder() {
            if (themeBuilder_ == null) {
                // Seeds from getTheme before nulling theme_, keeping the existing value.
                themeBuilder_ = new SingleFieldBuilder<
                        Theme, Theme.Builder, ThemeOrBuilder>(
                        getTheme(),
                        getParentForChildren(),
                        isClean());
                theme_ = null;
            }
            return themeBuilder_;
        }

        /**
         * Last text field, builder bit 0x1000, the highest bit the builder uses.
         */
        private Object checksum_ = "";

        @Override
        public String getChecksum() {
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

        @Override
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

        public Builder setChecksum(
                String value) {
            // Null is rejected; a non-null checksum sets bit 0x1000 so buildPartial0 copies it.
            if (value == null) { throw new NullPointerException(); }

            checksum_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        public Builder clearChecksum() {
            // Resets to the default instance's value and clears bit 0x1000.
            checksum_ = getDefaultInstance().getChecksum();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }

        public Builder setChecksumBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Only valid UTF-8 bytes are accepted, so getChecksum decodes them without loss.
            checkByteStringIsUtf8(value);

            checksum_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }


        // @@protoc_insertion_point(builder_scope:proto.Search)
    }

    // @@protoc_insertion_point(class_scope:proto.Search)
    private static final Search DEFAULT_INSTANCE;
    static {
        // Checks that the protobuf runtime on the classpath is compatible before any instance
        // exists; an incompatible runtime makes class initialization fail.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 2, "",
                Search.class.getName());
        // DEFAULT_INSTANCE must exist before newBuilder, toBuilder or PARSER are used, since they
        // all start from it.
        DEFAULT_INSTANCE = new Search();
    }

    public static Search getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Search>
            PARSER = new AbstractParser<Search>() {
        @Override
        public Search parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder per call keeps the parser free of state between calls, so one shared
            // PARSER serves every decode.
            Builder builder = newBuilder();
            try {
                // Reads tag-value pairs into the builder until the input ends, merging them field
                // by field.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was decoded before the failure, so a caller can inspect the
                // partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns an initialization failure into the parser's usual exception type, still
                // carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Wraps any other I/O failure the same way, so this method only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check; the parseFrom paths of the library parser
            // apply that check themselves.
            return builder.buildPartial();
        }
    };

    public static Parser<Search> parser() {
        // The same parser used by every static parseFrom overload.
        return PARSER;
    }

    @Override
    public Parser<Search> getParserForType() {
        // Lets generic code parse a Search from any instance without naming the class.
        return PARSER;
    }

    @Override
    public Search getDefaultInstanceForType() {
        // Returns the shared empty message, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
