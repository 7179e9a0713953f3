package proto;

/**
 * Read access shared by the CollectionRelation message and its builder. The message-typed fields
 * (parent and child collection, type, createdAt, updatedAt) each have a has method, because their
 * getters return the type's default instance when unset, and that must not be read as real data.
 * The id is a plain long with no has method, so an unset id and 0 read the same. The checksum has
 * both a String getter and a ByteString getter for the same field.
 */
public interface CollectionRelationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CollectionRelation)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * *
   * The id of the collection relation
   * </pre>
   *
   * @return The id.
   */
  long getId();

  /**
   * <pre>
   * *
   * The parent collection of the collection relation
   * </pre>
   *
   * @return Whether the parentCollection field is set.
   */
  boolean hasParentCollection();
  /**
   * <pre>
   * *
   * The parent collection of the collection relation
   * </pre>
   *
   * @return The parentCollection.
   */
  Collection getParentCollection();
  /**
   * <pre>
   * *
   * The parent collection of the collection relation
   * </pre>
   */
  CollectionOrBuilder getParentCollectionOrBuilder();

  /**
   * <pre>
   * *
   * The child collection of the collection relation
   * </pre>
   *
   * @return Whether the childCollection field is set.
   */
  boolean hasChildCollection();
  /**
   * <pre>
   * *
   * The child collection of the collection relation
   * </pre>
   *
   * @return The childCollection.
   */
  Collection getChildCollection();
  /**
   * <pre>
   * *
   * The child collection of the collection relation
   * </pre>
   */
  CollectionOrBuilder getChildCollectionOrBuilder();

  /**
   * <pre>
   * *
   * The type of the collection relation
   * </pre>
   *
   * @return Whether the type field is set.
   */
  boolean hasType();
  /**
   * <pre>
   * *
   * The type of the collection relation
   * </pre>
   *
   * @return The type.
   */
  CollectionRelationType getType();
  /**
   * <pre>
   * *
   * The type of the collection relation
   * </pre>
   */
  CollectionRelationTypeOrBuilder getTypeOrBuilder();

  /**
   * <pre>
   * *
   * The checksum of the collection relation
   * </pre>
   *
   * @return The checksum.
   */
  String getChecksum();
  /**
   * <pre>
   * *
   * The checksum of the collection relation
   * </pre>
   *
   * @return The bytes for checksum.
   */
  com.google.protobuf.ByteString
      getChecksumBytes();

  /**
   * <pre>
   * *
   * The date the collection relation was created
   * </pre>
   *
   * @return Whether the createdAt field is set.
   */
  boolean hasCreatedAt();
  /**
   * <pre>
   * *
   * The date the collection relation was created
   * </pre>
   *
   * @return The createdAt.
   */
  com.google.protobuf.Timestamp getCreatedAt();
  /**
   * <pre>
   * *
   * The date the collection relation was created
   * </pre>
   */
  com.google.protobuf.TimestampOrBuilder getCreatedAtOrBuilder();

  /**
   * <pre>
   * *
   * The date the collection relation was last updated
   * </pre>
   *
   * @return Whether the updatedAt field is set.
   */
  boolean hasUpdatedAt();
  /**
   * <pre>
   * *
   * The date the collection relation was last updated
   * </pre>
   *
   * @return The updatedAt.
   */
  com.google.protobuf.Timestamp getUpdatedAt();
  /**
   * <pre>
   * *
   * The date the collection relation was last updated
   * </pre>
   */
  com.google.protobuf.TimestampOrBuilder getUpdatedAtOrBuilder();
}
