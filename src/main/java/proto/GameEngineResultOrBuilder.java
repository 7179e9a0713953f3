/*
 * Read-only accessors for a repeated list of GameEngine entries, shared by the message and its
 * builder.
 */
package proto;

public interface GameEngineResultOrBuilder
    extends
    com.google.protobuf.MessageOrBuilder {

  java.util.List<proto.GameEngine> 
      getGameenginesList();
  /**
   * Index must be below getGamenginesCount().
   */
  proto.GameEngine getGameengines(int index);
  int getGameenginesCount();
  java.util.List<? extends proto.GameEngineOrBuilder> 
      getGameenginesOrBuilderList();
  proto.GameEngineOrBuilder getGameenginesOrBuilder(
      int index);
}
