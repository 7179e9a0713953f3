package proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to eventlogos shared by EventLogoResult and its Builder, so code can read a finished
 * result or one still being assembled.
 */
public interface EventLogoResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.EventLogoResult)
    MessageOrBuilder {

  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  List<EventLogo> 
      getEventlogosList();
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  EventLogo getEventlogos(int index);
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  int getEventlogosCount();
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  List<? extends EventLogoOrBuilder> 
      getEventlogosOrBuilderList();
  /**
   * <code>repeated .proto.EventLogo eventlogos = 1 [json_name = "eventlogos"];</code>
   */
  EventLogoOrBuilder getEventlogosOrBuilder(
      int index);
}
