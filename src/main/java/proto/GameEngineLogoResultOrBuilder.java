package proto;

/**
 * Read-only view shared by GameEngineLogoResult and its builder, so the list of logos can be read
 * from either without first building a message.
 */
public interface GameEngineLogoResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.GameEngineLogoResult)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * representation of the gameenginelogos
   * </pre>
   */
  java.util.List<proto.GameEngineLogo> 
      getGameenginelogosList();
  /**
   * <pre>
   * representation of the gameenginelogos
   * </pre>
   */
  proto.GameEngineLogo getGameenginelogos(int index);
  /**
   * <pre>
   * representation of the gameenginelogos
   * </pre>
   */
  int getGameenginelogosCount();
  /**
   * <pre>
   * representation of the gameenginelogos
   * </pre>
   */
  java.util.List<? extends proto.GameEngineLogoOrBuilder> 
      getGameenginelogosOrBuilderList();
  /**
   * <pre>
   * representation of the gameenginelogos
   * </pre>
   */
  proto.GameEngineLogoOrBuilder getGameenginelogosOrBuilder(
      int index);
}
