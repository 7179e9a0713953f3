package proto;

/**
 * Read-only view of the logo list, shared by the message and its builder, so code can read either
 * without knowing which it holds.
 */
public interface PlatformLogoResultOrBuilder extends
        // @@protoc_insertion_point(interface_extends:proto.PlatformLogoResult)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .proto.PlatformLogo platformlogos = 1;</code>
     */
    java.util.List<PlatformLogo>
            getPlatformlogosList();

    /**
     * <code>repeated .proto.PlatformLogo platformlogos = 1;</code>
     */
    PlatformLogo getPlatformlogos(int index);

    /**
     * <code>repeated .proto.PlatformLogo platformlogos = 1;</code>
     */
    int getPlatformlogosCount();

    /**
     * <code>repeated .proto.PlatformLogo platformlogos = 1;</code>
     */
    java.util.List<? extends PlatformLogoOrBuilder>
            getPlatformlogosOrBuilderList();

    /**
     * <code>repeated .proto.PlatformLogo platformlogos = 1;</code>
     */
    PlatformLogoOrBuilder getPlatformlogosOrBuilder(
            int index);
}
