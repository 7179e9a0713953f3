package proto;

/**
 * Read access shared by the message and its builder, so code can read gamevideos from either one
 * without calling build first.
 */
public interface GameVideoResultOrBuilder extends
        // @@protoc_insertion_point(interface_extends:proto.GameVideoResult)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    java.util.List<GameVideo>
    getGamevideosList();

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    GameVideo getGamevideos(int index);

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    int getGamevideosCount();

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    java.util.List<? extends GameVideoOrBuilder>
    getGamevideosOrBuilderList();

    /**
     * <code>repeated .proto.GameVideo gamevideos = 1;</code>
     */
    GameVideoOrBuilder getGamevideosOrBuilder(
            int index);
}
