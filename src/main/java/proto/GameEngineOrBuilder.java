package proto;

/**
 * Read-only view of a game engine shared by the message and its builder. Timestamps and the logo
 * are message fields, so each has a has-method to tell an unset field from one set to its default;
 * lists carry no presence.
 */
public interface GameEngineOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.GameEngine)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * the id of the game engine
   * </pre>
   */
  long getId();

  /**
   * <pre>
   * the name of the game engine
   * </pre>
   */
  java.lang.String getName();
  /**
   * <pre>
   * the name of the game engine
   * </pre>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <pre>
   * the slug of the game engine
   * </pre>
   */
  java.lang.String getSlug();
  /**
   * <pre>
   * the slug of the game engine
   * </pre>
   */
  com.google.protobuf.ByteString
      getSlugBytes();

  /**
   * <pre>
   * the url of the game engine
   * </pre>
   */
  java.lang.String getUrl();
  /**
   * <pre>
   * the url of the game engine
   * </pre>
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * <pre>
   * the checksum of the game engine
   * </pre>
   */
  java.lang.String getChecksum();
  /**
   * <pre>
   * the checksum of the game engine
   * </pre>
   */
  com.google.protobuf.ByteString
      getChecksumBytes();

  /**
   * <pre>
   * the description of the game engine
   * </pre>
   */
  java.lang.String getDescription();
  /**
   * <pre>
   * the description of the game engine
   * </pre>
   */
  com.google.protobuf.ByteString
      getDescriptionBytes();

  /**
   * <pre>
   * the created date of the game engine
   * </pre>
   */
  boolean hasCreatedAt();
  /**
   * <pre>
   * the created date of the game engine
   * </pre>
   */
  com.google.protobuf.Timestamp getCreatedAt();
  /**
   * <pre>
   * the created date of the game engine
   * </pre>
   */
  com.google.protobuf.TimestampOrBuilder getCreatedAtOrBuilder();

  /**
   * <pre>
   * the updated date of the game engine
   * </pre>
   */
  boolean hasUpdatedAt();
  /**
   * <pre>
   * the updated date of the game engine
   * </pre>
   */
  com.google.protobuf.Timestamp getUpdatedAt();
  /**
   * <pre>
   * the updated date of the game engine
   * </pre>
   */
  com.google.protobuf.TimestampOrBuilder getUpdatedAtOrBuilder();

  /**
   * <pre>
   * the logo of the game engine
   * </pre>
   */
  boolean hasLogo();
  /**
   * <pre>
   * the logo of the game engine
   * </pre>
   */
  proto.GameEngineLogo getLogo();
  /**
   * <pre>
   * the logo of the game engine
   * </pre>
   */
  proto.GameEngineLogoOrBuilder getLogoOrBuilder();

  /**
   * Platforms of the game engine, kept in the order they were added; the list is empty, not null,
   * when there are none.
   */
  java.util.List<proto.Platform> 
      getPlatformsList();
  /**
   * Valid indexes run from 0 to getPlatformsCount() - 1; any other index throws
   * IndexOutOfBoundsException.
   */
  proto.Platform getPlatforms(int index);
  int getPlatformsCount();
  /**
   * Lets callers read platforms that are still being edited in a builder without building each
   * one.
   */
  java.util.List<? extends proto.PlatformOrBuilder> 
      getPlatformsOrBuilderList();
  proto.PlatformOrBuilder getPlatformsOrBuilder(
      int index);

  /**
   * <pre>
   * the companies of the game engine
   * </pre>
   */
  java.util.List<proto.Company> 
      getCompaniesList();
  /**
   * <pre>
   * the companies of the game engine
   * </pre>
   */
  proto.Company getCompanies(int index);
  /**
   * <pre>
   * the companies of the game engine
   * </pre>
   */
  int getCompaniesCount();
  /**
   * <pre>
   * the companies of the game engine
   * </pre>
   */
  java.util.List<? extends proto.CompanyOrBuilder> 
      getCompaniesOrBuilderList();
  /**
   * <pre>
   * the companies of the game engine
   * </pre>
   */
  proto.CompanyOrBuilder getCompaniesOrBuilder(
      int index);
}
