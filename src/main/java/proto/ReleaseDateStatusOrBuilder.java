/*
 * Read-only accessors, shared by a protobuf message and its builder, for an id, three text fields
 * and two optional timestamps.
 */
package proto;

public interface ReleaseDateStatusOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    long getId();

    String getName();
    /**
     * Returns the same text as getName(), as its UTF-8 encoded ByteString.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    String getDescription();
    com.google.protobuf.ByteString
    getDescriptionBytes();

    /**
     * Timestamp fields track presence, so check hasCreatedAt() first, because the getter returns
     * the default Timestamp when the field is unset.
     */
    boolean hasCreatedAt();
    com.google.protobuf.Timestamp getCreatedAt();
    com.google.protobuf.TimestampOrBuilder getCreatedAtOrBuilder();

    boolean hasUpdatedAt();
    com.google.protobuf.Timestamp getUpdatedAt();
    com.google.protobuf.TimestampOrBuilder getUpdatedAtOrBuilder();

    String getChecksum();
    com.google.protobuf.ByteString
    getChecksumBytes();
}
