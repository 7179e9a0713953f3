/*
 * Holds one release-date record of thirteen fields as an immutable message, with a nested Builder
 * that gathers values before a message is produced. Values enter through the Builder's setters or
 * through PARSER, which reads the wire stream into a fresh Builder. buildPartial then calls
 * buildPartial0, which copies each field whose Builder bit is set into a new ReleaseDate and moves
 * the six message-typed fields onto the message's own smaller set of presence bits. In the
 * Builder, a nested message field lives either as a plain value or inside a lazily created
 * SingleFieldBuilder, never both at once. String fields hold either a String or a UTF-8 ByteString
 * and cache whichever form was last asked for.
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
 * Protobuf type {@code proto.ReleaseDate}
 */
public final class ReleaseDate extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:proto.ReleaseDate)
    ReleaseDateOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs when the class loads and fails class initialization if the protobuf runtime on the
    // classpath does not accept the version level declared here, so a mismatched library is
    // reported before any message is built or parsed.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 2,
      /* suffix= */ "",
      ReleaseDate.class.getName());
  }
  // Use ReleaseDate.newBuilder() to construct.
  private ReleaseDate(GeneratedMessage.Builder<?> builder) {
    // Called only from Builder.buildPartial; buildPartial0 then fills in the fields, so any field
    // it skips keeps the default from its field initializer.
    super(builder);
  }
  private ReleaseDate() {
    // Only DEFAULT_INSTANCE is created through this constructor; it restates the field defaults,
    // so the default instance reports zero for numbers and enums, no presence for nested messages,
    // and the default value for both strings.
    category_ = 0;
    human_ = "";
    region_ = 0;
    checksum_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Reflection metadata for this type is held in Igdbproto; the Builder's getDescriptor and
    // getDescriptorForType return the same descriptor object.
    return Igdbproto.internal_static_proto_ReleaseDate_descriptor;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use, so descriptor-based access works on both the message and the builder.
    return Igdbproto.internal_static_proto_ReleaseDate_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ReleaseDate.class, ReleaseDate.Builder.class);
  }

  /**
   * Presence bits for the six message-typed fields only: 0x1 createdAt, 0x2 date, 0x4 game, 0x8
   * platform, 0x10 updatedAt, 0x20 status. Numbers, enums and strings get no bit here, so an unset
   * id and an id of 0 look the same. The layout differs from Builder.bitField0_, and buildPartial0
   * translates between the two.
   */
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private long id_ = 0L;
  /**
   * <code>int64 id = 1 [json_name = "id"];</code>
   * @return The id.
   */
  @Override
  public long getId() {
    // Gives 0L both when the field was never assigned and when it was assigned 0, since the
    // message keeps no presence bit for id.
    return id_;
  }

  public static final int CATEGORY_FIELD_NUMBER = 2;
  private int category_ = 0;
  /**
   * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
   * @return The enum numeric value on the wire for category.
   */
  @Override public int getCategoryValue() {
    // Gives the raw stored number even when it matches no constant of
    // DateFormatChangeDateCategoryEnum, so a value with no named constant can still be inspected.
    return category_;
  }
  /**
   * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
   * @return The category.
   */
  @Override public DateFormatChangeDateCategoryEnum getCategory() {
    // forNumber returns null for a number without a constant, and that case is reported as
    // UNRECOGNIZED instead of null; getCategoryValue still shows the number itself.
    DateFormatChangeDateCategoryEnum result = DateFormatChangeDateCategoryEnum.forNumber(category_);
    return result == null ? DateFormatChangeDateCategoryEnum.UNRECOGNIZED : result;
  }

  public static final int CREATED_AT_FIELD_NUMBER = 3;
  private Timestamp createdAt_;
  /**
   * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
   * @return Whether the createdAt field is set.
   */
  @Override
  public boolean hasCreatedAt() {
    // Bit 0x1 is set only by buildPartial0 when the builder had created_at marked (builder bit
    // 0x4), so this separates an explicitly assigned Timestamp, even one equal to the default,
    // from an absent field.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
   * @return The createdAt.
   */
  @Override
  public Timestamp getCreatedAt() {
    // Never returns null: an absent field reads as Timestamp.getDefaultInstance(), so callers use
    // hasCreatedAt to tell absence from a default value.
    return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
  }
  /**
   * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
   */
  @Override
  public TimestampOrBuilder getCreatedAtOrBuilder() {
    // On a built message the stored value is already a Timestamp, so this read-only view is the
    // same object getCreatedAt returns, with the same default fallback.
    return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
  }

  public static final int DATE_FIELD_NUMBER = 4;
  private Timestamp date_;
  /**
   * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
   * @return Whether the date field is set.
   */
  @Override
  public boolean hasDate() {
    // Message bit 0x2; buildPartial0 sets it when the builder's date bit 0x8 was on.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
   * @return The date.
   */
  @Override
  public Timestamp getDate() {
    // An absent date reads as the shared default Timestamp rather than null; hasDate is the only
    // way to detect absence.
    return date_ == null ? Timestamp.getDefaultInstance() : date_;
  }
  /**
   * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
   */
  @Override
  public TimestampOrBuilder getDateOrBuilder() {
    return date_ == null ? Timestamp.getDefaultInstance() : date_;
  }

  public static final int GAME_FIELD_NUMBER = 5;
  private Game game_;
  /**
   * <code>.proto.Game game = 5 [json_name = "game"];</code>
   * @return Whether the game field is set.
   */
  @Override
  public boolean hasGame() {
    // Message bit 0x4; buildPartial0 sets it when the builder's game bit 0x10 was on.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.proto.Game game = 5 [json_name = "game"];</code>
   * @return The game.
   */
  @Override
  public Game getGame() {
    // An absent game reads as Game.getDefaultInstance(), never null.
    return game_ == null ? Game.getDefaultInstance() : game_;
  }
  /**
   * <code>.proto.Game game = 5 [json_name = "game"];</code>
   */
  @Override
  public GameOrBuilder getGameOrBuilder() {
    return game_ == null ? Game.getDefaultInstance() : game_;
  }

  public static final int HUMAN_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private volatile Object human_ = "";
  /**
   * <code>string human = 6 [json_name = "human"];</code>
   * @return The human.
   */
  @Override
  public String getHuman() {
    // human_ holds either a String or a ByteString taken from the wire; it is volatile so a
    // converted value cached by one thread is seen by others, and two threads converting at once
    // store equal results.
    Object ref = human_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The first String read decodes the bytes with toStringUtf8 and replaces the stored
      // ByteString, so later calls return the cached String directly.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      human_ = s;
      return s;
    }
  }
  /**
   * <code>string human = 6 [json_name = "human"];</code>
   * @return The bytes for human.
   */
  @Override
  public ByteString
      getHumanBytes() {
    // Mirror of getHuman: a String is encoded to UTF-8 once and the ByteString replaces it in
    // human_, so alternating calls between the two getters convert again each time the form
    // switches.
    Object ref = human_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      human_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int M_FIELD_NUMBER = 7;
  private int m_ = 0;
  /**
   * <code>int32 m = 7 [json_name = "m"];</code>
   * @return The m.
   */
  @Override
  public int getM() {
    // Plain int32 with no presence bit; 0 comes back both when unset and when set to 0.
    return m_;
  }

  public static final int PLATFORM_FIELD_NUMBER = 8;
  private Platform platform_;
  /**
   * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
   * @return Whether the platform field is set.
   */
  @Override
  public boolean hasPlatform() {
    // Message bit 0x8; buildPartial0 sets it when the builder's platform bit 0x80 was on.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
   * @return The platform.
   */
  @Override
  public Platform getPlatform() {
    // An absent platform reads as Platform.getDefaultInstance(), never null.
    return platform_ == null ? Platform.getDefaultInstance() : platform_;
  }
  /**
   * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
   */
  @Override
  public PlatformOrBuilder getPlatformOrBuilder() {
    return platform_ == null ? Platform.getDefaultInstance() : platform_;
  }

  public static final int REGION_FIELD_NUMBER = 9;
  private int region_ = 0;
  /**
   * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
   * @return The enum numeric value on the wire for region.
   */
  @Override public int getRegionValue() {
    // Raw wire number for region, kept whether or not RegionRegionEnum has a constant for it.
    return region_;
  }
  /**
   * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
   * @return The region.
   */
  @Override public RegionRegionEnum getRegion() {
    // A number with no RegionRegionEnum constant reads as UNRECOGNIZED; getRegionValue still gives
    // the stored number.
    RegionRegionEnum result = RegionRegionEnum.forNumber(region_);
    return result == null ? RegionRegionEnum.UNRECOGNIZED : result;
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 10;
  private Timestamp updatedAt_;
  /**
   * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
   * @return Whether the updatedAt field is set.
   */
  @Override
  public boolean hasUpdatedAt() {
    // Message bit 0x10; buildPartial0 sets it when the builder's updatedAt bit 0x200 was on.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
   * @return The updatedAt.
   */
  @Override
  public Timestamp getUpdatedAt() {
    // An absent updated_at reads as the default Timestamp, so a zero timestamp and a missing one
    // differ only through hasUpdatedAt.
    return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
  }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
   */
  @Override
  public TimestampOrBuilder getUpdatedAtOrBuilder() {
    return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
  }

  public static final int Y_FIELD_NUMBER = 11;
  private int y_ = 0;
  /**
   * <code>int32 y = 11 [json_name = "y"];</code>
   * @return The y.
   */
  @Override
  public int getY() {
    // Plain int32 with no presence bit, like m; 0 is returned when unset.
    return y_;
  }

  public static final int CHECKSUM_FIELD_NUMBER = 12;
  @SuppressWarnings("serial")
  private volatile Object checksum_ = "";
  /**
   * <code>string checksum = 12 [json_name = "checksum"];</code>
   * @return The checksum.
   */
  @Override
  public String getChecksum() {
    // Same lazy String/ByteString caching as getHuman, applied to checksum_.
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
   * <code>string checksum = 12 [json_name = "checksum"];</code>
   * @return The bytes for checksum.
   */
  @Override
  public ByteString
      getChecksumBytes() {
    // Encodes a String once and caches the ByteString in checksum_, replacing the String form
    // until getChecksum decodes it again.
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

  public static final int STATUS_FIELD_NUMBER = 13;
  private ReleaseDateStatus status_;
  /**
   * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
   * @return Whether the status field is set.
   */
  @Override
  public boolean hasStatus() {
    // Message bit 0x20; buildPartial0 sets it when the builder's status bit 0x1000 was on.
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
   * @return The status.
   */
  @Override
  public ReleaseDateStatus getStatus() {
    // An absent status reads as ReleaseDateStatus.getDefaultInstance(), never null.
    return status_ == null ? ReleaseDateStatus.getDefaultInstance() : status_;
  }
  /**
   * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
   */
  @Override
  public ReleaseDateStatusOrBuilder getStatusOrBuilder() {
    return status_ == null ? ReleaseDateStatus.getDefaultInstance() : status_;
  }

  public static ReleaseDate parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload hands its input to PARSER; the byte-based ones report malformed
    // data as InvalidProtocolBufferException, and the message itself comes from
    // PARSER.parsePartialFrom.
    return PARSER.parseFrom(data);
  }
  public static ReleaseDate parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The extension registry is passed unchanged through PARSER to the builder's mergeFrom.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ReleaseDate parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ReleaseDate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ReleaseDate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ReleaseDate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ReleaseDate parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps the parser's exception so a failure of the stream itself
    // reaches the caller as the underlying IOException rather than a wrapped protocol error.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ReleaseDate parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static ReleaseDate parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages written back
    // to back on one stream can be read one call at a time.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static ReleaseDate parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ReleaseDate parseFrom(
      CodedInputStream input)
      throws IOException {
    // Same IOException unwrapping as the InputStream overloads, for a CodedInputStream the caller
    // already owns.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ReleaseDate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Goes through toBuilder on the default instance, which takes its identity shortcut and
    // returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ReleaseDate prototype) {
    // Starts from an empty Builder and merges prototype into it, so the builder begins holding
    // prototype's field values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Identity comparison with DEFAULT_INSTANCE skips the merge when there is nothing to copy; any
    // other message is merged into a fresh Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // The Builder is tied to parent so its change notifications can reach the enclosing builder
    // when this ReleaseDate is edited as a nested field of another message.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.ReleaseDate}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.ReleaseDate)
      ReleaseDateOrBuilder {
    /**
     * The Builder keeps its own copy of every field plus a bitField0_ recording which were
     * assigned; all edits happen here, and buildPartial copies only the marked fields into a new
     * ReleaseDate, leaving the builder usable afterwards.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Igdbproto.internal_static_proto_ReleaseDate_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Igdbproto.internal_static_proto_ReleaseDate_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReleaseDate.class, ReleaseDate.Builder.class);
    }

    // Construct using proto.ReleaseDate.newBuilder()
    private Builder() {
      // Both constructors call maybeForceBuilderInitialization, so the eager field-builder mode
      // applies however the builder was created.
      maybeForceBuilderInitialization();
    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      // Registers parent with the base class before any field state is touched.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag alwaysUseFieldBuilders is on, all six nested message fields are
      // moved into SingleFieldBuilders at once, taking the same path the lazy getXFieldBuilder
      // calls would; otherwise each is created only on first need.
      if (GeneratedMessage.alwaysUseFieldBuilders) {
        getCreatedAtFieldBuilder();
        getDateFieldBuilder();
        getGameFieldBuilder();
        getPlatformFieldBuilder();
        getUpdatedAtFieldBuilder();
        getStatusFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets base-class state first, then every field to its default, and clears all thirteen
      // assignment bits in one step.
      super.clear();
      bitField0_ = 0;
      id_ = 0L;
      category_ = 0;
      createdAt_ = null;
      if (createdAtBuilder_ != null) {
        // dispose detaches the field builder from this parent so a Timestamp.Builder handed out
        // earlier no longer notifies this builder; nulling the reference returns the field to
        // plain-value mode.
        createdAtBuilder_.dispose();
        createdAtBuilder_ = null;
      }
      date_ = null;
      if (dateBuilder_ != null) {
        dateBuilder_.dispose();
        dateBuilder_ = null;
      }
      game_ = null;
      if (gameBuilder_ != null) {
        gameBuilder_.dispose();
        gameBuilder_ = null;
      }
      // Resets to the String form, dropping any cached ByteString.
      human_ = "";
      m_ = 0;
      platform_ = null;
      if (platformBuilder_ != null) {
        platformBuilder_.dispose();
        platformBuilder_ = null;
      }
      region_ = 0;
      updatedAt_ = null;
      if (updatedAtBuilder_ != null) {
        updatedAtBuilder_.dispose();
        updatedAtBuilder_ = null;
      }
      y_ = 0;
      checksum_ = "";
      status_ = null;
      if (statusBuilder_ != null) {
        statusBuilder_.dispose();
        statusBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Igdbproto.internal_static_proto_ReleaseDate_descriptor;
    }

    @Override
    public ReleaseDate getDefaultInstanceForType() {
      // Returns the message's shared default instance, not a new object.
      return ReleaseDate.getDefaultInstance();
    }

    @Override
    public ReleaseDate build() {
      // Unlike buildPartial, build rejects a result whose isInitialized check fails, throwing the
      // exception made by newUninitializedMessageException.
      ReleaseDate result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ReleaseDate buildPartial() {
      // Values held in field builders are built into new messages, while plain values and strings
      // are passed by reference into the result.
      ReleaseDate result = new ReleaseDate(this);
      // Skipping buildPartial0 when no bit is set leaves every field at its declared default,
      // which is what copying would have produced.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(ReleaseDate result) {
      // Reads the builder's bits once and tests each field's bit in field-number order.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.id_ = id_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.category_ = category_;
      }
      // to_bitField0_ collects the message's presence bits, which are counted only over the six
      // message fields. Example: setId(7) and setGame(g) give builder bits 0x11; id_ is copied as
      // 7, the game branch adds 0x4, and the result ends with bitField0_ 0x4, so hasGame is true
      // and hasCreatedAt is false.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // Once a field builder exists it owns the value and createdAt_ is null, so the value must
        // come from build(); otherwise the plain value is taken as is.
        result.createdAt_ = createdAtBuilder_ == null
            ? createdAt_
            : createdAtBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.date_ = dateBuilder_ == null
            ? date_
            : dateBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.game_ = gameBuilder_ == null
            ? game_
            : gameBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        // Copies whichever form, String or ByteString, the builder holds; the message's getters
        // convert it later as needed.
        result.human_ = human_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.m_ = m_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.platform_ = platformBuilder_ == null
            ? platform_
            : platformBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.region_ = region_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.updatedAt_ = updatedAtBuilder_ == null
            ? updatedAt_
            : updatedAtBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.y_ = y_;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.checksum_ = checksum_;
      }
      if (((from_bitField0_ & 0x00001000) != 0)) {
        result.status_ = statusBuilder_ == null
            ? status_
            : statusBuilder_.build();
        to_bitField0_ |= 0x00000020;
      }
      // ORs instead of assigning so bits already on the result are kept; a fresh result starts at
      // 0.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * One bit per field in field order: 0x1 id, 0x2 category, 0x4 createdAt, 0x8 date, 0x10 game,
     * 0x20 human, 0x40 m, 0x80 platform, 0x100 region, 0x200 updatedAt, 0x400 y, 0x800 checksum,
     * 0x1000 status. Setters set a bit and clearers drop it; buildPartial0 copies a field only
     * when its bit is on.
     */
    private int bitField0_;

    private long id_ ;
    /**
     * <code>int64 id = 1 [json_name = "id"];</code>
     * @return The id.
     */
    @Override
    public long getId() {
      return id_;
    }
    /**
     * <code>int64 id = 1 [json_name = "id"];</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      
      id_ = value;
      // The bit is set even when value is 0, so buildPartial0 copies it; since the message has no
      // presence for id, the result is the same as leaving it unset.
      bitField0_ |= 0x00000001;
      // onChanged is the base-class hook fired after each mutation; every setter and clearer in
      // this builder calls it after updating state.
      onChanged();
      return this;
    }
    /**
     * <code>int64 id = 1 [json_name = "id"];</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      // Drops the bit as well as the value, so buildPartial0 leaves the message's id at its
      // default.
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0L;
      onChanged();
      return this;
    }

    private int category_ = 0;
    /**
     * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
     * @return The enum numeric value on the wire for category.
     */
    @Override public int getCategoryValue() {
      return category_;
    }
    /**
     * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
     * @param value The enum numeric value on the wire for category to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryValue(int value) {
      // Accepts any int without checking it against the enum; a number with no constant later
      // reads back through getCategory as UNRECOGNIZED.
      category_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
     * @return The category.
     */
    @Override
    public DateFormatChangeDateCategoryEnum getCategory() {
      DateFormatChangeDateCategoryEnum result = DateFormatChangeDateCategoryEnum.forNumber(category_);
      return result == null ? DateFormatChangeDateCategoryEnum.UNRECOGNIZED : result;
    }
    /**
     * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
     * @param value The category to set.
     * @return This builder for chaining.
     */
    public Builder setCategory(DateFormatChangeDateCategoryEnum value) {
      // A null enum is rejected before the bit is touched, so a failed call leaves the builder
      // unchanged.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      category_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.proto.DateFormatChangeDateCategoryEnum category = 2 [json_name = "category"];</code>
     * @return This builder for chaining.
     */
    public Builder clearCategory() {
      bitField0_ = (bitField0_ & ~0x00000002);
      category_ = 0;
      onChanged();
      return this;
    }

    private Timestamp createdAt_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     * @return Whether the createdAt field is set.
     */
    @Override
    public boolean hasCreatedAt() {
      // Tests builder bit 0x4; the message's own bit for this field is 0x1.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     * @return The createdAt.
     */
    @Override
    public Timestamp getCreatedAt() {
      // Reads from whichever store owns the value: the field builder once it exists, else
      // createdAt_ with a default fallback when unset.
      if (createdAtBuilder_ == null) {
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
      } else {
        return createdAtBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    public Builder setCreatedAt(Timestamp value) {
      if (createdAtBuilder_ == null) {
        // The explicit null check is on the plain-value path; in field-builder mode value goes
        // straight to setMessage.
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
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    public Builder setCreatedAt(
        Timestamp.Builder builderForValue) {
      if (createdAtBuilder_ == null) {
        // builderForValue is built at once, so later edits to that Timestamp.Builder do not reach
        // this field.
        createdAt_ = builderForValue.build();
      } else {
        createdAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    public Builder mergeCreatedAt(Timestamp value) {
      if (createdAtBuilder_ == null) {
        // Merges field by field only into an explicitly set value that is not the default
        // instance; otherwise value replaces it. Example: with nothing set, mergeCreatedAt(t)
        // stores t itself; with an earlier non-default t0 set, t's fields are merged onto t0
        // through the nested builder.
        if (((bitField0_ & 0x00000004) != 0) &&
          createdAt_ != null &&
          createdAt_ != Timestamp.getDefaultInstance()) {
          // getCreatedAtBuilder switches the field into field-builder mode, moving the current
          // value into createdAtBuilder_ and nulling createdAt_ before the merge.
          getCreatedAtBuilder().mergeFrom(value);
        } else {
          createdAt_ = value;
        }
      } else {
        createdAtBuilder_.mergeFrom(value);
      }
      // createdAt_ is non-null here only on the plain-value path with a non-null value; in other
      // cases the bit and onChanged are not touched by this step.
      if (createdAt_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    public Builder clearCreatedAt() {
      // Clearing the bit, the plain value and the disposed field builder together puts the field
      // back in the state of a fresh Builder.
      bitField0_ = (bitField0_ & ~0x00000004);
      createdAt_ = null;
      if (createdAtBuilder_ != null) {
        createdAtBuilder_.dispose();
        createdAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    public Timestamp.Builder getCreatedAtBuilder() {
      // The bit is set before the nested builder is handed out, because buildPartial0 copies edits
      // made through it only when this bit is on.
      bitField0_ |= 0x00000004;
      onChanged();
      return getCreatedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    @Override
    public TimestampOrBuilder getCreatedAtOrBuilder() {
      if (createdAtBuilder_ != null) {
        // In field-builder mode this returns the live view from getMessageOrBuilder instead of
        // building a Timestamp.
        return createdAtBuilder_.getMessageOrBuilder();
      } else {
        return createdAt_ == null ?
            Timestamp.getDefaultInstance() : createdAt_;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3 [json_name = "createdAt"];</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getCreatedAtFieldBuilder() {
      if (createdAtBuilder_ == null) {
        // Seeds the field builder with the current value or the default, links it to this builder
        // through getParentForChildren, and passes this builder's isClean state. Nulling
        // createdAt_ right after leaves the field builder as the single owner of the value.
        createdAtBuilder_ = new SingleFieldBuilder<>(
            getCreatedAt(),
            getParentForChildren(),
            isClean());
        createdAt_ = null;
      }
      return createdAtBuilder_;
    }

    private Timestamp date_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> dateBuilder_;
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     * @return Whether the date field is set.
     */
    @Override
    public boolean hasDate() {
      // Builder bit 0x8 for date; buildPartial0 turns it into message bit 0x2.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     * @return The date.
     */
    @Override
    public Timestamp getDate() {
      // Field builder first, plain date_ second, default Timestamp when neither holds a value.
      if (dateBuilder_ == null) {
        return date_ == null ? Timestamp.getDefaultInstance() : date_;
      } else {
        return dateBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    public Builder setDate(Timestamp value) {
      // Null is checked explicitly only when no field builder exists yet.
      if (dateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        date_ = value;
      } else {
        dateBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    public Builder setDate(
        Timestamp.Builder builderForValue) {
      if (dateBuilder_ == null) {
        date_ = builderForValue.build();
      } else {
        dateBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    public Builder mergeDate(Timestamp value) {
      if (dateBuilder_ == null) {
        // Same rule as mergeCreatedAt: merge only into an explicitly set date that is not the
        // default instance, otherwise replace it.
        if (((bitField0_ & 0x00000008) != 0) &&
          date_ != null &&
          date_ != Timestamp.getDefaultInstance()) {
          getDateBuilder().mergeFrom(value);
        } else {
          date_ = value;
        }
      } else {
        dateBuilder_.mergeFrom(value);
      }
      if (date_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    public Builder clearDate() {
      bitField0_ = (bitField0_ & ~0x00000008);
      date_ = null;
      if (dateBuilder_ != null) {
        dateBuilder_.dispose();
        dateBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    public Timestamp.Builder getDateBuilder() {
      // Marks date present before exposing the nested builder; the call also moves date_ into
      // dateBuilder_.
      bitField0_ |= 0x00000008;
      onChanged();
      return getDateFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    @Override
    public TimestampOrBuilder getDateOrBuilder() {
      if (dateBuilder_ != null) {
        return dateBuilder_.getMessageOrBuilder();
      } else {
        return date_ == null ?
            Timestamp.getDefaultInstance() : date_;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp date = 4 [json_name = "date"];</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getDateFieldBuilder() {
      if (dateBuilder_ == null) {
        // From here dateBuilder_ owns the value and date_ stays null until clearDate or clear
        // disposes the field builder.
        dateBuilder_ = new SingleFieldBuilder<>(
            getDate(),
            getParentForChildren(),
            isClean());
        date_ = null;
      }
      return dateBuilder_;
    }

    private Game game_;
    private SingleFieldBuilder<
        Game, Game.Builder, GameOrBuilder> gameBuilder_;
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     * @return Whether the game field is set.
     */
    @Override
    public boolean hasGame() {
      // Builder bit 0x10 for game; buildPartial0 turns it into message bit 0x4.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     * @return The game.
     */
    @Override
    public Game getGame() {
      // Field builder first, plain game_ second, Game.getDefaultInstance() when neither is set.
      if (gameBuilder_ == null) {
        return game_ == null ? Game.getDefaultInstance() : game_;
      } else {
        return gameBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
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
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     */
    public Builder setGame(
        Game.Builder builderForValue) {
      if (gameBuilder_ == null) {
        // builderForValue is built immediately, so edits made to it afterwards do not change this
        // field.
        game_ = builderForValue.build();
      } else {
        gameBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     */
    public Builder mergeGame(Game value) {
      if (gameBuilder_ == null) {
        // The check against Game.getDefaultInstance() is by identity, so a separately built empty
        // Game already stored here still takes the merge path.
        if (((bitField0_ & 0x00000010) != 0) &&
          game_ != null &&
          game_ != Game.getDefaultInstance()) {
          getGameBuilder().mergeFrom(value);
        } else {
          game_ = value;
        }
      } else {
        gameBuilder_.mergeFrom(value);
      }
      if (game_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     */
    public Builder clearGame() {
      bitField0_ = (bitField0_ & ~0x00000010);
      game_ = null;
      if (gameBuilder_ != null) {
        gameBuilder_.dispose();
        gameBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     */
    public Game.Builder getGameBuilder() {
      // Marks game present and moves game_ into gameBuilder_ before returning the nested builder
      // for editing.
      bitField0_ |= 0x00000010;
      onChanged();
      return getGameFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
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
     * <code>.proto.Game game = 5 [json_name = "game"];</code>
     */
    private SingleFieldBuilder<
        Game, Game.Builder, GameOrBuilder>
        getGameFieldBuilder() {
      if (gameBuilder_ == null) {
        // Seeds gameBuilder_ with the current game or the default and then nulls game_, leaving
        // one owner.
        gameBuilder_ = new SingleFieldBuilder<>(
            getGame(),
            getParentForChildren(),
            isClean());
        game_ = null;
      }
      return gameBuilder_;
    }

    private Object human_ = "";
    /**
     * <code>string human = 6 [json_name = "human"];</code>
     * @return The human.
     */
    @Override
    public String getHuman() {
      Object ref = human_;
      // Decodes a ByteString once and caches the String in human_; here the field is a plain
      // Object, unlike the volatile one in the message.
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        human_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string human = 6 [json_name = "human"];</code>
     * @return The bytes for human.
     */
    @Override
    public ByteString
        getHumanBytes() {
      Object ref = human_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        human_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string human = 6 [json_name = "human"];</code>
     * @param value The human to set.
     * @return This builder for chaining.
     */
    public Builder setHuman(
        String value) {
      // Null is rejected up front; any non-null string, including an empty one, sets bit 0x20 and
      // is copied by buildPartial0.
      if (value == null) { throw new NullPointerException(); }
      human_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>string human = 6 [json_name = "human"];</code>
     * @return This builder for chaining.
     */
    public Builder clearHuman() {
      // Takes the default from the default instance rather than a literal, then drops bit 0x20 so
      // buildPartial0 leaves the message's human_ at its own default.
      human_ = getDefaultInstance().getHuman();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <code>string human = 6 [json_name = "human"];</code>
     * @param value The bytes for human to set.
     * @return This builder for chaining.
     */
    public Builder setHumanBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before storing, so a later getHuman decodes
      // bytes already checked here.
      checkByteStringIsUtf8(value);
      human_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private int m_ ;
    /**
     * <code>int32 m = 7 [json_name = "m"];</code>
     * @return The m.
     */
    @Override
    public int getM() {
      return m_;
    }
    /**
     * <code>int32 m = 7 [json_name = "m"];</code>
     * @param value The m to set.
     * @return This builder for chaining.
     */
    public Builder setM(int value) {
      
      m_ = value;
      // Bit 0x40 for m; like id, it has no counterpart among the message's presence bits.
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>int32 m = 7 [json_name = "m"];</code>
     * @return This builder for chaining.
     */
    public Builder clearM() {
      bitField0_ = (bitField0_ & ~0x00000040);
      m_ = 0;
      onChanged();
      return this;
    }

    private Platform platform_;
    private SingleFieldBuilder<
        Platform, Platform.Builder, PlatformOrBuilder> platformBuilder_;
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     * @return Whether the platform field is set.
     */
    @Override
    public boolean hasPlatform() {
      // Builder bit 0x80 for platform; buildPartial0 turns it into message bit 0x8.
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     * @return The platform.
     */
    @Override
    public Platform getPlatform() {
      if (platformBuilder_ == null) {
        return platform_ == null ? Platform.getDefaultInstance() : platform_;
      } else {
        return platformBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    public Builder setPlatform(Platform value) {
      // The explicit null check applies only while no platformBuilder_ exists.
      if (platformBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        platform_ = value;
      } else {
        platformBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    public Builder setPlatform(
        Platform.Builder builderForValue) {
      if (platformBuilder_ == null) {
        platform_ = builderForValue.build();
      } else {
        platformBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    public Builder mergePlatform(Platform value) {
      if (platformBuilder_ == null) {
        // Merges into an existing platform only when it was explicitly set and is not the default
        // instance; otherwise value replaces it.
        if (((bitField0_ & 0x00000080) != 0) &&
          platform_ != null &&
          platform_ != Platform.getDefaultInstance()) {
          getPlatformBuilder().mergeFrom(value);
        } else {
          platform_ = value;
        }
      } else {
        platformBuilder_.mergeFrom(value);
      }
      if (platform_ != null) {
        bitField0_ |= 0x00000080;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    public Builder clearPlatform() {
      bitField0_ = (bitField0_ & ~0x00000080);
      platform_ = null;
      if (platformBuilder_ != null) {
        platformBuilder_.dispose();
        platformBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    public Platform.Builder getPlatformBuilder() {
      // Marks platform present and moves platform_ into platformBuilder_ before returning the
      // nested builder.
      bitField0_ |= 0x00000080;
      onChanged();
      return getPlatformFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    @Override
    public PlatformOrBuilder getPlatformOrBuilder() {
      if (platformBuilder_ != null) {
        return platformBuilder_.getMessageOrBuilder();
      } else {
        return platform_ == null ?
            Platform.getDefaultInstance() : platform_;
      }
    }
    /**
     * <code>.proto.Platform platform = 8 [json_name = "platform"];</code>
     */
    private SingleFieldBuilder<
        Platform, Platform.Builder, PlatformOrBuilder>
        getPlatformFieldBuilder() {
      if (platformBuilder_ == null) {
        // Seeds platformBuilder_ with the current platform or the default and nulls platform_ so
        // the value has one owner.
        platformBuilder_ = new SingleFieldBuilder<>(
            getPlatform(),
            getParentForChildren(),
            isClean());
        platform_ = null;
      }
      return platformBuilder_;
    }

    private int region_ = 0;
    /**
     * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
     * @return The enum numeric value on the wire for region.
     */
    @Override public int getRegionValue() {
      return region_;
    }
    /**
     * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
     * @param value The enum numeric value on the wire for region to set.
     * @return This builder for chaining.
     */
    public Builder setRegionValue(int value) {
      // Stores any int unchecked; getRegion maps a number with no constant to UNRECOGNIZED.
      region_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
     * @return The region.
     */
    @Override
    public RegionRegionEnum getRegion() {
      RegionRegionEnum result = RegionRegionEnum.forNumber(region_);
      return result == null ? RegionRegionEnum.UNRECOGNIZED : result;
    }
    /**
     * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
     * @param value The region to set.
     * @return This builder for chaining.
     */
    public Builder setRegion(RegionRegionEnum value) {
      if (value == null) { throw new NullPointerException(); }
      // A null enum throws before the bit is set, so a failed call leaves the builder unchanged.
      bitField0_ |= 0x00000100;
      region_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.proto.RegionRegionEnum region = 9 [json_name = "region"];</code>
     * @return This builder for chaining.
     */
    public Builder clearRegion() {
      bitField0_ = (bitField0_ & ~0x00000100);
      region_ = 0;
      onChanged();
      return this;
    }

    private Timestamp updatedAt_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> updatedAtBuilder_;
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     * @return Whether the updatedAt field is set.
     */
    @Override
    public boolean hasUpdatedAt() {
      // Builder bit 0x200 for updatedAt; buildPartial0 turns it into message bit 0x10.
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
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
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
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
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     */
    public Builder setUpdatedAt(
        Timestamp.Builder builderForValue) {
      if (updatedAtBuilder_ == null) {
        updatedAt_ = builderForValue.build();
      } else {
        updatedAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     */
    public Builder mergeUpdatedAt(Timestamp value) {
      if (updatedAtBuilder_ == null) {
        // Merges into an existing updated_at only when it was explicitly set and is not the
        // default instance; otherwise value replaces it.
        if (((bitField0_ & 0x00000200) != 0) &&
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
        bitField0_ |= 0x00000200;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     */
    public Builder clearUpdatedAt() {
      bitField0_ = (bitField0_ & ~0x00000200);
      updatedAt_ = null;
      if (updatedAtBuilder_ != null) {
        updatedAtBuilder_.dispose();
        updatedAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     */
    public Timestamp.Builder getUpdatedAtBuilder() {
      // Marks updated_at present and moves updatedAt_ into updatedAtBuilder_ before handing out
      // the nested builder.
      bitField0_ |= 0x00000200;
      onChanged();
      return getUpdatedAtFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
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
     * <code>.google.protobuf.Timestamp updated_at = 10 [json_name = "updatedAt"];</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getUpdatedAtFieldBuilder() {
      if (updatedAtBuilder_ == null) {
        // Seeds updatedAtBuilder_ from getUpdatedAt and nulls updatedAt_, so reads afterwards go
        // through the field builder.
        updatedAtBuilder_ = new SingleFieldBuilder<>(
            getUpdatedAt(),
            getParentForChildren(),
            isClean());
        updatedAt_ = null;
      }
      return updatedAtBuilder_;
    }

    private int y_ ;
    /**
     * <code>int32 y = 11 [json_name = "y"];</code>
     * @return The y.
     */
    @Override
    public int getY() {
      return y_;
    }
    /**
     * <code>int32 y = 11 [json_name = "y"];</code>
     * @param value The y to set.
     * @return This builder for chaining.
     */
    public Builder setY(int value) {
      
      y_ = value;
      // Bit 0x400 for y; the message keeps no presence for it, so a set 0 and an unset field build
      // the same.
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>int32 y = 11 [json_name = "y"];</code>
     * @return This builder for chaining.
     */
    public Builder clearY() {
      bitField0_ = (bitField0_ & ~0x00000400);
      y_ = 0;
      onChanged();
      return this;
    }

    private Object checksum_ = "";
    /**
     * <code>string checksum = 12 [json_name = "checksum"];</code>
     * @return The checksum.
     */
    @Override
    public String getChecksum() {
      Object ref = checksum_;
      // Same one-time decode and cache as getHuman, applied to checksum_.
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref).toStringUtf8();
        checksum_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string checksum = 12 [json_name = "checksum"];</code>
     * @return The bytes for checksum.
     */
    @Override
    public ByteString
        getChecksumBytes() {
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
     * <code>string checksum = 12 [json_name = "checksum"];</code>
     * @param value The checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksum(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      checksum_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <code>string checksum = 12 [json_name = "checksum"];</code>
     * @return This builder for chaining.
     */
    public Builder clearChecksum() {
      // Resets from the default instance's checksum and drops bit 0x800, so the built message
      // keeps its own default.
      checksum_ = getDefaultInstance().getChecksum();
      bitField0_ = (bitField0_ & ~0x00000800);
      onChanged();
      return this;
    }
    /**
     * <code>string checksum = 12 [json_name = "checksum"];</code>
     * @param value The bytes for checksum to set.
     * @return This builder for chaining.
     */
    public Builder setChecksumBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 before storing them as the checksum.
      checkByteStringIsUtf8(value);
      checksum_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }

    private ReleaseDateStatus status_;
    private SingleFieldBuilder<
        ReleaseDateStatus, ReleaseDateStatus.Builder, ReleaseDateStatusOrBuilder> statusBuilder_;
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     * @return Whether the status field is set.
     */
    @Override
    public boolean hasStatus() {
      // Builder bit 0x1000 for status; buildPartial0 turns it into message bit 0x20.
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     * @return The status.
     */
    @Override
    public ReleaseDateStatus getStatus() {
      if (statusBuilder_ == null) {
        return status_ == null ? ReleaseDateStatus.getDefaultInstance() : status_;
      } else {
        return statusBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    public Builder setStatus(ReleaseDateStatus value) {
      // The explicit null check applies only while no statusBuilder_ exists.
      if (statusBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        status_ = value;
      } else {
        statusBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    public Builder setStatus(
        ReleaseDateStatus.Builder builderForValue) {
      if (statusBuilder_ == null) {
        status_ = builderForValue.build();
      } else {
        statusBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    public Builder mergeStatus(ReleaseDateStatus value) {
      if (statusBuilder_ == null) {
        // Merges into an existing status only when it was explicitly set and is not the default
        // instance; otherwise value replaces it.
        if (((bitField0_ & 0x00001000) != 0) &&
          status_ != null &&
          status_ != ReleaseDateStatus.getDefaultInstance()) {
          getStatusBuilder().mergeFrom(value);
        } else {
          status_ = value;
        }
      } else {
        statusBuilder_.mergeFrom(value);
      }
      if (status_ != null) {
        bitField0_ |= 0x00001000;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    public Builder clearStatus() {
      bitField0_ = (bitField0_ & ~0x00001000);
      status_ = null;
      if (statusBuilder_ != null) {
        statusBuilder_.dispose();
        statusBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    public ReleaseDateStatus.Builder getStatusBuilder() {
      // Marks status present and moves status_ into statusBuilder_ before returning the nested
      // builder.
      bitField0_ |= 0x00001000;
      onChanged();
      return getStatusFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    @Override
    public ReleaseDateStatusOrBuilder getStatusOrBuilder() {
      if (statusBuilder_ != null) {
        return statusBuilder_.getMessageOrBuilder();
      } else {
        return status_ == null ?
            ReleaseDateStatus.getDefaultInstance() : status_;
      }
    }
    /**
     * <code>.proto.ReleaseDateStatus status = 13 [json_name = "status"];</code>
     */
    private SingleFieldBuilder<
        ReleaseDateStatus, ReleaseDateStatus.Builder, ReleaseDateStatusOrBuilder>
        getStatusFieldBuilder() {
      if (statusBuilder_ == null) {
        // Seeds statusBuilder_ with the current status or the default and nulls status_, leaving
        // the field builder as sole owner.
        statusBuilder_ = new SingleFieldBuilder<>(
            getStatus(),
            getParentForChildren(),
            isClean());
        status_ = null;
      }
      return statusBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:proto.ReleaseDate)
  }

  // @@protoc_insertion_point(class_scope:proto.ReleaseDate)
  private static final ReleaseDate DEFAULT_INSTANCE;
  static {
    // Assigned in a static block that runs after the version check and before PARSER is created;
    // newBuilder, toBuilder and both string clearers read from it.
    DEFAULT_INSTANCE = new ReleaseDate();
  }

  public static ReleaseDate getDefaultInstance() {
    // Returns the one shared default message rather than a new instance.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ReleaseDate>
      PARSER = new AbstractParser<ReleaseDate>() {
    @Override
    public ReleaseDate parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing always fills a fresh Builder, so wire data goes through the same field storage as
      // values set by hand.
      Builder builder = newBuilder();
      try {
        // The builder's mergeFrom consumes input, using the given registry for extensions.
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On malformed input the exception carries what was read so far, built as a partial
        // message through setUnfinishedMessage.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // An uninitialized-message error is turned into InvalidProtocolBufferException, so callers
        // see one exception type for bad data.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped the same way, again with the partial message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check, so this method returns the message even when
      // build would have rejected it.
      return builder.buildPartial();
    }
  };

  public static Parser<ReleaseDate> parser() {
    // Same PARSER instance that getParserForType returns.
    return PARSER;
  }

  @Override
  public Parser<ReleaseDate> getParserForType() {
    return PARSER;
  }

  @Override
  public ReleaseDate getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
