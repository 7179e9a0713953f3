/*
 * Read-only accessors for a result message holding a repeated list of ExternalGame entries, read
 * whole, by index or as a count.
 */
package proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ExternalGameResultOrBuilder extends
        MessageOrBuilder {

    List<ExternalGame>
    getExternalgamesList();
    /**
     * Index must lie from zero to getExternalgamesCount() minus one.
     */
    ExternalGame getExternalgames(int index);
    int getExternalgamesCount();
    List<? extends ExternalGameOrBuilder>
    getExternalgamesOrBuilderList();
    ExternalGameOrBuilder getExternalgamesOrBuilder(
            int index);
}
