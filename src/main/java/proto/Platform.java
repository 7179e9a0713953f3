/*
 * Holds one platform record as an immutable protocol-buffer message, together with the mutable
 * Builder that produces it. Instances come from two paths: the static PARSER reads wire data into
 * a fresh Builder and calls buildPartial, or a caller fills a Builder and calls build, which also
 * ends in buildPartial. buildPartial copies only the fields whose bits are set in the builder's
 * bitField0_ and turns four of those bits into the message's own presence bits. String fields hold
 * either a String or a UTF-8 ByteString and are swapped to whichever form was last requested.
 * Nested and repeated message fields start as plain values and move into a SingleFieldBuilder or
 * RepeatedFieldBuilder once one is requested; from then on that field builder owns the value.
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
 * Read-only message; apart from the cached string swaps, field values are written only by the
 * constructors and by Builder.buildPartial. Message-typed getters return the type's default
 * instance when the field is null, so they do not return null for an unset field.
 */
public final class Platform extends GeneratedMessage implements PlatformOrBuilder {
    /**
     * Wire field numbers. The builder gives field n the presence bit 1 << (n - 1), so id (1) uses
     * bit 1 and checksum (16) uses bit 32768. The message's own bitField0_ uses a separate,
     * smaller numbering.
     */
    public static final int ABBREVIATION_FIELD_NUMBER = 2;
    public static final int ALTERNATIVE_NAME_FIELD_NUMBER = 3;
    public static final int CATEGORY_FIELD_NUMBER = 4;
    public static final int CHECKSUM_FIELD_NUMBER = 16;
    public static final int CREATED_AT_FIELD_NUMBER = 5;
    public static final int GENERATION_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 7;
    public static final int PLATFORM_FAMILY_FIELD_NUMBER = 9;
    public static final int PLATFORM_LOGO_FIELD_NUMBER = 8;
    public static final int SLUG_FIELD_NUMBER = 10;
    public static final int SUMMARY_FIELD_NUMBER = 11;
    public static final int UPDATED_AT_FIELD_NUMBER = 12;
    public static final int URL_FIELD_NUMBER = 13;
    public static final int VERSIONS_FIELD_NUMBER = 14;
    public static final int WEBSITES_FIELD_NUMBER = 15;
    private static final long serialVersionUID = 0;
    /**
     * Shared message with every field at its default, created in the static block; newBuilder
     * starts from it and toBuilder treats it as a special case.
     */
    private static final Platform DEFAULT_INSTANCE;
    /**
     * Anonymous AbstractParser built in the static block; every parseFrom and parseDelimitedFrom
     * overload delegates to it.
     */
    private static final Parser<Platform> PARSER;
    /**
     * Presence bits for the four message-typed fields only: 1 createdAt, 2 platformLogo, 4
     * platformFamily, 8 updatedAt. Builder.buildPartial0 ORs them in once. Scalar, enum and string
     * fields have no presence bit here.
     */
    private int bitField0_;
    private int category_;
    private Timestamp createdAt_;
    private int generation_;
    private long id_;
    /**
     * Each string field holds a String or a ByteString of UTF-8 bytes. The getters below overwrite
     * it with the form they just produced, and volatile makes that overwrite visible to reads on
     * other threads.
     */
    private volatile Object abbreviation_;
    private volatile Object alternativeName_;
    private volatile Object checksum_;
    private volatile Object name_;
    private volatile Object slug_;
    private volatile Object summary_;
    private volatile Object url_;
    /**
     * Null when the builder never set the field; the getters substitute PlatformFamily's default
     * instance, and hasPlatformFamily reads bitField0_ rather than testing for null.
     */
    private PlatformFamily platformFamily_;
    private PlatformLogo platformLogo_;
    private Timestamp updatedAt_;
    /**
     * Filled by Builder.buildPartialRepeatedFields for built messages, and set to the shared empty
     * list for DEFAULT_INSTANCE.
     */
    private List<PlatformVersion> versions_;
    private List<PlatformWebsite> websites_;

    /**
     * Used by Builder.buildPartial. It sets scalar and string defaults, and buildPartial0 then
     * overwrites the fields that were set. versions_ and websites_ are not assigned here;
     * buildPartialRepeatedFields fills them immediately afterward, before the message is returned.
     */
    private Platform(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.id_ = 0L;
        this.abbreviation_ = "";
        this.alternativeName_ = "";
        this.category_ = 0;
        this.generation_ = 0;
        this.name_ = "";
        this.slug_ = "";
        this.summary_ = "";
        this.url_ = "";
        this.checksum_ = "";
    }

    /**
     * Builds the all-default message for DEFAULT_INSTANCE. Unlike the builder constructor, it must
     * set both lists itself, because no buildPartial follows.
     */
    private Platform() {
        this.id_ = 0L;
        this.abbreviation_ = "";
        this.alternativeName_ = "";
        this.category_ = 0;
        this.generation_ = 0;
        this.name_ = "";
        this.slug_ = "";
        this.summary_ = "";
        this.url_ = "";
        this.versions_ = Collections.emptyList();
        this.websites_ = Collections.emptyList();
        this.checksum_ = "";
    }

