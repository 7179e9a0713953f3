package proto;

/**
 * Read access shared by the message and its Builder, so code that only reads the list can accept
 * either one. On a Builder the values reflect its current state and can change with later edits.
 * On a built message they stay fixed.
 */
public interface CollectionMembershipTypeResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CollectionMembershipTypeResult)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  java.util.List<CollectionMembershipType> 
      getCollectionmembershiptypesList();
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  CollectionMembershipType getCollectionmembershiptypes(int index);
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  int getCollectionmembershiptypesCount();
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  java.util.List<? extends CollectionMembershipTypeOrBuilder> 
      getCollectionmembershiptypesOrBuilderList();
  /**
   * <pre>
   * *
   * The list of collection memberships types
   * </pre>
   *
   * <code>repeated .proto.CollectionMembershipType collectionmembershiptypes = 1 [json_name = "collectionmembershiptypes"];</code>
   */
  CollectionMembershipTypeOrBuilder getCollectionmembershiptypesOrBuilder(
      int index);
}
