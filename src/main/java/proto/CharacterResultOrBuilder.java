/*
 * Read-only accessors for a CharacterResult protobuf message and its builder, exposing one
 * repeated Character field as a list, by index, and by count.
 */
package proto;

/**
 * Protobuf interface {@code proto.CharacterResult}
 */
public interface CharacterResultOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  java.util.List<Character> 
      getCharactersList();
   /**
    * Valid indexes run from zero to getCharactersCount() minus one.
    */
   Character getCharacters(int index);
   int getCharactersCount();
   java.util.List<? extends CharacterOrBuilder> 
      getCharactersOrBuilderList();
   CharacterOrBuilder getCharactersOrBuilder(
      int index);
}
