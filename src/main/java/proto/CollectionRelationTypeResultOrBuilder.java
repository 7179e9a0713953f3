package proto;

/**
 * Read access to the single repeated field, shared by the built message and its builder so code
 * can read either one.
 */
public interface CollectionRelationTypeResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CollectionRelationTypeResult)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  java.util.List<CollectionRelationType> 
      getCollectionrelationtypesList();
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  CollectionRelationType getCollectionrelationtypes(int index);
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  int getCollectionrelationtypesCount();
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  java.util.List<? extends CollectionRelationTypeOrBuilder> 
      getCollectionrelationtypesOrBuilderList();
  /**
   * <code>repeated .proto.CollectionRelationType collectionrelationtypes = 1;</code>
   */
  CollectionRelationTypeOrBuilder getCollectionrelationtypesOrBuilder(
      int index);
}
