package proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder, so code can read the relations from either
 * one without calling build first.
 */
public interface CollectionRelationResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CollectionRelationResult)
    MessageOrBuilder {

  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  List<CollectionRelation> 
      getCollectionrelationsList();
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  CollectionRelation getCollectionrelations(int index);
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  int getCollectionrelationsCount();
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  List<? extends CollectionRelationOrBuilder> 
      getCollectionrelationsOrBuilderList();
  /**
   * <code>repeated .proto.CollectionRelation collectionrelations = 1;</code>
   */
  CollectionRelationOrBuilder getCollectionrelationsOrBuilder(
      int index);
}
