package proto;

/**
 * Protobuf interface {@code proto.CollectionMembership}
 */
public interface CollectionMembershipOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * The collection relation type
   * </pre>
   */
  boolean hasType();
  /**
   * <pre>
   * The collection relation type
   * </pre>
   */
  CollectionMembershipType getType();
  /**
   * <pre>
   * The collection relation type
   * </pre>
   */
  CollectionMembershipTypeOrBuilder getTypeOrBuilder();

  /**
   * <pre>
   * The referenced collection
   * </pre>
   */
  boolean hasCollection();
  /**
   * <pre>
   * The referenced collection
   * </pre>
   */
  Collection getCollection();
  /**
   * <pre>
   * The referenced collection
   * </pre>
   */
  CollectionOrBuilder getCollectionOrBuilder();

  /**
   * <pre>
   * The referenced game
   * </pre>
   */
  boolean hasGame();
  /**
   * <pre>
   * The referenced game
   * </pre>
   */
  Game getGame();
  /**
   * <pre>
   * The referenced game
   * </pre>
   */
  GameOrBuilder getGameOrBuilder();

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return Whether the updatedAt field is set.
   */
  boolean hasUpdatedAt();
  /**
   * @return The updatedAt.
   */
  com.google.protobuf.Timestamp getUpdatedAt();
  /**
   * Never returns null: an unset updatedAt reads as the default Timestamp at the epoch, so check
   * hasUpdatedAt() to tell unset from a real epoch value.
   */
  com.google.protobuf.TimestampOrBuilder getUpdatedAtOrBuilder();

  /**
   * @return Whether the createdAt field is set.
   */
  boolean hasCreatedAt();
  /**
   * @return The createdAt.
   */
  com.google.protobuf.Timestamp getCreatedAt();
  /**
   * As with updatedAt, an unset createdAt yields the default Timestamp instead of null; use
   * hasCreatedAt() to distinguish the two.
   */
  com.google.protobuf.TimestampOrBuilder getCreatedAtOrBuilder();

  /**
   * @return The checksum.
   */
  String getChecksum();
  /**
   * @return The bytes for checksum.
   */
  com.google.protobuf.ByteString
      getChecksumBytes();
}
