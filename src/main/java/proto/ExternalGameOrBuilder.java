package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

import java.util.List;

/**
 * Read view shared by the ExternalGame message and its builder. Unset scalars read as 0 or an
 * empty string. getCategoryValue and getMediaValue keep wire numbers that the enum getters cannot
 * map.
 */
public interface ExternalGameOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The id.
     */
    long getId();

    /**
     * @return The enum numeric value on the wire for category.
     */
    int getCategoryValue();
    /**
     * @return The category.
     */
    ExternalGameCategoryEnum getCategory();

    /**
     * @return The enum numeric value on the wire for media.
     */
    int getMediaValue();
    /**
     * @return The media.
     */
    ExternalGameMediaEnum getMedia();

    /**
     * @return Whether the game field is set.
     */
    boolean hasGame();
    /**
     * @return The game.
     */
    Game getGame();
    /**
     * An unset game reads as the default instance, not null, so use hasGame to tell the two apart.
     */
    GameOrBuilder getGameOrBuilder();

    /**
     * @return The uid.
     */
    String getUid();
    /**
     * @return The bytes for uid.
     */
    ByteString
    getUidBytes();

    /**
     * @return A list containing the countries.
     */
    List<Integer> getCountriesList();
    /**
     * @return The count of countries.
     */
    int getCountriesCount();
    /**
     * @param index The index of the element to return.
     * @return The countries at the given index.
     */
    int getCountries(int index);

    /**
     * @return Whether the platform field is set.
     */
    boolean hasPlatform();
    /**
     * @return The platform.
     */
    Platform getPlatform();
    PlatformOrBuilder getPlatformOrBuilder();

    /**
     * @return The year.
     */
    int getYear();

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
    /**
     * An unset timestamp reads as the default instance with zero seconds, so check hasCreatedAt
     * before relying on it.
     */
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
}
