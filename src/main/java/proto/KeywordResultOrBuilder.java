/*
 * Gives read access to a repeated keyword field, shared by a protobuf message and its builder.
 */
package proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface KeywordResultOrBuilder extends MessageOrBuilder {

    List<Keyword> getKeywordsList();

    KeywordOrBuilder getKeywordsOrBuilder(int n);

    List<? extends KeywordOrBuilder> getKeywordsOrBuilderList();

    int getKeywordsCount();

    Keyword getKeywords(int n);
}
