package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

import java.util.List;

/**
 * Read view shared by the Franchise message and its builder. Unset strings read as empty and unset
 * timestamps as default instances, so use hasCreatedAt and hasUpdatedAt.
 */
public interface FranchiseOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The id.
     */
    long getId();

    /**
     * @return The name.
     */
    String getName();
    /**
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * @return The slug.
     */
    String getSlug();
    /**
     * @return The bytes for slug.
     */
    ByteString
    getSlugBytes();

    /**
     * @return The url.
     */
    String getUrl();
    /**
     * @return The bytes for url.
     */
    ByteString
    getUrlBytes();

    /**
     * @return Whether the createdAt field is set.
     */
    boolean hasCreatedAt();
    /**
     * @return The createdAt.
     */
    Timestamp getCreatedAt();
    TimestampOrBuilder getCreatedAtOrBuilder();

    /**
     * @return Whether the updatedAt field is set.
     */
    boolean hasUpdatedAt();
    /**
     * @return The updatedAt.
     */
    Timestamp getUpdatedAt();
    TimestampOrBuilder getUpdatedAtOrBuilder();

    /**
     * @return The checksum.
     */
    String getChecksum();
    /**
     * @return The bytes for checksum.
     */
    ByteString
    getChecksumBytes();

    List<Game>
    getGamesList();
    /**
     * Valid indexes run from 0 to getGamesCount() minus one, and the games list may be empty.
     */
    Game getGames(int index);
    int getGamesCount();
    List<? extends GameOrBuilder>
    getGamesOrBuilderList();
    GameOrBuilder getGamesOrBuilder(
            int index);
}
