/*
 * Read-only accessors for a game localization record, shared by the message and its builder.
 */
package proto;

public interface GameLocalizationOrBuilder
    extends
    com.google.protobuf.MessageOrBuilder {

  long getId();

  /**
   * Message fields carry a has-method so an unset value can be told apart from an empty default
   * one.
   */
  boolean hasCover();
  proto.Cover getCover();
  proto.CoverOrBuilder getCoverOrBuilder();

  boolean hasCreatedAt();
  com.google.protobuf.Timestamp getCreatedAt();
  com.google.protobuf.TimestampOrBuilder getCreatedAtOrBuilder();

  boolean hasGame();
  proto.Game getGame();
  proto.GameOrBuilder getGameOrBuilder();

  String getName();
  /**
   * Gives the same name as its raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  boolean hasRegion();
  proto.Region getRegion();
  proto.RegionOrBuilder getRegionOrBuilder();

  boolean hasUpdatedAt();
  com.google.protobuf.Timestamp getUpdatedAt();
  com.google.protobuf.TimestampOrBuilder getUpdatedAtOrBuilder();

  String getChecksum();
  com.google.protobuf.ByteString
      getChecksumBytes();
}
