/*
 * Declares read access to a language record's id, two timestamps and four text fields, shared by a
 * protobuf message and its builder.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

public interface LanguageOrBuilder extends MessageOrBuilder {

    long getId();

    boolean hasCreatedAt();

    Timestamp getCreatedAt();

    TimestampOrBuilder getCreatedAtOrBuilder();

    boolean hasUpdatedAt();

    Timestamp getUpdatedAt();

    TimestampOrBuilder getUpdatedAtOrBuilder();

    String getLocale();

    /**
     * Returns the locale as its raw UTF-8 bytes rather than a decoded string.
     */
    ByteString getLocaleBytes();

    String getName();

    ByteString getNameBytes();

    String getNativeName();

    ByteString getNativeNameBytes();

    String getChecksum();

    ByteString getChecksumBytes();
}
