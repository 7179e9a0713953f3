package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

/**
 * Read access to one event logo's fields. EventLogoResult returns elements through this type, so
 * callers can read a built element or one still being edited without building it.
 */
public interface EventLogoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.EventLogo)
    MessageOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return Whether the event field is set.
   */
  boolean hasEvent();
  /**
   * @return The event.
   */
  Event getEvent();
  EventOrBuilder getEventOrBuilder();

  /**
   * @return The height.
   */
  int getHeight();

  /**
   * @return Whether the createdAt field is set.
   */
  boolean hasCreatedAt();
  /**
   * @return The createdAt.
   */
  Timestamp getCreatedAt();
  /**
   * Check hasCreatedAt first: an unset timestamp reads as the default Timestamp, so the getter
   * alone cannot tell unset from zero.
   */
  TimestampOrBuilder getCreatedAtOrBuilder();

  /**
   * @return The checksum.
   */
  String getChecksum();
  /**
   * @return The bytes for checksum.
   */
  ByteString
      getChecksumBytes();

  /**
   * @return The url.
   */
  String getUrl();
  /**
   * @return The bytes for url.
   */
  ByteString
      getUrlBytes();

  /**
   * @return Whether the updatedAt field is set.
   */
  boolean hasUpdatedAt();
  /**
   * @return The updatedAt.
   */
  Timestamp getUpdatedAt();
  /**
   * As with createdAt, hasUpdatedAt is the only way to tell an unset value from a zero timestamp.
   */
  TimestampOrBuilder getUpdatedAtOrBuilder();

  /**
   * @return The width.
   */
  int getWidth();

  /**
   * @return The imageId.
   */
  String getImageId();
  /**
   * @return The bytes for imageId.
   */
  ByteString
      getImageIdBytes();

  /**
   * @return The alphaChannel.
   */
  boolean getAlphaChannel();

  /**
   * @return The animated.
   */
  boolean getAnimated();
}
