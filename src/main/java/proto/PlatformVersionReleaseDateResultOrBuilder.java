package proto;

/**
 * Read-only view shared by the message and its Builder, so code that only reads works on either.
 * List getters may return the live list, not a copy.
 */
public interface PlatformVersionReleaseDateResultOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
   */
  java.util.List<PlatformVersionReleaseDate> 
      getPlatformversionreleasedatesList();
  /**
   * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
   */
  PlatformVersionReleaseDate getPlatformversionreleasedates(int index);
  /**
   * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
   */
  int getPlatformversionreleasedatesCount();
  /**
   * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
   */
  java.util.List<? extends PlatformVersionReleaseDateOrBuilder> 
      getPlatformversionreleasedatesOrBuilderList();
  /**
   * <code>repeated .proto.PlatformVersionReleaseDate platformversionreleasedates = 1;</code>
   */
  PlatformVersionReleaseDateOrBuilder getPlatformversionreleasedatesOrBuilder(
      int index);
}
