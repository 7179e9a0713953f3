/*
 * Read-only accessors, shared by a protobuf message and its builder, for a repeated ReleaseDate
 * field.
 */
package proto;

public interface ReleaseDateResultOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    java.util.List<ReleaseDate> 
        getReleasedatesList();
    /**
     * Valid indexes run from zero to getReleasedatesCount() minus one.
     */
    ReleaseDate getReleasedates(int index);
    int getReleasedatesCount();
    java.util.List<? extends ReleaseDateOrBuilder> 
        getReleasedatesOrBuilderList();
    ReleaseDateOrBuilder getReleasedatesOrBuilder(
            int index);
}
