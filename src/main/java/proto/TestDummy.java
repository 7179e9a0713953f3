package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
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

/**
 * Protobuf type {@code proto.TestDummy}
 */
public final class TestDummy extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:proto.TestDummy)
        TestDummyOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Static initializers run in textual order, so this check runs before DEFAULT_INSTANCE is
        // built; if the protobuf runtime does not accept the version given here, class
        // initialization fails and every later use of TestDummy throws.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 2,
                /* suffix= */ "",
                TestDummy.class.getName());
    }

    // Use TestDummy.newBuilder() to construct.
    private TestDummy(GeneratedMessage.Builder<?> builder) {
        // Field values are filled in afterwards by buildPartial; until then testDummies_ is null
        // and everything else holds its initializer default.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE. testDummies_ must be set here because, unlike the other
     * fields, it has no initializer.
     */
    private TestDummy() {
        enumTest_ = 0;
        integerArray_ = emptyIntList();
        name_ = "";
        slug_ = "";
        stringArray_ =
                LazyStringArrayList.emptyList();
        testDummies_ = Collections.emptyList();
        url_ = "";
        checksum_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Igdbproto.internal_static_proto_TestDummy_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors for TestDummy and its Builder on the first call and
        // returns the same table after that.
        return Igdbproto.internal_static_proto_TestDummy_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TestDummy.class, Builder.class);
    }

    /**
     * Presence bits for the message fields only: 0x00000001 created_at, 0x00000002 game,
     * 0x00000004 test_dummy, 0x00000008 updated_at. Only Builder.buildPartial0 sets them.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_ = 0L;

    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    public static final int BOOL_VALUE_FIELD_NUMBER = 2;
    private boolean boolValue_ = false;

    /**
     * <code>bool bool_value = 2;</code>
     *
     * @return The boolValue.
     */
    @Override
    public boolean getBoolValue() {
        return boolValue_;
    }

    public static final int CREATED_AT_FIELD_NUMBER = 3;
    private Timestamp createdAt_;

    /**
     * <pre>
     * created at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     *
     * @return Whether the createdAt field is set.
     */
    @Override
    public boolean hasCreatedAt() {
        // Message bit 0x00000001 corresponds to builder bit 0x00000004; the two bit layouts
        // differ.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * created at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     *
     * @return The createdAt.
     */
    @Override
    public Timestamp getCreatedAt() {
        // An unset field returns the shared default Timestamp (0 seconds, 0 nanos), never null.
        // Use hasCreatedAt() to tell an unset field from one set to that value.
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    /**
     * <pre>
     * created at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    @Override
    public TimestampOrBuilder getCreatedAtOrBuilder() {
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }

    public static final int ENUM_TEST_FIELD_NUMBER = 4;
    private int enumTest_ = 0;

    /**
     * <pre>
     * enum test
     * </pre>
     *
     * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
     *
     * @return The enumeration test raw value.
     */
    @Override
    public int getEnumTestValue() {
        return enumTest_;
    }

    /**
     * <pre>
     * enum test
     * </pre>
     *
     * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
     *
     * @return The enumTest.
     */
    @Override
    public TestDummyEnumTestEnum getEnumTest() {
        // A number with no matching TestDummyEnumTestEnum constant maps to UNRECOGNIZED, while
        // getEnumTestValue() still returns the raw number, so that number is not lost when the
        // message is rebuilt or written out.
        TestDummyEnumTestEnum result = TestDummyEnumTestEnum.forNumber(enumTest_);
        return result == null ? TestDummyEnumTestEnum.UNRECOGNIZED : result;
    }

    public static final int FLOAT_VALUE_FIELD_NUMBER = 5;
    private double floatValue_ = 0.0;

    /**
     * <pre>
     * float value
     * </pre>
     *
     * <code>double float_value = 5;</code>
     *
     * @return The floatValue.
     */
    @Override
    public double getFloatValue() {
        return floatValue_;
    }

    public static final int GAME_FIELD_NUMBER = 6;
    private Game game_;

    /**
     * <pre>
     * nested message
     * </pre>
     *
     * <code>.proto.Game game = 6;</code>
     *
     * @return Whether the game field is set.
     */
    @Override
    public boolean hasGame() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <pre>
     * nested message
     * </pre>
     *
     * <code>.proto.Game game = 6;</code>
     *
     * @return The game.
     */
    @Override
    public Game getGame() {
        // An unset game returns Game's shared default instance, never null; hasGame() tells the
        // two cases apart.
        return game_ == null ? Game.getDefaultInstance() : game_;
    }

    /**
     * <pre>
     * nested message
     * </pre>
     *
     * <code>.proto.Game game = 6;</code>
     */
    @Override
    public GameOrBuilder getGameOrBuilder() {
        return game_ == null ? Game.getDefaultInstance() : game_;
    }

    public static final int INTEGER_ARRAY_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private Internal.IntList integerArray_ = emptyIntList();

    /**
     * <pre>
     * integer array
     * </pre>
     *
     * <code>repeated int32 integer_array = 7;</code>
     *
     * @return A list containing the integerArray.
     */
    @Override
    public List<Integer>
    getIntegerArrayList() {
        // Returned without a copy. The list was frozen by buildPartial0 or is the shared empty
        // list, so writes through it throw.
        return integerArray_;
    }

    /**
     * <pre>
     * integer array
     * </pre>
     *
     * <code>repeated int32 integer_array = 7;</code>
     *
     * @return The count of integerArray.
     */
    @Override
    public int getIntegerArrayCount() {
        return integerArray_.size();
    }

    /**
     * <pre>
     * integer array
     * </pre>
     *
     * <code>repeated int32 integer_array = 7;</code>
     *
     * @param index The index of the element to return.
     * @return The integerArray at the given index.
     */
    @Override
    public int getIntegerArray(int index) {
        // The index must lie within 0 to getIntegerArrayCount() - 1; anything else throws
        // IndexOutOfBoundsException.
        return integerArray_.getInt(index);
    }

    private int integerArrayMemoizedSerializedSize = -1;

    public static final int INTEGER_VALUE_FIELD_NUMBER = 8;
    private int integerValue_ = 0;

    /**
     * <pre>
     * integer value
     * </pre>
     *
     * <code>int32 integer_value = 8;</code>
     *
     * @return The integerValue.
     */
    @Override
    public int getIntegerValue() {
        return integerValue_;
    }

    public static final int NAME_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile Object name_ = "";

    /**
     * <pre>
     * string name
     * </pre>
     *
     * <code>string name = 9;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
        // name_ holds either a String or a UTF-8 ByteString. The first getName() decodes and
        // caches the String; volatile makes the cached object visible to other threads reading the
        // same message, and two threads converting at once store equal values.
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

    /**
     * <pre>
     * string name
     * </pre>
     *
     * <code>string name = 9;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString
    getNameBytes() {
        // Encodes and caches the bytes. Example: "héllo" is 5 characters but 6 UTF-8 bytes,
        // because é takes two. Alternating getName() and getNameBytes() converts on every call,
        // since each caches only its own form.
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int NEW_INTEGER_VALUE_FIELD_NUMBER = 10;
    private int newIntegerValue_ = 0;

    /**
     * <code>int32 new_integer_value = 10;</code>
     *
     * @return The newIntegerValue.
     */
    @Override
    public int getNewIntegerValue() {
        return newIntegerValue_;
    }

    public static final int PRIVATE_FIELD_NUMBER = 11;
    private boolean private_ = false;

    /**
     * <pre>
     * private boolean
     * </pre>
     *
     * <code>bool private = 11;</code>
     *
     * @return The private.
     */
    @Override
    public boolean getPrivate() {
        return private_;
    }

    public static final int SLUG_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private volatile Object slug_ = "";

    /**
     * <pre>
     * slug string
     * </pre>
     *
     * <code>string slug = 12;</code>
     *
     * @return The slug.
     */
    @Override
    public String getSlug() {
        // Same String/ByteString caching as name.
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
     * <pre>
     * slug string
     * </pre>
     *
     * <code>string slug = 12;</code>
     *
     * @return The bytes for slug.
     */
    @Override
    public ByteString
    getSlugBytes() {
        Object ref = slug_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            slug_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int STRING_ARRAY_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private LazyStringArrayList stringArray_ = LazyStringArrayList.emptyList();

    /**
     * <pre>
     * string array
     * </pre>
     *
     * <code>repeated string string_array = 13;</code>
     *
     * @return A list containing the stringArray.
     */
    @Override
    public ProtocolStringList
    getStringArrayList() {
        return stringArray_;
    }

    /**
     * <pre>
     * string array
     * </pre>
     *
     * <code>repeated string string_array = 13;</code>
     *
     * @return The count of stringArray.
     */
    @Override
    public int getStringArrayCount() {
        return stringArray_.size();
    }

    /**
     * <pre>
     * string array
     * </pre>
     *
     * <code>repeated string string_array = 13;</code>
     *
     * @param index The index of the element to return.
     * @return The stringArray at the given index.
     */
    @Override
    public String getStringArray(int index) {
        return stringArray_.get(index);
    }

    /**
     * <pre>
     * string array
     * </pre>
     *
     * <code>repeated string string_array = 13;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the stringArray at the given index.
     */
    @Override
    public ByteString
    getStringArrayBytes(int index) {
        return stringArray_.getByteString(index);
    }

    public static final int TEST_DUMMIES_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private List<TestDummy> testDummies_;

    /**
     * <pre>
     * test dummies
     * </pre>
     *
     * <code>repeated .proto.TestDummy test_dummies = 14;</code>
     */
    @Override
    public List<TestDummy> getTestDummiesList() {
        // Returned without a copy. The list is unmodifiable, having come from
        // buildPartialRepeatedFields, the repeated field builder or Collections.emptyList().
        return testDummies_;
    }

    /**
     * <pre>
     * test dummies
     * </pre>
     *
     * <code>repeated .proto.TestDummy test_dummies = 14;</code>
     */
    @Override
    public List<? extends TestDummyOrBuilder>
    getTestDummiesOrBuilderList() {
        return testDummies_;
    }

    /**
     * <pre>
     * test dummies
     * </pre>
     *
     * <code>repeated .proto.TestDummy test_dummies = 14;</code>
     */
    @Override
    public int getTestDummiesCount() {
        return testDummies_.size();
    }

    /**
     * <pre>
     * test dummies
     * </pre>
     *
     * <code>repeated .proto.TestDummy test_dummies = 14;</code>
     */
    @Override
    public TestDummy getTestDummies(int index) {
        return testDummies_.get(index);
    }

    /**
     * <pre>
     * test dummies
     * </pre>
     *
     * <code>repeated .proto.TestDummy test_dummies = 14;</code>
     */
    @Override
    public TestDummyOrBuilder getTestDummiesOrBuilder(
            int index) {
        return testDummies_.get(index);
    }

    public static final int TEST_DUMMY_FIELD_NUMBER = 15;
    private TestDummy testDummy_;

    /**
     * <pre>
     * test dummy
     * </pre>
     *
     * <code>.proto.TestDummy test_dummy = 15;</code>
     *
     * @return Whether the testDummy field is set.
     */
    @Override
    public boolean hasTestDummy() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <pre>
     * test dummy
     * </pre>
     *
     * <code>.proto.TestDummy test_dummy = 15;</code>
     *
     * @return The testDummy.
     */
    @Override
    public TestDummy getTestDummy() {
        // Because the type contains itself, an unset field returns DEFAULT_INSTANCE, and
        // DEFAULT_INSTANCE.getTestDummy() returns DEFAULT_INSTANCE again. A walk down test_dummy
        // must therefore stop on hasTestDummy(), never on null.
        return testDummy_ == null ? getDefaultInstance() : testDummy_;
    }

    /**
     * <pre>
     * test dummy
     * </pre>
     *
     * <code>.proto.TestDummy test_dummy = 15;</code>
     */
    @Override
    public TestDummyOrBuilder getTestDummyOrBuilder() {
        return testDummy_ == null ? getDefaultInstance() : testDummy_;
    }

    public static final int UPDATED_AT_FIELD_NUMBER = 16;
    private Timestamp updatedAt_;

    /**
     * <pre>
     * updated at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     *
     * @return Whether the updatedAt field is set.
     */
    @Override
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <pre>
     * updated at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     *
     * @return The updatedAt.
     */
    @Override
    public Timestamp getUpdatedAt() {
        // An unset updated_at returns the shared default Timestamp, never null; use hasUpdatedAt()
        // to tell them apart.
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    /**
     * <pre>
     * updated at timestamp
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    @Override
    public TimestampOrBuilder getUpdatedAtOrBuilder() {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }

    public static final int URL_FIELD_NUMBER = 17;
    @SuppressWarnings("serial")
    private volatile Object url_ = "";

    /**
     * <code>string url = 17;</code>
     *
     * @return The url.
     */
    @Override
    public String getUrl() {
        // Same String/ByteString caching as name.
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
     * <code>string url = 17;</code>
     *
     * @return The bytes for url.
     */
    @Override
    public ByteString
    getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            url_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 18;
    @SuppressWarnings("serial")
    private volatile Object checksum_ = "";

    /**
     * <code>string checksum = 18;</code>
     *
     * @return The checksum.
     */
    @Override
    public String getChecksum() {
        // Same String/ByteString caching as name.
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
     * <code>string checksum = 18;</code>
     *
     * @return The bytes for checksum.
     */
    @Override
    public ByteString
    getChecksumBytes() {
        Object ref = checksum_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            checksum_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * An empty buffer parses to a message with every field at its default, equal to
     * getDefaultInstance().
     */
    public static TestDummy parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TestDummy parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestDummy parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TestDummy parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestDummy parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TestDummy parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Treats everything up to the end of the stream as one message; I/O errors from the stream
     * surface as IOException.
     */
    public static TestDummy parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TestDummy parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null when the stream is already at its end.
     */
    public static TestDummy parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TestDummy parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestDummy parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TestDummy parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() returns an empty builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TestDummy prototype) {
        // The result starts with every field copied from prototype; later edits do not change
        // prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would only copy defaults, so a bare Builder is returned
        // instead.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The new builder reports its changes to parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code proto.TestDummy}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:proto.TestDummy)
            TestDummyOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Igdbproto.internal_static_proto_TestDummy_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Igdbproto.internal_static_proto_TestDummy_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TestDummy.class, Builder.class);
        }

        // Construct using proto.TestDummy.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When alwaysUseFieldBuilders is set, every message field moves into its field builder
            // at construction, so createdAt_, game_, testDummies_, testDummy_ and updatedAt_ are
            // never used directly.
            if (TestDummy.alwaysUseFieldBuilders) {
                getCreatedAtFieldBuilder();
                getGameFieldBuilder();
                getTestDummiesFieldBuilder();
                getTestDummyFieldBuilder();
                getUpdatedAtFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            id_ = 0L;
            boolValue_ = false;
            createdAt_ = null;
            // Disposing detaches the nested builder so its later edits no longer reach this
            // builder; dropping the reference makes the next access create a fresh one.
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            enumTest_ = 0;
            floatValue_ = 0D;
            game_ = null;
            if (gameBuilder_ != null) {
                gameBuilder_.dispose();
                gameBuilder_ = null;
            }
            integerArray_ = emptyIntList();
            integerValue_ = 0;
            name_ = "";
            newIntegerValue_ = 0;
            private_ = false;
            slug_ = "";
            stringArray_ =
                    LazyStringArrayList.emptyList();
            // Once created, the repeated field builder is kept and emptied in place rather than
            // discarded, with testDummies_ left null to match field-builder mode.
            if (testDummiesBuilder_ == null) {
                testDummies_ = Collections.emptyList();
            } else {
                testDummies_ = null;
                testDummiesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00002000);
            testDummy_ = null;
            if (testDummyBuilder_ != null) {
                testDummyBuilder_.dispose();
                testDummyBuilder_ = null;
            }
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
            return Igdbproto.internal_static_proto_TestDummy_descriptor;
        }

        @Override
        public TestDummy getDefaultInstanceForType() {
            return TestDummy.getDefaultInstance();
        }

        @Override
        public TestDummy build() {
            // Same as buildPartial but rejects an uninitialized result with
            // UninitializedMessageException; callers who accept partial messages use buildPartial
            // directly.
            TestDummy result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TestDummy buildPartial() {
            // The new message starts with every field at its initializer default; the two steps
            // below copy over only what the builder holds.
            TestDummy result = new TestDummy(this);
            buildPartialRepeatedFields(result);
            // With no bit set, every scalar, string and message field already matches the
            // builder's cleared state, so the copy step can be skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks this builder clean again, so the next change once more notifies a parent
            // builder.
            onBuilt();
            return result;
        }

        /**
         * Runs on every build, not only when bitField0_ is nonzero, because the message's
         * testDummies_ has no field initializer; skipping it would leave the built message with a
         * null list. Here bit 0x00002000 means the builder owns a private ArrayList, not that the
         * field is present.
         */
        private void buildPartialRepeatedFields(TestDummy result) {
            if (testDummiesBuilder_ == null) {
                if (((bitField0_ & 0x00002000) != 0)) {
                    // The list is frozen and handed to the message, and the ownership bit is
                    // cleared, so the builder's next edit copies it instead of changing the list
                    // the built message now holds.
                    testDummies_ = Collections.unmodifiableList(testDummies_);
                    bitField0_ = (bitField0_ & ~0x00002000);
                }
                result.testDummies_ = testDummies_;
            } else {
                result.testDummies_ = testDummiesBuilder_.build();
            }
        }

        /**
         * Builder bits run one per field in field-number order, 0x00000001 for id up to 0x00020000
         * for checksum, while the message keeps presence bits only for its four message fields.
         * Example: builder bit 0x00000004 (created_at) becomes message bit 0x00000001, 0x00000020
         * (game) becomes 0x00000002, 0x00004000 (test_dummy) becomes 0x00000004 and 0x00008000
         * (updated_at) becomes 0x00000008. Fields whose bit is clear keep the message's
         * initializer defaults.
         */
        private void buildPartial0(TestDummy result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.boolValue_ = boolValue_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.createdAt_ = createdAtBuilder_ == null
                        ? createdAt_ : createdAtBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.enumTest_ = enumTest_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.floatValue_ = floatValue_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.game_ = gameBuilder_ == null
                        ? game_ : gameBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                // Freezing before sharing lets builder and message hold the same list;
                // ensureIntegerArrayIsMutable copies it on the builder's next write, so the built
                // message never sees later edits.
                integerArray_.makeImmutable();
                result.integerArray_ = integerArray_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.integerValue_ = integerValue_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.newIntegerValue_ = newIntegerValue_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.private_ = private_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.slug_ = slug_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                // Same hand-over as integer_array: frozen, shared, and copied by
                // ensureStringArrayIsMutable before the builder writes again.
                stringArray_.makeImmutable();
                result.stringArray_ = stringArray_;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.testDummy_ = testDummyBuilder_ == null
                        ? testDummy_ : testDummyBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.updatedAt_ = updatedAtBuilder_ == null
                        ? updatedAt_ : updatedAtBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00010000) != 0)) {
                result.url_ = url_;
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.checksum_ = checksum_;
            }
            // OR rather than plain assignment, so bits already on the result are kept.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * One bit per field in field-number order, 0x00000001 for id through 0x00020000 for
         * checksum, except that 0x00002000 (test_dummies) marks ownership of a private list rather
         * than presence.
         */
        private int bitField0_;

        private long id_;

        /**
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {

            id_ = value;
            bitField0_ |= 0x00000001;
            // onChanged lets a parent builder, if any, see that this one changed, so the parent
            // picks up the new content on its next build.
            onChanged();
            return this;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            // Clearing the bit makes buildPartial0 skip this field, so the message keeps its
            // default of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0L;
            onChanged();
            return this;
        }

        private boolean boolValue_;

        /**
         * <code>bool bool_value = 2;</code>
         *
         * @return The boolValue.
         */
        @Override
        public boolean getBoolValue() {
            return boolValue_;
        }

        /**
         * <code>bool bool_value = 2;</code>
         *
         * @param value The boolValue to set.
         * @return This builder for chaining.
         */
        public Builder setBoolValue(boolean value) {

            boolValue_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>bool bool_value = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBoolValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            boolValue_ = false;
            onChanged();
            return this;
        }

        private Timestamp createdAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         *
         * @return Whether the createdAt field is set.
         */
        @Override
        public boolean hasCreatedAt() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         *
         * @return The createdAt.
         */
        @Override
        public Timestamp getCreatedAt() {
            // Once a field builder exists createdAt_ is null, so the field builder is the only
            // source of the value.
            if (createdAtBuilder_ == null) {
                return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
            } else {
                return createdAtBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder setCreatedAt(Timestamp value) {
            // Null is rejected on the plain path; the given Timestamp is stored by reference.
            if (createdAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                createdAt_ = value;
            } else {
                createdAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder setCreatedAt(
                Timestamp.Builder builderForValue) {
            // The value is built immediately, so later edits to builderForValue do not affect this
            // field.
            if (createdAtBuilder_ == null) {
                createdAt_ = builderForValue.build();
            } else {
                createdAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder mergeCreatedAt(Timestamp value) {
            if (createdAtBuilder_ == null) {
                // A value that is already set and is not the shared default is merged field by
                // field through a nested builder; otherwise the argument replaces it, which gives
                // the same result as merging into an empty message. The default check is by
                // identity, so a distinct Timestamp equal to the default still takes the merge
                // path.
                if (((bitField0_ & 0x00000004) != 0)
                        && createdAt_ != null
                        && createdAt_ != Timestamp.getDefaultInstance()) {
                    // getCreatedAtBuilder() sets the presence bit and switches this field into
                    // field-builder mode for the rest of this builder's life.
                    getCreatedAtBuilder().mergeFrom(value);
                } else {
                    createdAt_ = value;
                }
            } else {
                createdAtBuilder_.mergeFrom(value);
            }
            if (createdAt_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder clearCreatedAt() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Both storage forms are dropped, so the next access starts again from an unset field.
            createdAt_ = null;
            if (createdAtBuilder_ != null) {
                createdAtBuilder_.dispose();
                createdAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Timestamp.Builder getCreatedAtBuilder() {
            // The field counts as present as soon as its builder is requested, so hasCreatedAt()
            // becomes true and the build carries a Timestamp even if nothing is set on it.
            bitField0_ |= 0x00000004;
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        @Override
        public TimestampOrBuilder getCreatedAtOrBuilder() {
            // Returns the live nested builder when one exists, so the result can change as that
            // builder is edited.
            if (createdAtBuilder_ != null) {
                return createdAtBuilder_.getMessageOrBuilder();
            } else {
                return createdAt_ == null ?
                        Timestamp.getDefaultInstance() : createdAt_;
            }
        }

        /**
         * <pre>
         * created at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getCreatedAtFieldBuilder() {
            // Seeds the field builder with the current value (the default Timestamp when unset)
            // and then nulls createdAt_, so only one of createdAt_ and createdAtBuilder_ carries
            // the value at any time.
            if (createdAtBuilder_ == null) {
                createdAtBuilder_ =
                        new SingleFieldBuilder<>(
                                getCreatedAt(),
                                getParentForChildren(),
                                isClean());
                createdAt_ = null;
            }
            return createdAtBuilder_;
        }

        private int enumTest_ = 0;

        /**
         * <pre>
         * enum test
         * </pre>
         *
         * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
         *
         * @return The enumeration test raw value.
         */
        @Override
        public int getEnumTestValue() {
            return enumTest_;
        }

        /**
         * <pre>
         * enum test
         * </pre>
         *
         * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
         *
         * @param value The enum test to set.
         * @return This builder for chaining.
         */
        public Builder setEnumTestValue(int value) {
            // Any int is accepted without a check against the enum; getEnumTest() then reports
            // UNRECOGNIZED for numbers with no constant.
            enumTest_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * enum test
         * </pre>
         *
         * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
         *
         * @return The enumTest.
         */
        @Override
        public TestDummyEnumTestEnum getEnumTest() {
            TestDummyEnumTestEnum result = TestDummyEnumTestEnum.forNumber(enumTest_);
            return result == null ? TestDummyEnumTestEnum.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * enum test
         * </pre>
         *
         * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
         *
         * @param value The enumTest to set.
         * @return This builder for chaining.
         */
        public Builder setEnumTest(TestDummyEnumTestEnum value) {
            // Null is rejected; only a constant's number is stored, never the constant itself.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            enumTest_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * enum test
         * </pre>
         *
         * <code>.proto.TestDummyEnumTestEnum enum_test = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnumTest() {
            bitField0_ = (bitField0_ & ~0x00000008);
            enumTest_ = 0;
            onChanged();
            return this;
        }

        private double floatValue_;

        /**
         * <pre>
         * float value
         * </pre>
         *
         * <code>double float_value = 5;</code>
         *
         * @return The floatValue.
         */
        @Override
        public double getFloatValue() {
            return floatValue_;
        }

        /**
         * <pre>
         * float value
         * </pre>
         *
         * <code>double float_value = 5;</code>
         *
         * @param value The floatValue to set.
         * @return This builder for chaining.
         */
        public Builder setFloatValue(double value) {

            floatValue_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * float value
         * </pre>
         *
         * <code>double float_value = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFloatValue() {
            bitField0_ = (bitField0_ & ~0x00000010);
            floatValue_ = 0D;
            onChanged();
            return this;
        }

        private Game game_;
        private SingleFieldBuilder<
                Game, Game.Builder, GameOrBuilder> gameBuilder_;

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         *
         * @return Whether the game field is set.
         */
        @Override
        public boolean hasGame() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         *
         * @return The game.
         */
        @Override
        public Game getGame() {
            if (gameBuilder_ == null) {
                return game_ == null ? Game.getDefaultInstance() : game_;
            } else {
                return gameBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        public Builder setGame(Game value) {
            if (gameBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                game_ = value;
            } else {
                gameBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        public Builder setGame(
                Game.Builder builderForValue) {
            if (gameBuilder_ == null) {
                game_ = builderForValue.build();
            } else {
                gameBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        public Builder mergeGame(Game value) {
            if (gameBuilder_ == null) {
                // Same rule as mergeCreatedAt: merge only into a set, non-default game, otherwise
                // replace.
                if (((bitField0_ & 0x00000020) != 0)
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
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        public Builder clearGame() {
            bitField0_ = (bitField0_ & ~0x00000020);
            game_ = null;
            if (gameBuilder_ != null) {
                gameBuilder_.dispose();
                gameBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        public Game.Builder getGameBuilder() {
            // Asking for the nested builder alone makes hasGame() true.
            bitField0_ |= 0x00000020;
            onChanged();
            return getGameFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        @Override
        public GameOrBuilder getGameOrBuilder() {
            if (gameBuilder_ != null) {
                return gameBuilder_.getMessageOrBuilder();
            } else {
                return game_ == null ?
                        Game.getDefaultInstance() : game_;
            }
        }

        /**
         * <pre>
         * nested message
         * </pre>
         *
         * <code>.proto.Game game = 6;</code>
         */
        private SingleFieldBuilder<
                Game, Game.Builder, GameOrBuilder>
        getGameFieldBuilder() {
            if (gameBuilder_ == null) {
                // Same move as for created_at: after this, game_ stays null and gameBuilder_ holds
                // the value.
                gameBuilder_ =
                        new SingleFieldBuilder<>(
                                getGame(),
                                getParentForChildren(),
                                isClean());
                game_ = null;
            }
            return gameBuilder_;
        }

        private Internal.IntList integerArray_ = emptyIntList();

        private void ensureIntegerArrayIsMutable() {
            // Copies only when the list is frozen, so a run of adds copies once. This also sets
            // the presence bit, so every write path marks the field present.
            if (!integerArray_.isModifiable()) {
                integerArray_ = makeMutableCopy(integerArray_);
            }
            bitField0_ |= 0x00000040;
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @return A list containing the integerArray.
         */
        @Override
        public List<Integer>
        getIntegerArrayList() {
            // Freezes the list before returning it so the caller's view stays fixed; the next set
            // or add copies it first through ensureIntegerArrayIsMutable.
            integerArray_.makeImmutable();
            return integerArray_;
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @return The count of integerArray.
         */
        @Override
        public int getIntegerArrayCount() {
            return integerArray_.size();
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @param index The index of the element to return.
         * @return The integerArray at the given index.
         */
        @Override
        public int getIntegerArray(int index) {
            return integerArray_.getInt(index);
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @param index The index to set the value at.
         * @param value The integerArray to set.
         * @return This builder for chaining.
         */
        public Builder setIntegerArray(
                int index, int value) {

            ensureIntegerArrayIsMutable();
            // The index must already exist; setInt cannot extend the list.
            integerArray_.setInt(index, value);
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @param value The integerArray to add.
         * @return This builder for chaining.
         */
        public Builder addIntegerArray(int value) {

            ensureIntegerArrayIsMutable();
            integerArray_.addInt(value);
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @param values The integerArray to add.
         * @return This builder for chaining.
         */
        public Builder addAllIntegerArray(
                Iterable<? extends Integer> values) {
            ensureIntegerArrayIsMutable();
            // A null element in values makes this throw NullPointerException.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, integerArray_);
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * integer array
         * </pre>
         *
         * <code>repeated int32 integer_array = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIntegerArray() {
            // Swaps in the shared empty list instead of emptying the current one, which may be
            // frozen and shared with a built message.
            integerArray_ = emptyIntList();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        private int integerValue_;

        /**
         * <pre>
         * integer value
         * </pre>
         *
         * <code>int32 integer_value = 8;</code>
         *
         * @return The integerValue.
         */
        @Override
        public int getIntegerValue() {
            return integerValue_;
        }

        /**
         * <pre>
         * integer value
         * </pre>
         *
         * <code>int32 integer_value = 8;</code>
         *
         * @param value The integerValue to set.
         * @return This builder for chaining.
         */
        public Builder setIntegerValue(int value) {

            integerValue_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * integer value
         * </pre>
         *
         * <code>int32 integer_value = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIntegerValue() {
            bitField0_ = (bitField0_ & ~0x00000080);
            integerValue_ = 0;
            onChanged();
            return this;
        }

        private Object name_ = "";

        /**
         * <pre>
         * string name
         * </pre>
         *
         * <code>string name = 9;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            Object ref = name_;
            // The builder converts and caches in the same way as the message, but without
            // volatile.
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
         * <pre>
         * string name
         * </pre>
         *
         * <code>string name = 9;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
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
         * <pre>
         * string name
         * </pre>
         *
         * <code>string name = 9;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            // Null is rejected before anything changes, so the field and its bit stay as they
            // were.
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string name
         * </pre>
         *
         * <code>string name = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearName() {
            // Restores the default instance's value, the empty string, and clears the bit so a
            // build leaves the message default in place.
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string name
         * </pre>
         *
         * <code>string name = 9;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            // Bytes that are not valid UTF-8 are rejected before they are stored, so getName()
            // never has to decode a bad sequence. Valid bytes are kept as they are and decoded
            // only on first read.
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            name_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        private int newIntegerValue_;

        /**
         * <code>int32 new_integer_value = 10;</code>
         *
         * @return The newIntegerValue.
         */
        @Override
        public int getNewIntegerValue() {
            return newIntegerValue_;
        }

        /**
         * <code>int32 new_integer_value = 10;</code>
         *
         * @param value The newIntegerValue to set.
         * @return This builder for chaining.
         */
        public Builder setNewIntegerValue(int value) {

            newIntegerValue_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>int32 new_integer_value = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNewIntegerValue() {
            bitField0_ = (bitField0_ & ~0x00000200);
            newIntegerValue_ = 0;
            onChanged();
            return this;
        }

        private boolean private_;

        /**
         * <pre>
         * private boolean
         * </pre>
         *
         * <code>bool private = 11;</code>
         *
         * @return The private.
         */
        @Override
        public boolean getPrivate() {
            return private_;
        }

        /**
         * <pre>
         * private boolean
         * </pre>
         *
         * <code>bool private = 11;</code>
         *
         * @param value The private to set.
         * @return This builder for chaining.
         */
        public Builder setPrivate(boolean value) {

            private_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * private boolean
         * </pre>
         *
         * <code>bool private = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrivate() {
            bitField0_ = (bitField0_ & ~0x00000400);
            private_ = false;
            onChanged();
            return this;
        }

        private Object slug_ = "";

        /**
         * <pre>
         * slug string
         * </pre>
         *
         * <code>string slug = 12;</code>
         *
         * @return The slug.
         */
        @Override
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
         * <pre>
         * slug string
         * </pre>
         *
         * <code>string slug = 12;</code>
         *
         * @return The bytes for slug.
         */
        @Override
        public ByteString
        getSlugBytes() {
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
         * <pre>
         * slug string
         * </pre>
         *
         * <code>string slug = 12;</code>
         *
         * @param value The slug to set.
         * @return This builder for chaining.
         */
        public Builder setSlug(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            slug_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * slug string
         * </pre>
         *
         * <code>string slug = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSlug() {
            slug_ = getDefaultInstance().getSlug();
            bitField0_ = (bitField0_ & ~0x00000800);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * slug string
         * </pre>
         *
         * <code>string slug = 12;</code>
         *
         * @param value The bytes for slug to set.
         * @return This builder for chaining.
         */
        public Builder setSlugBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checked as UTF-8 for the same reason as setNameBytes.
            checkByteStringIsUtf8(value);
            slug_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        private LazyStringArrayList stringArray_ = LazyStringArrayList.emptyList();

        private void ensureStringArrayIsMutable() {
            if (!stringArray_.isModifiable()) {
                // Copies into a new list when the current one is frozen or shared; a run of adds
                // copies only once.
                stringArray_ = new LazyStringArrayList(stringArray_);
            }
            bitField0_ |= 0x00001000;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @return A list containing the stringArray.
         */
        @Override
        public ProtocolStringList
        getStringArrayList() {
            // Frozen for the same reason as getIntegerArrayList: the returned view stays fixed and
            // the next write copies.
            stringArray_.makeImmutable();
            return stringArray_;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @return The count of stringArray.
         */
        @Override
        public int getStringArrayCount() {
            return stringArray_.size();
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param index The index of the element to return.
         * @return The stringArray at the given index.
         */
        @Override
        public String getStringArray(int index) {
            return stringArray_.get(index);
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the stringArray at the given index.
         */
        @Override
        public ByteString
        getStringArrayBytes(int index) {
            return stringArray_.getByteString(index);
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param index The index to set the value at.
         * @param value The stringArray to set.
         * @return This builder for chaining.
         */
        public Builder setStringArray(
                int index, String value) {
            // The null check comes before ensureStringArrayIsMutable, so a rejected value leaves
            // the list and its bit untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureStringArrayIsMutable();
            stringArray_.set(index, value);
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param value The stringArray to add.
         * @return This builder for chaining.
         */
        public Builder addStringArray(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureStringArrayIsMutable();
            stringArray_.add(value);
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param values The stringArray to add.
         * @return This builder for chaining.
         */
        public Builder addAllStringArray(
                Iterable<String> values) {
            ensureStringArrayIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, stringArray_);
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStringArray() {
            // Replaced rather than emptied, since the current list may be shared with a built
            // message.
            stringArray_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * string array
         * </pre>
         *
         * <code>repeated string string_array = 13;</code>
         *
         * @param value The bytes of the stringArray to add.
         * @return This builder for chaining.
         */
        public Builder addStringArrayBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation comes before the copy, so rejected bytes leave the list and its bit
            // untouched.
            checkByteStringIsUtf8(value);
            ensureStringArrayIsMutable();
            stringArray_.add(value);
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        private List<TestDummy> testDummies_ =
                Collections.emptyList();

        /**
         * Until bit 0x00002000 is set, testDummies_ may be Collections.emptyList() or a list
         * shared with a built message; writing to the first throws and writing to the second would
         * change that message. The copy happens once, and clear(), clearTestDummies() and
         * buildPartialRepeatedFields clear the bit again.
         */
        private void ensureTestDummiesIsMutable() {
            if (!((bitField0_ & 0x00002000) != 0)) {
                testDummies_ = new ArrayList<TestDummy>(testDummies_);
                bitField0_ |= 0x00002000;
            }
        }

        private RepeatedFieldBuilder<
                TestDummy, Builder, TestDummyOrBuilder> testDummiesBuilder_;

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        @Override
        public List<TestDummy> getTestDummiesList() {
            if (testDummiesBuilder_ == null) {
                // A view, not a snapshot: while the builder owns its ArrayList, later edits to
                // this builder show through it.
                return Collections.unmodifiableList(testDummies_);
            } else {
                return testDummiesBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        @Override
        public int getTestDummiesCount() {
            if (testDummiesBuilder_ == null) {
                return testDummies_.size();
            } else {
                return testDummiesBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        @Override
        public TestDummy getTestDummies(int index) {
            if (testDummiesBuilder_ == null) {
                return testDummies_.get(index);
            } else {
                return testDummiesBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder setTestDummies(
                int index, TestDummy value) {
            // Null is rejected only on the plain-list path; with a field builder present the value
            // goes straight to it.
            if (testDummiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTestDummiesIsMutable();
                testDummies_.set(index, value);
                onChanged();
            } else {
                testDummiesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder setTestDummies(
                int index, Builder builderForValue) {
            if (testDummiesBuilder_ == null) {
                ensureTestDummiesIsMutable();
                // builderForValue is built now, so its later edits do not reach this list.
                testDummies_.set(index, builderForValue.build());
                onChanged();
            } else {
                testDummiesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummies(TestDummy value) {
            if (testDummiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTestDummiesIsMutable();
                testDummies_.add(value);
                onChanged();
            } else {
                testDummiesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummies(
                int index, TestDummy value) {
            if (testDummiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTestDummiesIsMutable();
                testDummies_.add(index, value);
                onChanged();
            } else {
                testDummiesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummies(
                Builder builderForValue) {
            if (testDummiesBuilder_ == null) {
                ensureTestDummiesIsMutable();
                testDummies_.add(builderForValue.build());
                onChanged();
            } else {
                testDummiesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummies(
                int index, Builder builderForValue) {
            if (testDummiesBuilder_ == null) {
                ensureTestDummiesIsMutable();
                testDummies_.add(index, builderForValue.build());
                onChanged();
            } else {
                testDummiesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addAllTestDummies(
                Iterable<? extends TestDummy> values) {
            if (testDummiesBuilder_ == null) {
                ensureTestDummiesIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, testDummies_);
                onChanged();
            } else {
                testDummiesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder clearTestDummies() {
            // Without a field builder, swaps in the empty list and gives up ownership; with one,
            // empties it in place.
            if (testDummiesBuilder_ == null) {
                testDummies_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00002000);
                onChanged();
            } else {
                testDummiesBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder removeTestDummies(int index) {
            if (testDummiesBuilder_ == null) {
                ensureTestDummiesIsMutable();
                // Copies first when the list is not owned, so removing never changes a list shared
                // with a built message.
                testDummies_.remove(index);
                onChanged();
            } else {
                testDummiesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder getTestDummiesBuilder(
                int index) {
            // Switches test_dummies into field-builder mode for the rest of this builder's life;
            // edits to the returned nested builder show up in this builder.
            return getTestDummiesFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        @Override
        public TestDummyOrBuilder getTestDummiesOrBuilder(
                int index) {
            if (testDummiesBuilder_ == null) {
                return testDummies_.get(index);
            } else {
                return testDummiesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        @Override
        public List<? extends TestDummyOrBuilder>
        getTestDummiesOrBuilderList() {
            if (testDummiesBuilder_ != null) {
                return testDummiesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(testDummies_);
            }
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummiesBuilder() {
            // Appends a new element that starts as the default instance and returns its builder;
            // the element stays in the list even if nothing is set on it.
            return getTestDummiesFieldBuilder().addBuilder(
                    TestDummy.getDefaultInstance());
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public Builder addTestDummiesBuilder(
                int index) {
            // Inserts the new default element at index, shifting later elements up by one.
            return getTestDummiesFieldBuilder().addBuilder(
                    index, TestDummy.getDefaultInstance());
        }

        /**
         * <pre>
         * test dummies
         * </pre>
         *
         * <code>repeated .proto.TestDummy test_dummies = 14;</code>
         */
        public List<Builder>
        getTestDummiesBuilderList() {
            return getTestDummiesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                TestDummy, Builder, TestDummyOrBuilder>
        getTestDummiesFieldBuilder() {
            // Hands the current list and its ownership flag to the repeated field builder and
            // nulls testDummies_. From then on the list lives only in testDummiesBuilder_, which
            // is why every test_dummies accessor checks that builder first.
            if (testDummiesBuilder_ == null) {
                testDummiesBuilder_ =
                        new RepeatedFieldBuilder<>(
                                testDummies_,
                                ((bitField0_ & 0x00002000) != 0),
                                getParentForChildren(),
                                isClean());
                testDummies_ = null;
            }
            return testDummiesBuilder_;
        }

        private TestDummy testDummy_;
        private SingleFieldBuilder<
                TestDummy, Builder, TestDummyOrBuilder> testDummyBuilder_;

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         *
         * @return Whether the testDummy field is set.
         */
        @Override
        public boolean hasTestDummy() {
            return ((bitField0_ & 0x00004000) != 0);
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         *
         * @return The testDummy.
         */
        @Override
        public TestDummy getTestDummy() {
            if (testDummyBuilder_ == null) {
                return testDummy_ == null ? getDefaultInstance() : testDummy_;
            } else {
                return testDummyBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        public Builder setTestDummy(TestDummy value) {
            if (testDummyBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                testDummy_ = value;
            } else {
                testDummyBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        public Builder setTestDummy(
                Builder builderForValue) {
            if (testDummyBuilder_ == null) {
                testDummy_ = builderForValue.build();
            } else {
                testDummyBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        public Builder mergeTestDummy(TestDummy value) {
            if (testDummyBuilder_ == null) {
                // Same rule as mergeCreatedAt; the nested value is a TestDummy, so merging
                // recurses into its own fields.
                if (((bitField0_ & 0x00004000) != 0)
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
                bitField0_ |= 0x00004000;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        public Builder clearTestDummy() {
            bitField0_ = (bitField0_ & ~0x00004000);
            testDummy_ = null;
            if (testDummyBuilder_ != null) {
                testDummyBuilder_.dispose();
                testDummyBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        public Builder getTestDummyBuilder() {
            // Asking for the nested builder alone makes hasTestDummy() true.
            bitField0_ |= 0x00004000;
            onChanged();
            return getTestDummyFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        @Override
        public TestDummyOrBuilder getTestDummyOrBuilder() {
            if (testDummyBuilder_ != null) {
                return testDummyBuilder_.getMessageOrBuilder();
            } else {
                return testDummy_ == null ?
                        TestDummy.getDefaultInstance() : testDummy_;
            }
        }

        /**
         * <pre>
         * test dummy
         * </pre>
         *
         * <code>.proto.TestDummy test_dummy = 15;</code>
         */
        private SingleFieldBuilder<
                TestDummy, Builder, TestDummyOrBuilder>
        getTestDummyFieldBuilder() {
            if (testDummyBuilder_ == null) {
                // Same move as for created_at: after this, testDummy_ stays null and
                // testDummyBuilder_ holds the value.
                testDummyBuilder_ =
                        new SingleFieldBuilder<>(
                                getTestDummy(),
                                getParentForChildren(),
                                isClean());
                testDummy_ = null;
            }
            return testDummyBuilder_;
        }

        private Timestamp updatedAt_;
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         *
         * @return Whether the updatedAt field is set.
         */
        @Override
        public boolean hasUpdatedAt() {
            return ((bitField0_ & 0x00008000) != 0);
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         *
         * @return The updatedAt.
         */
        @Override
        public Timestamp getUpdatedAt() {
            if (updatedAtBuilder_ == null) {
                return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
            } else {
                return updatedAtBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Builder setUpdatedAt(Timestamp value) {
            if (updatedAtBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                updatedAt_ = value;
            } else {
                updatedAtBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Builder setUpdatedAt(
                Timestamp.Builder builderForValue) {
            if (updatedAtBuilder_ == null) {
                updatedAt_ = builderForValue.build();
            } else {
                updatedAtBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Builder mergeUpdatedAt(Timestamp value) {
            if (updatedAtBuilder_ == null) {
                // Same rule as mergeCreatedAt: merge only into a set, non-default updated_at,
                // otherwise replace.
                if (((bitField0_ & 0x00008000) != 0)
                        && updatedAt_ != null
                        && updatedAt_ != Timestamp.getDefaultInstance()) {
                    getUpdatedAtBuilder().mergeFrom(value);
                } else {
                    updatedAt_ = value;
                }
            } else {
                updatedAtBuilder_.mergeFrom(value);
            }
            if (updatedAt_ != null) {
                bitField0_ |= 0x00008000;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Builder clearUpdatedAt() {
            bitField0_ = (bitField0_ & ~0x00008000);
            updatedAt_ = null;
            if (updatedAtBuilder_ != null) {
                updatedAtBuilder_.dispose();
                updatedAtBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Timestamp.Builder getUpdatedAtBuilder() {
            // Asking for the nested builder alone makes hasUpdatedAt() true.
            bitField0_ |= 0x00008000;
            onChanged();
            return getUpdatedAtFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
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
         * <pre>
         * updated at timestamp
         * </pre>
         *
         * <code>.google.protobuf.Timestamp updated_at = 16;</code>
         */
        private SingleFieldBuilder<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getUpdatedAtFieldBuilder() {
            if (updatedAtBuilder_ == null) {
                // Same move as for created_at: after this, updatedAt_ stays null and
                // updatedAtBuilder_ holds the value.
                updatedAtBuilder_ =
                        new SingleFieldBuilder<>(
                                getUpdatedAt(),
                                getParentForChildren(),
                                isClean());
                updatedAt_ = null;
            }
            return updatedAtBuilder_;
        }

        private Object url_ = "";

        /**
         * <code>string url = 17;</code>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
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
         * <code>string url = 17;</code>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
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
         * <code>string url = 17;</code>
         *
         * @param value The url to set.
         * @return This builder for chaining.
         */
        public Builder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        /**
         * <code>string url = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUrl() {
            url_ = getDefaultInstance().getUrl();
            bitField0_ = (bitField0_ & ~0x00010000);
            onChanged();
            return this;
        }

        /**
         * <code>string url = 17;</code>
         *
         * @param value The bytes for url to set.
         * @return This builder for chaining.
         */
        public Builder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checked as UTF-8 for the same reason as setNameBytes.
            checkByteStringIsUtf8(value);
            url_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        private Object checksum_ = "";

        /**
         * <code>string checksum = 18;</code>
         *
         * @return The checksum.
         */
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

        /**
         * <code>string checksum = 18;</code>
         *
         * @return The bytes for checksum.
         */
        @Override
        public ByteString
        getChecksumBytes() {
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
         * <code>string checksum = 18;</code>
         *
         * @param value The checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checksum_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChecksum() {
            checksum_ = getDefaultInstance().getChecksum();
            bitField0_ = (bitField0_ & ~0x00020000);
            onChanged();
            return this;
        }

        /**
         * <code>string checksum = 18;</code>
         *
         * @param value The bytes for checksum to set.
         * @return This builder for chaining.
         */
        public Builder setChecksumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checked as UTF-8 for the same reason as setNameBytes.
            checkByteStringIsUtf8(value);
            checksum_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:proto.TestDummy)
    }

    // @@protoc_insertion_point(class_scope:proto.TestDummy)
    private static final TestDummy DEFAULT_INSTANCE;

    static {
        // Shared by every getter for an unset field, by newBuilder() and by parsing; no method
        // changes it after construction.
        DEFAULT_INSTANCE = new TestDummy();
    }

    public static TestDummy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TestDummy>
            PARSER = new AbstractParser<TestDummy>() {
        @Override
        public TestDummy parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fields are collected in a fresh builder as they are read. On any failure the part
            // decoded so far is attached to the thrown exception through buildPartial, so a caller
            // can still inspect it.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Missing required content is turned into InvalidProtocolBufferException, so this
                // method throws only that type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, with the partial message
                // attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // No initialization check here: this is the partial path, and the parseFrom entry
            // points of AbstractParser check the result.
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same stateless parser that every parseFrom overload uses.
     */
    public static Parser<TestDummy> parser() {
        return PARSER;
    }

    @Override
    public Parser<TestDummy> getParserForType() {
        return PARSER;
    }

    @Override
    public TestDummy getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