    /**
     * The descriptor lives in static state of Igdbproto, so the first call also triggers that
     * class's initialization.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Igdbproto.internal_static_proto_Platform_descriptor;
    }

    /**
     * Binds the shared accessor table to Platform and Builder on first use. The base class's
     * reflective field access, such as the mergeFrom(Message) used by toBuilder, looks fields up
     * through this table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Igdbproto.internal_static_proto_Platform_fieldAccessorTable.ensureFieldAccessorsInitialized(Platform.class, Builder.class);
    }

    public static Platform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Platform> parser() {
        return PARSER;
    }

    /**
     * In-memory overloads call PARSER directly and report malformed data as
     * InvalidProtocolBufferException.
     */
    public static Platform parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Platform parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static Platform parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Platform parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Platform parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Platform parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream overloads go through GeneratedMessage.parseWithIOException, which lets a read failure
     * of the stream itself surface as a plain IOException.
     */
    public static Platform parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, inputStream);
    }

    public static Platform parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Platform parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream);
    }

    public static Platform parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages written one
     * after another on the same stream can be read back one at a time.
     */
    public static Platform parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static Platform parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a plain new Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every set field of the given message into a fresh builder through mergeFrom.
     */
    public static Builder newBuilder(Platform platform) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(platform);
    }

    public long getId() {
        return this.id_;
    }

    /**
     * Lazy decode: a ByteString left by parsing is decoded as UTF-8 on the first call and the
     * String is stored back. For example, after parsing, the first call decodes the bytes, and the
     * second call takes the instanceof String branch and returns the cached String.
     */
    public String getAbbreviation() {
        Object obj = this.abbreviation_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Any value that is not a String must be a ByteString, because those are the only two
        // forms ever stored in this field.
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.abbreviation_ = toStringUtf8;
        return toStringUtf8;
    }

    /**
     * Reverse conversion: a held String is encoded to UTF-8 once and the ByteString is cached. The
     * field keeps the bytes until a String getter swaps it back.
     */
    public ByteString getAbbreviationBytes() {
        Object obj = this.abbreviation_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.abbreviation_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same String/ByteString caching as the abbreviation getters, applied to alternativeName_.
     */
    public String getAlternativeName() {
        Object obj = this.alternativeName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.alternativeName_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getAlternativeNameBytes() {
        Object obj = this.alternativeName_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.alternativeName_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Raw stored number. It is returned as is, even when PlatformCategoryEnum has no constant for
     * it.
     */
    public int getCategoryValue() {
        return this.category_;
    }

    /**
     * forNumber returns null for a number with no matching constant, and that null is mapped to
     * UNRECOGNIZED. For example, a stored number missing from the enum makes this return
     * UNRECOGNIZED, while getCategoryValue still returns the number itself.
     */
    public PlatformCategoryEnum getCategory() {
        PlatformCategoryEnum forNumber = PlatformCategoryEnum.forNumber(this.category_);
        return forNumber == null ? PlatformCategoryEnum.UNRECOGNIZED : forNumber;
    }

    /**
     * Message bit 1. buildPartial0 sets it when the builder had bit 16, because message and
     * builder number their bits differently.
     */
    public boolean hasCreatedAt() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns Timestamp's default instance when unset, so callers need hasCreatedAt to tell an
     * absent value from one that was explicitly set to the default.
     */
    public Timestamp getCreatedAt() {
        Timestamp timestamp = this.createdAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    /**
     * Same value as getCreatedAt. A built message has no nested builder, so the message itself
     * serves as the OrBuilder view.
     */
    public TimestampOrBuilder getCreatedAtOrBuilder() {
        Timestamp timestamp = this.createdAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public int getGeneration() {
        return this.generation_;
    }

    /**
     * Lazily caches the decoded String, exactly as getAbbreviation does.
     */
    public String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.name_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getNameBytes() {
        Object obj = this.name_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Message bit 2, derived from builder bit 128 in buildPartial0.
     */
    public boolean hasPlatformLogo() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * An unset logo reads as PlatformLogo's default instance, never null.
     */
    public PlatformLogo getPlatformLogo() {
        PlatformLogo platformLogo = this.platformLogo_;
        return platformLogo == null ? PlatformLogo.getDefaultInstance() : platformLogo;
    }

    public PlatformLogoOrBuilder getPlatformLogoOrBuilder() {
        PlatformLogo platformLogo = this.platformLogo_;
        return platformLogo == null ? PlatformLogo.getDefaultInstance() : platformLogo;
    }

    /**
     * Message bit 4, derived from builder bit 256.
     */
    public boolean hasPlatformFamily() {
        return (this.bitField0_ & 4) != 0;
    }

    public PlatformFamily getPlatformFamily() {
        PlatformFamily platformFamily = this.platformFamily_;
        return platformFamily == null ? PlatformFamily.getDefaultInstance() : platformFamily;
    }

    public PlatformFamilyOrBuilder getPlatformFamilyOrBuilder() {
        PlatformFamily platformFamily = this.platformFamily_;
        return platformFamily == null ? PlatformFamily.getDefaultInstance() : platformFamily;
    }

    /**
     * Slug uses the same two-form caching as the other string fields.
     */
    public String getSlug() {
        Object obj = this.slug_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.slug_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getSlugBytes() {
        Object obj = this.slug_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.slug_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Summary uses the same two-form caching; the getSummaryBytes form is cached until the next
     * String read.
     */
    public String getSummary() {
        Object obj = this.summary_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.summary_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getSummaryBytes() {
        Object obj = this.summary_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.summary_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Message bit 8, derived from builder bit 2048.
     */
    public boolean hasUpdatedAt() {
        return (this.bitField0_ & 8) != 0;
    }

    public Timestamp getUpdatedAt() {
        Timestamp timestamp = this.updatedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public TimestampOrBuilder getUpdatedAtOrBuilder() {
        Timestamp timestamp = this.updatedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    /**
     * Url uses the same two-form caching as the other string fields.
     */
    public String getUrl() {
        Object obj = this.url_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.url_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getUrlBytes() {
        Object obj = this.url_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.url_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Returns the stored list itself without copying. When the builder had no field builder, this
     * is the shared empty list or an unmodifiable wrapper, so callers cannot change the message
     * through it.
     */
    public List<PlatformVersion> getVersionsList() {
        return this.versions_;
    }

    /**
     * The same list, typed as its OrBuilder view.
     */
    public List<? extends PlatformVersionOrBuilder> getVersionsOrBuilderList() {
        return this.versions_;
    }

    public int getVersionsCount() {
        return this.versions_.size();
    }

    /**
     * Delegates to List.get, which throws IndexOutOfBoundsException for i outside 0 to
     * getVersionsCount() - 1.
     */
    public PlatformVersion getVersions(int i) {
        return this.versions_.get(i);
    }

    public PlatformVersionOrBuilder getVersionsOrBuilder(int i) {
        return this.versions_.get(i);
    }

    /**
     * Same read-only sharing as getVersionsList, applied to the websites list.
     */
    public List<PlatformWebsite> getWebsitesList() {
        return this.websites_;
    }

    public List<? extends PlatformWebsiteOrBuilder> getWebsitesOrBuilderList() {
        return this.websites_;
    }

    public int getWebsitesCount() {
        return this.websites_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for i outside 0 to getWebsitesCount() - 1, as List.get
     * does.
     */
    public PlatformWebsite getWebsites(int i) {
        return this.websites_.get(i);
    }

    public PlatformWebsiteOrBuilder getWebsitesOrBuilder(int i) {
        return this.websites_.get(i);
    }

    /**
     * Checksum uses the same String/ByteString caching as the other string fields.
     */
    public String getChecksum() {
        Object obj = this.checksum_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String toStringUtf8 = ((ByteString) obj).toStringUtf8();
        this.checksum_ = toStringUtf8;
        return toStringUtf8;
    }

    public ByteString getChecksumBytes() {
        Object obj = this.checksum_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.checksum_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public Parser<Platform> getParserForType() {
        return PARSER;
    }

    public Platform getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Ignores this instance's values and returns an empty builder, exactly like the static
     * newBuilder.
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder, for editing this message as a nested field
     * of another builder.
     */
    protected Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * DEFAULT_INSTANCE has nothing to copy, so a bare Builder is returned. Any other instance is
     * merged field by field into a new builder.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    static {
        // Checks at class initialization that the protobuf runtime on the class path is compatible
        // with the version numbers given here; it runs before any instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 2, "", Platform.class.getName());
        // Assigned before PARSER. Parsing starts from newBuilder, which reads DEFAULT_INSTANCE, so
        // this order keeps it set before any parse can run.
        DEFAULT_INSTANCE = new Platform();
        PARSER = new AbstractParser<Platform>() {
            // Merges the wire data into a fresh builder and returns buildPartial, so this step
            // itself skips the isInitialized check that build performs.
            public Platform parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = Platform.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(newBuilder.buildPartial());
                    throw e;
                } catch (UninitializedMessageException e2) {
                    // Converts the unchecked exception into the checked parse exception, so
                    // callers of the parser handle a single exception type.
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    // Any other I/O error from the stream is wrapped in the same way, and the
                    // partial message is attached.
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
    }

    /**
     * Mutable builder. Its bitField0_ gives field n the bit 1 << (n - 1): 1 id, 2 abbreviation, 4
     * alternativeName, 8 category, 16 createdAt, 32 generation, 64 name, 128 platformLogo, 256
     * platformFamily, 512 slug, 1024 summary, 2048 updatedAt, 4096 url and 32768 checksum. For the
     * repeated fields 14 and 15, bits 8192 and 16384 mean instead that the builder owns a private
     * mutable list.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements PlatformOrBuilder {
        private int bitField0_;
        /**
         * For each message-typed field, either the plain value or the field builder is in use,
         * never both. Once the field builder exists, the plain field is set to null and all reads
         * and writes go through the field builder.
         */
        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;
        private Timestamp createdAt_;
        /**
         * Like the message's string fields, these hold a String or a ByteString. They are not
         * volatile, because a builder is edited in one place.
         */
        private Object abbreviation_ = "";
        private Object alternativeName_ = "";
        private int category_ = 0;
        private int generation_;
        private long id_;
        private SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> platformLogoBuilder_;
        private PlatformLogo platformLogo_;
        private SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> platformFamilyBuilder_;
        private PlatformFamily platformFamily_;
        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;
        private Timestamp updatedAt_;
        /**
         * Once versionsBuilder_ exists, versions_ is null and every list operation takes the
         * field-builder branch.
         */
        private RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> versionsBuilder_;
        private List<PlatformVersion> versions_;
        private RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> websitesBuilder_;
        private List<PlatformWebsite> websites_;
        private Object name_ = "";
        private Object slug_ = "";
        private Object summary_ = "";
        private Object url_ = "";
        private Object checksum_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return Igdbproto.internal_static_proto_Platform_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_Platform_fieldAccessorTable.ensureFieldAccessorsInitialized(Platform.class, Builder.class);
        }

        /**
         * Both lists start as the shared immutable empty list with their ownership bits clear, so
         * the first edit copies them into an ArrayList.
         */
        private Builder() {
            this.versions_ = Collections.emptyList();
            this.websites_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Parent builder handed to the base class, for when this builder edits a Platform nested
         * inside another message's builder.
         */
        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.versions_ = Collections.emptyList();
            this.websites_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a base-class flag. When it is on, every nested and repeated
         * field gets its field builder at construction instead of on first demand, and the plain
         * fields become null right away.
         */
        private void maybeForceBuilderInitialization() {
            if (Platform.alwaysUseFieldBuilders) {
                getCreatedAtFieldBuilder();
                getPlatformLogoFieldBuilder();
                getPlatformFamilyFieldBuilder();
                getUpdatedAtFieldBuilder();
                getVersionsFieldBuilder();
                getWebsitesFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            // Zeroing bitField0_ drops every presence bit and both list-ownership bits in one
            // step.
            this.bitField0_ = 0;
            this.id_ = 0;
            this.abbreviation_ = "";
            this.alternativeName_ = "";
            this.category_ = 0;
            this.createdAt_ = null;
            // An existing field builder is disposed and dropped. Otherwise getCreatedAt would keep
            // reading the old value from it even though createdAt_ was reset above.
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.createdAtBuilder_ = null;
            }
            this.generation_ = 0;
            this.name_ = "";
            this.platformLogo_ = null;
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder2 = this.platformLogoBuilder_;
            if (singleFieldBuilder2 != null) {
                singleFieldBuilder2.dispose();
                this.platformLogoBuilder_ = null;
            }
            this.platformFamily_ = null;
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder3 = this.platformFamilyBuilder_;
            if (singleFieldBuilder3 != null) {
                singleFieldBuilder3.dispose();
                this.platformFamilyBuilder_ = null;
            }
            this.slug_ = "";
            this.summary_ = "";
            this.updatedAt_ = null;
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder4 = this.updatedAtBuilder_;
            if (singleFieldBuilder4 != null) {
                singleFieldBuilder4.dispose();
                this.updatedAtBuilder_ = null;
            }
            this.url_ = "";
            // Without a list builder, the list goes back to the shared empty list. With one, the
            // list builder is emptied and versions_ stays null, which keeps a single owner.
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                this.versions_ = Collections.emptyList();
            } else {
                this.versions_ = null;
                repeatedFieldBuilder.clear();
            }
            // -8193 is ~8192, the versions ownership bit, so the next edit copies the list instead
            // of writing into one that may be shared.
            this.bitField0_ &= -8193;
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder2 = this.websitesBuilder_;
            if (repeatedFieldBuilder2 == null) {
                this.websites_ = Collections.emptyList();
            } else {
                this.websites_ = null;
                repeatedFieldBuilder2.clear();
            }
            // -16385 is ~16384, the websites ownership bit.
            this.bitField0_ &= -16385;
            this.checksum_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Igdbproto.internal_static_proto_Platform_descriptor;
        }

        public Platform getDefaultInstanceForType() {
            return Platform.getDefaultInstance();
        }

        /**
         * Builds and then checks isInitialized. On failure it throws
         * UninitializedMessageException, carrying the partial message, instead of returning.
         */
        public Platform build() {
            Platform buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Creates the message with defaults, hands over both lists, and then copies the set
         * fields. The builder stays usable afterward, and later edits do not reach the returned
         * message.
         */
        public Platform buildPartial() {
            Platform platform = new Platform(this);
            // Lists go first because this step clears the two ownership bits. If nothing else was
            // set, bitField0_ is then 0, buildPartial0 is skipped, and the message keeps its
            // constructor defaults.
            buildPartialRepeatedFields(platform);
            if (this.bitField0_ != 0) {
                buildPartial0(platform);
            }
            // Lets the base class record that this builder has produced a message.
            onBuilt();
            return platform;
        }

        private void buildPartialRepeatedFields(Platform platform) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                // If the builder owns its list, the list is wrapped read-only and ownership is
                // given up, so message and builder share the list. ensureVersionsIsMutable then
                // copies before any later edit. For example, building with 3 versions and then
                // calling addVersions copies those 3 into a new list and adds a 4th, while the
                // message still sees 3.
                if ((this.bitField0_ & 8192) != 0) {
                    this.versions_ = Collections.unmodifiableList(this.versions_);
                    this.bitField0_ &= -8193;
                }
                platform.versions_ = this.versions_;
            } else {
                // With a field builder, the list builder produces the list stored in the message.
                platform.versions_ = repeatedFieldBuilder.build();
            }
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder2 = this.websitesBuilder_;
            if (repeatedFieldBuilder2 == null) {
                if ((this.bitField0_ & 16384) != 0) {
                    // Same freeze-and-share handoff for websites, using ownership bit 16384.
                    this.websites_ = Collections.unmodifiableList(this.websites_);
                    this.bitField0_ &= -16385;
                }
                platform.websites_ = this.websites_;
                return;
            }
            platform.websites_ = repeatedFieldBuilder2.build();
        }

        private void buildPartial0(Platform platform) {
            // Each set bit copies one field, and unset fields keep the defaults the constructor
            // wrote. Scalars and strings copy their value only; the four message-typed fields also
            // record presence.
            int bits = this.bitField0_;
            // presence bits of the built message: createdAt, platformLogo, platformFamily, updatedAt
            int presentBits = 0;
            if ((bits & 1) != 0) {
                platform.id_ = this.id_;
            }
            if ((bits & 2) != 0) {
                platform.abbreviation_ = this.abbreviation_;
            }
            if ((bits & 4) != 0) {
                platform.alternativeName_ = this.alternativeName_;
            }
            if ((bits & 8) != 0) {
                platform.category_ = this.category_;
            }
            if ((bits & 16) != 0) {
                SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
                // A live field builder holds the current value and is built here. Otherwise the
                // plain field is copied as is.
                platform.createdAt_ = singleFieldBuilder == null ? this.createdAt_ : singleFieldBuilder.build();
                // Builder bit 16 becomes message bit 1. For example, builder bits 16 and 2048
                // (2064) give presentBits 1 | 8 = 9, so the message reports hasCreatedAt and
                // hasUpdatedAt as true.
                presentBits |= 1;
            }
            if ((bits & 32) != 0) {
                platform.generation_ = this.generation_;
            }
            if ((bits & 64) != 0) {
                platform.name_ = this.name_;
            }
            if ((bits & 128) != 0) {
                SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder2 = this.platformLogoBuilder_;
                platform.platformLogo_ = singleFieldBuilder2 == null ? this.platformLogo_ : singleFieldBuilder2.build();
                // Builder bit 128 becomes message bit 2.
                presentBits |= 2;
            }
            if ((bits & 256) != 0) {
                SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder3 = this.platformFamilyBuilder_;
                platform.platformFamily_ = singleFieldBuilder3 == null ? this.platformFamily_ : singleFieldBuilder3.build();
                // Builder bit 256 becomes message bit 4.
                presentBits |= 4;
            }
            if ((bits & 512) != 0) {
                platform.slug_ = this.slug_;
            }
            if ((bits & 1024) != 0) {
                platform.summary_ = this.summary_;
            }
            if ((bits & 2048) != 0) {
                SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder4 = this.updatedAtBuilder_;
                platform.updatedAt_ = singleFieldBuilder4 == null ? this.updatedAt_ : singleFieldBuilder4.build();
                // Builder bit 2048 becomes message bit 8.
                presentBits |= 8;
            }
            if ((bits & 4096) != 0) {
                platform.url_ = this.url_;
            }
            if ((bits & 32768) != 0) {
                platform.checksum_ = this.checksum_;
            }
            // ORed into the message's bitField0_, which is still 0 because neither constructor
            // assigns it.
            platform.bitField0_ |= presentBits;
        }

        public long getId() {
            return this.id_;
        }

        /**
         * Sets presence bit 1 even when id is 0, so buildPartial0 copies the value. onChanged
         * reports the edit to the base class.
         */
        public Builder setId(long id) {
            this.id_ = id;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * -2 is ~1: drops the id bit and restores 0, so buildPartial0 leaves the message's
         * constructor default.
         */
        public Builder clearId() {
            this.bitField0_ &= -2;
            this.id_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same lazy decode-and-cache as the message getter, here on the builder's own field.
         */
        public String getAbbreviation() {
            Object obj = this.abbreviation_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.abbreviation_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getAbbreviationBytes() {
            Object obj = this.abbreviation_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.abbreviation_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * str.getClass() throws NullPointerException for null before any state changes, so a
         * failed call leaves the builder untouched.
         */
        public Builder setAbbreviation(String str) {
            str.getClass();
            this.abbreviation_ = str;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's value and drops bit 2 (-3 is ~2), so a later build
         * copies nothing for this field.
         */
        public Builder clearAbbreviation() {
            this.abbreviation_ = Platform.getDefaultInstance().getAbbreviation();
            this.bitField0_ &= -3;
            onChanged();
            return this;
        }

        public Builder setAbbreviationBytes(ByteString byteString) {
            byteString.getClass();
            // Rejects bytes that are not valid UTF-8 before anything is stored, so getAbbreviation
            // can always decode what this setter accepted.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.abbreviation_ = byteString;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public String getAlternativeName() {
            Object obj = this.alternativeName_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.alternativeName_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getAlternativeNameBytes() {
            Object obj = this.alternativeName_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.alternativeName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check first, then the value is stored and presence bit 4 is set.
         */
        public Builder setAlternativeName(String str) {
            str.getClass();
            this.alternativeName_ = str;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder clearAlternativeName() {
            this.alternativeName_ = Platform.getDefaultInstance().getAlternativeName();
            this.bitField0_ &= -5;
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setAbbreviationBytes; it sets bit 4 on success.
         */
        public Builder setAlternativeNameBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.alternativeName_ = byteString;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public int getCategoryValue() {
            return this.category_;
        }

        /**
         * Accepts any int, including numbers with no enum constant; for those, getCategory reports
         * UNRECOGNIZED.
         */
        public Builder setCategoryValue(int i) {
            this.category_ = i;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public PlatformCategoryEnum getCategory() {
            PlatformCategoryEnum forNumber = PlatformCategoryEnum.forNumber(this.category_);
            return forNumber == null ? PlatformCategoryEnum.UNRECOGNIZED : forNumber;
        }

        /**
         * Stores the constant's wire number, not the constant, so getCategoryValue and getCategory
         * both read the same field.
         */
        public Builder setCategory(PlatformCategoryEnum platformCategoryEnum) {
            platformCategoryEnum.getClass();
            this.bitField0_ |= 8;
            this.category_ = platformCategoryEnum.getNumber();
            onChanged();
            return this;
        }

        /**
         * -9 is ~8: clears the category bit and resets the stored number to 0.
         */
        public Builder clearCategory() {
            this.bitField0_ &= -9;
            this.category_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder bit 16; the built message reports this field as bit 1.
         */
        public boolean hasCreatedAt() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * A field builder, once present, holds the value, and createdAt_ is then null. Without
         * one, an unset field reads as Timestamp's default instance.
         */
        public Timestamp getCreatedAt() {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder == null) {
                Timestamp timestamp = this.createdAt_;
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            }
            return singleFieldBuilder.getMessage();
        }

        public Builder setCreatedAt(Timestamp timestamp) {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder == null) {
                // The null check applies only on this path; with a field builder, the value goes
                // straight to setMessage.
                timestamp.getClass();
                this.createdAt_ = timestamp;
            } else {
                singleFieldBuilder.setMessage(timestamp);
            }
            this.bitField0_ |= 16;
            onChanged();
            return this;
        }

        public Builder setCreatedAt(Timestamp.Builder builder) {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder == null) {
                // Stores a built snapshot, so later changes to the passed builder do not affect
                // this field.
                this.createdAt_ = builder.build();
            } else {
                singleFieldBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 16;
            onChanged();
            return this;
        }

        /**
         * Chooses between replacing and merging. If the field is unset, null or the default
         * instance, the argument simply replaces it. Otherwise its set fields are merged into the
         * existing value through the nested builder.
         */
        public Builder mergeCreatedAt(Timestamp timestamp) {
            Timestamp timestamp2;
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder == null) {
                if ((this.bitField0_ & 16) == 0 || (timestamp2 = this.createdAt_) == null || timestamp2 == Timestamp.getDefaultInstance()) {
                    this.createdAt_ = timestamp;
                } else {
                    // getCreatedAtBuilder itself sets bit 16 and moves the value into a field
                    // builder, so createdAt_ is null after this branch.
                    getCreatedAtBuilder().mergeFrom(timestamp);
                }
            } else {
                singleFieldBuilder.mergeFrom(timestamp);
            }
            // After the replacement branch, createdAt_ holds the stored argument, and only then
            // are the bit and the change notification applied here.
            if (this.createdAt_ != null) {
                this.bitField0_ |= 16;
                onChanged();
            }
            return this;
        }

        /**
         * Clears the bit and both storage forms. Disposing the field builder is needed because
         * getCreatedAt would otherwise keep reading it.
         */
        public Builder clearCreatedAt() {
            this.bitField0_ &= -17;
            this.createdAt_ = null;
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.createdAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the field present before returning. Even an untouched nested builder therefore
         * makes hasCreatedAt true, and buildPartial0 copies its value.
         */
        public Timestamp.Builder getCreatedAtBuilder() {
            this.bitField0_ |= 16;
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder's view when one exists, so callers see edits made
         * through getCreatedAtBuilder.
         */
        public TimestampOrBuilder getCreatedAtOrBuilder() {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.createdAtBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            Timestamp timestamp = this.createdAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> getCreatedAtFieldBuilder() {
            if (this.createdAtBuilder_ == null) {
                // The seed is read through getCreatedAt before createdAt_ is nulled, so these two
                // lines must stay in this order or the field builder would start empty.
                this.createdAtBuilder_ = new SingleFieldBuilder<>(getCreatedAt(), getParentForChildren(), isClean());
                this.createdAt_ = null;
            }
            return this.createdAtBuilder_;
        }

        public int getGeneration() {
            return this.generation_;
        }

        /**
         * Sets bit 32 even for 0, so an explicit 0 is still copied by buildPartial0.
         */
        public Builder setGeneration(int i) {
            this.generation_ = i;
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        /**
         * -33 is ~32: drops the generation bit.
         */
        public Builder clearGeneration() {
            this.bitField0_ &= -33;
            this.generation_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder-side name uses the same lazy String/ByteString caching.
         */
        public String getName() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.name_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check, then bit 64.
         */
        public Builder setName(String str) {
            str.getClass();
            this.name_ = str;
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        /**
         * -65 is ~64; the default instance's name is restored.
         */
        public Builder clearName() {
            this.name_ = Platform.getDefaultInstance().getName();
            this.bitField0_ &= -65;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is validated before storing, as the other Bytes setters do.
         */
        public Builder setNameBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.name_ = byteString;
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        /**
         * Builder bit 128; the message's hasPlatformLogo reads bit 2.
         */
        public boolean hasPlatformLogo() {
            return (this.bitField0_ & 128) != 0;
        }

        /**
         * Prefers the field builder when present. Otherwise it falls back to the plain field, or
         * to the default instance when that is null.
         */
        public PlatformLogo getPlatformLogo() {
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder == null) {
                PlatformLogo platformLogo = this.platformLogo_;
                return platformLogo == null ? PlatformLogo.getDefaultInstance() : platformLogo;
            }
            return singleFieldBuilder.getMessage();
        }

        public Builder setPlatformLogo(PlatformLogo platformLogo) {
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder == null) {
                platformLogo.getClass();
                this.platformLogo_ = platformLogo;
            } else {
                singleFieldBuilder.setMessage(platformLogo);
            }
            // Equivalent to bitField0_ |= 128.
            this.bitField0_ = 128 | this.bitField0_;
            onChanged();
            return this;
        }

        public Builder setPlatformLogo(PlatformLogo.Builder builder) {
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder == null) {
                // Stores a built snapshot of the given builder, so its later edits are not seen
                // here.
                this.platformLogo_ = builder.build();
            } else {
                singleFieldBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        public Builder mergePlatformLogo(PlatformLogo platformLogo) {
            PlatformLogo platformLogo2;
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder == null) {
                // Same rule as mergeCreatedAt: replace when the field is unset, null or default,
                // and merge through the nested builder otherwise.
                if ((this.bitField0_ & 128) == 0 || (platformLogo2 = this.platformLogo_) == null || platformLogo2 == PlatformLogo.getDefaultInstance()) {
                    this.platformLogo_ = platformLogo;
                } else {
                    getPlatformLogoBuilder().mergeFrom(platformLogo);
                }
            } else {
                singleFieldBuilder.mergeFrom(platformLogo);
            }
            // This check only fires after the replacement branch; the nested-builder branch has
            // already set bit 128 through getPlatformLogoBuilder.
            if (this.platformLogo_ != null) {
                this.bitField0_ |= 128;
                onChanged();
            }
            return this;
        }

        /**
         * -129 is ~128. The field builder is also disposed so that reads no longer go to it.
         */
        public Builder clearPlatformLogo() {
            this.bitField0_ &= -129;
            this.platformLogo_ = null;
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.platformLogoBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Sets bit 128 before handing out the nested builder, so the logo counts as present even
         * if the caller changes nothing.
         */
        public PlatformLogo.Builder getPlatformLogoBuilder() {
            this.bitField0_ |= 128;
            onChanged();
            return getPlatformLogoFieldBuilder().getBuilder();
        }

        public PlatformLogoOrBuilder getPlatformLogoOrBuilder() {
            SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> singleFieldBuilder = this.platformLogoBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            PlatformLogo platformLogo = this.platformLogo_;
            return platformLogo == null ? PlatformLogo.getDefaultInstance() : platformLogo;
        }

        /**
         * Reads the current value before nulling platformLogo_, so the new field builder starts
         * with that value.
         */
        private SingleFieldBuilder<PlatformLogo, PlatformLogo.Builder, PlatformLogoOrBuilder> getPlatformLogoFieldBuilder() {
            if (this.platformLogoBuilder_ == null) {
                this.platformLogoBuilder_ = new SingleFieldBuilder<>(getPlatformLogo(), getParentForChildren(), isClean());
                this.platformLogo_ = null;
            }
            return this.platformLogoBuilder_;
        }

        /**
         * Builder bit 256; the message's hasPlatformFamily reads bit 4.
         */
        public boolean hasPlatformFamily() {
            return (this.bitField0_ & 256) != 0;
        }

        public PlatformFamily getPlatformFamily() {
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder == null) {
                PlatformFamily platformFamily = this.platformFamily_;
                return platformFamily == null ? PlatformFamily.getDefaultInstance() : platformFamily;
            }
            return singleFieldBuilder.getMessage();
        }

        public Builder setPlatformFamily(PlatformFamily platformFamily) {
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder == null) {
                platformFamily.getClass();
                this.platformFamily_ = platformFamily;
            } else {
                singleFieldBuilder.setMessage(platformFamily);
            }
            // Equivalent to bitField0_ |= 256.
            this.bitField0_ = 256 | this.bitField0_;
            onChanged();
            return this;
        }

        public Builder setPlatformFamily(PlatformFamily.Builder builder) {
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder == null) {
                this.platformFamily_ = builder.build();
            } else {
                singleFieldBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 256;
            onChanged();
            return this;
        }

        public Builder mergePlatformFamily(PlatformFamily platformFamily) {
            PlatformFamily platformFamily2;
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder == null) {
                // Replace when the field is unset, null or default; otherwise merge into the
                // existing family through the nested builder.
                if ((this.bitField0_ & 256) == 0 || (platformFamily2 = this.platformFamily_) == null || platformFamily2 == PlatformFamily.getDefaultInstance()) {
                    this.platformFamily_ = platformFamily;
                } else {
                    getPlatformFamilyBuilder().mergeFrom(platformFamily);
                }
            } else {
                singleFieldBuilder.mergeFrom(platformFamily);
            }
            // This check is reached with a non-null value only after the replacement branch.
            if (this.platformFamily_ != null) {
                this.bitField0_ |= 256;
                onChanged();
            }
            return this;
        }

        /**
         * -257 is ~256. The field builder is disposed and dropped.
         */
        public Builder clearPlatformFamily() {
            this.bitField0_ &= -257;
            this.platformFamily_ = null;
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.platformFamilyBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the family present, then exposes the nested builder.
         */
        public PlatformFamily.Builder getPlatformFamilyBuilder() {
            this.bitField0_ |= 256;
            onChanged();
            return getPlatformFamilyFieldBuilder().getBuilder();
        }

        public PlatformFamilyOrBuilder getPlatformFamilyOrBuilder() {
            SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> singleFieldBuilder = this.platformFamilyBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            PlatformFamily platformFamily = this.platformFamily_;
            return platformFamily == null ? PlatformFamily.getDefaultInstance() : platformFamily;
        }

        private SingleFieldBuilder<PlatformFamily, PlatformFamily.Builder, PlatformFamilyOrBuilder> getPlatformFamilyFieldBuilder() {
            if (this.platformFamilyBuilder_ == null) {
                // Seeds the field builder from getPlatformFamily before platformFamily_ is nulled.
                this.platformFamilyBuilder_ = new SingleFieldBuilder<>(getPlatformFamily(), getParentForChildren(), isClean());
                this.platformFamily_ = null;
            }
            return this.platformFamilyBuilder_;
        }

        /**
         * Builder-side slug uses the same lazy decode-and-cache as the other string fields.
         */
        public String getSlug() {
            Object obj = this.slug_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.slug_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getSlugBytes() {
            Object obj = this.slug_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.slug_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check, then bit 512.
         */
        public Builder setSlug(String str) {
            str.getClass();
            this.slug_ = str;
            this.bitField0_ |= 512;
            onChanged();
            return this;
        }

        /**
         * -513 is ~512; the default instance's slug is restored.
         */
        public Builder clearSlug() {
            this.slug_ = Platform.getDefaultInstance().getSlug();
            this.bitField0_ &= -513;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is validated first, then bit 512 is set.
         */
        public Builder setSlugBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.slug_ = byteString;
            this.bitField0_ |= 512;
            onChanged();
            return this;
        }

        public String getSummary() {
            Object obj = this.summary_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.summary_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getSummaryBytes() {
            Object obj = this.summary_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.summary_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check, then bit 1024.
         */
        public Builder setSummary(String str) {
            str.getClass();
            this.summary_ = str;
            this.bitField0_ |= 1024;
            onChanged();
            return this;
        }

        /**
         * -1025 is ~1024; the default instance's summary is restored.
         */
        public Builder clearSummary() {
            this.summary_ = Platform.getDefaultInstance().getSummary();
            this.bitField0_ &= -1025;
            onChanged();
            return this;
        }

        public Builder setSummaryBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.summary_ = byteString;
            this.bitField0_ |= 1024;
            onChanged();
            return this;
        }

        /**
         * Builder bit 2048; the message's hasUpdatedAt reads bit 8.
         */
        public boolean hasUpdatedAt() {
            return (this.bitField0_ & 2048) != 0;
        }

        /**
         * The field builder wins when present; an unset field reads as Timestamp's default
         * instance.
         */
        public Timestamp getUpdatedAt() {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder == null) {
                Timestamp timestamp = this.updatedAt_;
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            }
            return singleFieldBuilder.getMessage();
        }

        public Builder setUpdatedAt(Timestamp timestamp) {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder == null) {
                timestamp.getClass();
                this.updatedAt_ = timestamp;
            } else {
                singleFieldBuilder.setMessage(timestamp);
            }
            this.bitField0_ |= 2048;
            onChanged();
            return this;
        }

        public Builder setUpdatedAt(Timestamp.Builder builder) {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder == null) {
                this.updatedAt_ = builder.build();
            } else {
                singleFieldBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 2048;
            onChanged();
            return this;
        }

        public Builder mergeUpdatedAt(Timestamp timestamp) {
            Timestamp timestamp2;
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder == null) {
                // Same replace-or-merge choice as mergeCreatedAt, keyed on bit 2048.
                if ((this.bitField0_ & 2048) == 0 || (timestamp2 = this.updatedAt_) == null || timestamp2 == Timestamp.getDefaultInstance()) {
                    this.updatedAt_ = timestamp;
                } else {
                    getUpdatedAtBuilder().mergeFrom(timestamp);
                }
            } else {
                singleFieldBuilder.mergeFrom(timestamp);
            }
            if (this.updatedAt_ != null) {
                this.bitField0_ |= 2048;
                onChanged();
            }
            return this;
        }

        /**
         * -2049 is ~2048. The plain value and any field builder are dropped.
         */
        public Builder clearUpdatedAt() {
            this.bitField0_ &= -2049;
            this.updatedAt_ = null;
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.updatedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks updatedAt present before returning the nested builder.
         */
        public Timestamp.Builder getUpdatedAtBuilder() {
            this.bitField0_ |= 2048;
            onChanged();
            return getUpdatedAtFieldBuilder().getBuilder();
        }

        public TimestampOrBuilder getUpdatedAtOrBuilder() {
            SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilder = this.updatedAtBuilder_;
            if (singleFieldBuilder != null) {
                return singleFieldBuilder.getMessageOrBuilder();
            }
            Timestamp timestamp = this.updatedAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        private SingleFieldBuilder<Timestamp, Timestamp.Builder, TimestampOrBuilder> getUpdatedAtFieldBuilder() {
            if (this.updatedAtBuilder_ == null) {
                // Reads the seed through getUpdatedAt before updatedAt_ is nulled.
                this.updatedAtBuilder_ = new SingleFieldBuilder<>(getUpdatedAt(), getParentForChildren(), isClean());
                this.updatedAt_ = null;
            }
            return this.updatedAtBuilder_;
        }

        public String getUrl() {
            Object obj = this.url_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.url_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getUrlBytes() {
            Object obj = this.url_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.url_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check, then bit 4096.
         */
        public Builder setUrl(String str) {
            str.getClass();
            this.url_ = str;
            this.bitField0_ |= 4096;
            onChanged();
            return this;
        }

        /**
         * -4097 is ~4096; the default instance's url is restored.
         */
        public Builder clearUrl() {
            this.url_ = Platform.getDefaultInstance().getUrl();
            this.bitField0_ &= -4097;
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8, stores the bytes and sets bit 4096.
         */
        public Builder setUrlBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url_ = byteString;
            this.bitField0_ |= 4096;
            onChanged();
            return this;
        }

        /**
         * Copies into a private ArrayList on the first edit after construction, clear or build,
         * when the current list may be the shared empty list or one shared with a built message.
         * Bit 8192 then marks the list as owned, so later edits write in place.
         */
        private void ensureVersionsIsMutable() {
            if ((this.bitField0_ & 8192) == 0) {
                this.versions_ = new ArrayList<>(this.versions_);
                this.bitField0_ |= 8192;
            }
        }

        /**
         * Read-only view, so callers cannot change the builder's list without going through the
         * methods below.
         */
        public List<PlatformVersion> getVersionsList() {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                return Collections.unmodifiableList(this.versions_);
            }
            return repeatedFieldBuilder.getMessageList();
        }

        public int getVersionsCount() {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.versions_.size();
            }
            return repeatedFieldBuilder.getCount();
        }

        public PlatformVersion getVersions(int i) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.versions_.get(i);
            }
            return repeatedFieldBuilder.getMessage(i);
        }

        /**
         * Replaces position i in the owned copy. An index outside the list throws
         * IndexOutOfBoundsException from the list.
         */
        public Builder setVersions(int i, PlatformVersion platformVersion) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                platformVersion.getClass();
                ensureVersionsIsMutable();
                this.versions_.set(i, platformVersion);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.setMessage(i, platformVersion);
            return this;
        }

        public Builder setVersions(int i, PlatformVersion.Builder builder) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureVersionsIsMutable();
                // Stores a built snapshot of the element builder.
                this.versions_.set(i, builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.setMessage(i, builder.build());
            return this;
        }

        /**
         * Null check before the copy-on-write step, so a rejected call leaves the list and bit
         * 8192 as they were.
         */
        public Builder addVersions(PlatformVersion platformVersion) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                platformVersion.getClass();
                ensureVersionsIsMutable();
                this.versions_.add(platformVersion);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(platformVersion);
            return this;
        }

        /**
         * Inserts at i, which may range from 0 to the current count; existing elements shift
         * right.
         */
        public Builder addVersions(int i, PlatformVersion platformVersion) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                platformVersion.getClass();
                ensureVersionsIsMutable();
                this.versions_.add(i, platformVersion);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(i, platformVersion);
            return this;
        }

        public Builder addVersions(PlatformVersion.Builder builder) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureVersionsIsMutable();
                this.versions_.add(builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(builder.build());
            return this;
        }

        public Builder addVersions(int i, PlatformVersion.Builder builder) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureVersionsIsMutable();
                this.versions_.add(i, builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(i, builder.build());
            return this;
        }

        /**
         * Makes the list owned, then appends every element of the iterable in iteration order.
         */
        public Builder addAllVersions(Iterable<? extends PlatformVersion> iterable) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureVersionsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.versions_);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addAllMessages(iterable);
            return this;
        }

        /**
         * Without a list builder, it returns to the shared empty list and gives up ownership, so
         * the next add copies again.
         */
        public Builder clearVersions() {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                this.versions_ = Collections.emptyList();
                this.bitField0_ &= -8193;
                onChanged();
                return this;
            }
            repeatedFieldBuilder.clear();
            return this;
        }

        /**
         * Removes position i from the owned copy. Later elements shift left and the count drops by
         * one.
         */
        public Builder removeVersions(int i) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureVersionsIsMutable();
                this.versions_.remove(i);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.remove(i);
            return this;
        }

        /**
         * Switches versions to a field builder for good, if that has not happened yet, and returns
         * the element builder at i.
         */
        public PlatformVersion.Builder getVersionsBuilder(int i) {
            return getVersionsFieldBuilder().getBuilder(i);
        }

        public PlatformVersionOrBuilder getVersionsOrBuilder(int i) {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.versions_.get(i);
            }
            return repeatedFieldBuilder.getMessageOrBuilder(i);
        }

        public List<? extends PlatformVersionOrBuilder> getVersionsOrBuilderList() {
            RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> repeatedFieldBuilder = this.versionsBuilder_;
            if (repeatedFieldBuilder != null) {
                return repeatedFieldBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.versions_);
        }

        /**
         * Appends a new element seeded from PlatformVersion's default instance and returns its
         * builder for in-place editing.
         */
        public PlatformVersion.Builder addVersionsBuilder() {
            return getVersionsFieldBuilder().addBuilder(PlatformVersion.getDefaultInstance());
        }

        public PlatformVersion.Builder addVersionsBuilder(int i) {
            return getVersionsFieldBuilder().addBuilder(i, PlatformVersion.getDefaultInstance());
        }

        public List<PlatformVersion.Builder> getVersionsBuilderList() {
            return getVersionsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<PlatformVersion, PlatformVersion.Builder, PlatformVersionOrBuilder> getVersionsFieldBuilder() {
            if (this.versionsBuilder_ == null) {
                // Passes whether this builder owns the list (bit 8192), so the
                // RepeatedFieldBuilder knows whether it may edit the list in place or must copy it
                // first. versions_ is then nulled.
                this.versionsBuilder_ = new RepeatedFieldBuilder<>(this.versions_, (this.bitField0_ & 8192) != 0, getParentForChildren(), isClean());
                this.versions_ = null;
            }
            return this.versionsBuilder_;
        }

        /**
         * Same copy-on-first-edit rule as ensureVersionsIsMutable, using ownership bit 16384 for
         * the websites list.
         */
        private void ensureWebsitesIsMutable() {
            if ((this.bitField0_ & 16384) == 0) {
                this.websites_ = new ArrayList<>(this.websites_);
                this.bitField0_ |= 16384;
            }
        }

        /**
         * Read-only view of the websites list, or the field builder's list once one exists.
         */
        public List<PlatformWebsite> getWebsitesList() {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                return Collections.unmodifiableList(this.websites_);
            }
            return repeatedFieldBuilder.getMessageList();
        }

        public int getWebsitesCount() {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.websites_.size();
            }
            return repeatedFieldBuilder.getCount();
        }

        public PlatformWebsite getWebsites(int i) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.websites_.get(i);
            }
            return repeatedFieldBuilder.getMessage(i);
        }

        /**
         * Replaces position i after the null check and the copy-on-write step; an index outside
         * the list throws IndexOutOfBoundsException.
         */
        public Builder setWebsites(int i, PlatformWebsite platformWebsite) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                platformWebsite.getClass();
                ensureWebsitesIsMutable();
                this.websites_.set(i, platformWebsite);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.setMessage(i, platformWebsite);
            return this;
        }

        public Builder setWebsites(int i, PlatformWebsite.Builder builder) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureWebsitesIsMutable();
                this.websites_.set(i, builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.setMessage(i, builder.build());
            return this;
        }

        /**
         * Null check, then the list becomes owned and the element is appended.
         */
        public Builder addWebsites(PlatformWebsite platformWebsite) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                platformWebsite.getClass();
                ensureWebsitesIsMutable();
                this.websites_.add(platformWebsite);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(platformWebsite);
            return this;
        }

        /**
         * Inserts at i, which may range from 0 to the current count.
         */
        public Builder addWebsites(int i, PlatformWebsite platformWebsite) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                platformWebsite.getClass();
                ensureWebsitesIsMutable();
                this.websites_.add(i, platformWebsite);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(i, platformWebsite);
            return this;
        }

        public Builder addWebsites(PlatformWebsite.Builder builder) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureWebsitesIsMutable();
                this.websites_.add(builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(builder.build());
            return this;
        }

        public Builder addWebsites(int i, PlatformWebsite.Builder builder) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureWebsitesIsMutable();
                this.websites_.add(i, builder.build());
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addMessage(i, builder.build());
            return this;
        }

        /**
         * Appends every element of the iterable after making the list owned.
         */
        public Builder addAllWebsites(Iterable<? extends PlatformWebsite> iterable) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureWebsitesIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.websites_);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.addAllMessages(iterable);
            return this;
        }

        /**
         * Returns to the shared empty list and clears ownership bit 16384, so the next edit copies
         * again.
         */
        public Builder clearWebsites() {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                this.websites_ = Collections.emptyList();
                this.bitField0_ &= -16385;
                onChanged();
                return this;
            }
            repeatedFieldBuilder.clear();
            return this;
        }

        /**
         * Removes position i from the owned copy.
         */
        public Builder removeWebsites(int i) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureWebsitesIsMutable();
                this.websites_.remove(i);
                onChanged();
                return this;
            }
            repeatedFieldBuilder.remove(i);
            return this;
        }

        /**
         * Moves websites permanently into a field builder and returns the element builder at i.
         */
        public PlatformWebsite.Builder getWebsitesBuilder(int i) {
            return getWebsitesFieldBuilder().getBuilder(i);
        }

        public PlatformWebsiteOrBuilder getWebsitesOrBuilder(int i) {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.websites_.get(i);
            }
            return repeatedFieldBuilder.getMessageOrBuilder(i);
        }

        public List<? extends PlatformWebsiteOrBuilder> getWebsitesOrBuilderList() {
            RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> repeatedFieldBuilder = this.websitesBuilder_;
            if (repeatedFieldBuilder != null) {
                return repeatedFieldBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.websites_);
        }

        /**
         * Appends an element seeded from PlatformWebsite's default instance and returns its
         * builder.
         */
        public PlatformWebsite.Builder addWebsitesBuilder() {
            return getWebsitesFieldBuilder().addBuilder(PlatformWebsite.getDefaultInstance());
        }

        public PlatformWebsite.Builder addWebsitesBuilder(int i) {
            return getWebsitesFieldBuilder().addBuilder(i, PlatformWebsite.getDefaultInstance());
        }

        public List<PlatformWebsite.Builder> getWebsitesBuilderList() {
            return getWebsitesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<PlatformWebsite, PlatformWebsite.Builder, PlatformWebsiteOrBuilder> getWebsitesFieldBuilder() {
            if (this.websitesBuilder_ == null) {
                // Hands over the list and its ownership flag, then nulls websites_ so the field
                // builder is the only owner.
                this.websitesBuilder_ = new RepeatedFieldBuilder<>(this.websites_, (this.bitField0_ & 16384) != 0, getParentForChildren(), isClean());
                this.websites_ = null;
            }
            return this.websitesBuilder_;
        }

        /**
         * Builder-side checksum uses the same lazy decode-and-cache as the other string fields.
         */
        public String getChecksum() {
            Object obj = this.checksum_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.checksum_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        public ByteString getChecksumBytes() {
            Object obj = this.checksum_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.checksum_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Null check, then bit 32768, which is 1 << 15 for field 16.
         */
        public Builder setChecksum(String str) {
            str.getClass();
            this.checksum_ = str;
            this.bitField0_ |= 32768;
            onChanged();
            return this;
        }

        /**
         * -32769 is ~32768; the default instance's checksum is restored.
         */
        public Builder clearChecksum() {
            this.checksum_ = Platform.getDefaultInstance().getChecksum();
            this.bitField0_ &= -32769;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is validated before storing; on success, bit 32768 is set.
         */
        public Builder setChecksumBytes(ByteString byteString) {
            byteString.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.checksum_ = byteString;
            this.bitField0_ |= 32768;
            onChanged();
            return this;
        }
    }
}
