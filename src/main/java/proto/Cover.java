/*
 * Holds a read-only cover-image record (numeric id, alpha and animation flags, height and width,
 * three text fields and two optional nested messages) together with a mutable Builder and a
 * parser. Callers read through the message getters and write through Builder setters, which record
 * each set field in the builder's own bit mask. buildPartial copies only the flagged fields into a
 * new message and translates the two nested-message flags into the message's smaller presence
 * mask. The static parseFrom overloads delegate to PARSER, which fills a fresh builder from the
 * input and returns buildPartial. Text fields are stored as either String or ByteString and
 * converted lazily when first read in the other form.
 */
package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message side: its fields are private and are set only by buildPartial0 or by the no-argument
 * constructor, so outside code sees values only through the getters.
 */
public final class Cover extends GeneratedMessage implements CoverOrBuilder {
   /**
    * Called by buildPartial. Field values start at their declared defaults here, and buildPartial0
    * then copies in only the fields the builder flagged.
    */
   private Cover(final GeneratedMessage.Builder<?> builder) {
      super(builder);
   }

   /**
    * The static initializer calls this to create DEFAULT_INSTANCE, giving empty text fields, zero
    * numbers, false flags and absent nested messages.
    */
   private Cover() {
      this.imageId_ = "";
      this.url_ = "";
      this.checksum_ = "";
   }

   /**
    * The descriptor object is held by Igdbproto; Builder.getDescriptor and getDescriptorForType
    * return the same object.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return Igdbproto.internal_static_proto_Cover_descriptor;
   }

   @Override
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to Cover and Builder on
      // first use, so reflection-based reads and writes work on both.
      return Igdbproto.internal_static_proto_Cover_fieldAccessorTable.ensureFieldAccessorsInitialized(Cover.class,
            Builder.class);
   }

   /**
    * Set only by buildPartial0. Scalar and text fields have no has-method, so a zero or empty
    * value looks the same as an unset one.
    */
   private int bitField0_;
   public static final int ID_FIELD_NUMBER = 1;
   private long id_ = 0L;

   @Override
   public long getId() {
      return this.id_;
   }

   public static final int ALPHA_CHANNEL_FIELD_NUMBER = 2;
   private boolean alphaChannel_ = false;

   @Override
   public boolean getAlphaChannel() {
      return this.alphaChannel_;
   }

   public static final int ANIMATED_FIELD_NUMBER = 3;
   private boolean animated_ = false;

   @Override
   public boolean getAnimated() {
      return this.animated_;
   }

   public static final int GAME_FIELD_NUMBER = 4;
   /**
    * Null when absent. getGame and getGameOrBuilder substitute Game's default instance, so neither
    * returns null.
    */
   private Game game_;

   @Override
   public boolean hasGame() {
      // Presence comes from the mask, not from game_ being non-null; buildPartial0 sets the field
      // and the bit together.
      return ((this.bitField0_ & 0x00000001) != 0);
   }

   @Override
   public Game getGame() {
      return this.game_ == null ? Game.getDefaultInstance() : this.game_;
   }

   @Override
   public GameOrBuilder getGameOrBuilder() {
      return this.game_ == null ? Game.getDefaultInstance() : this.game_;
   }

   public static final int HEIGHT_FIELD_NUMBER = 5;
   private int height_ = 0;

   @Override
   public int getHeight() {
      return this.height_;
   }

   public static final int IMAGE_ID_FIELD_NUMBER = 6;
   /**
    * Holds either a String or a UTF-8 ByteString. Whichever form is requested is cached back into
    * the field, so repeated calls in the same form skip conversion, and volatile makes the swapped
    * reference visible to other threads.
    */
   @SuppressWarnings("serial")
   private volatile Object imageId_ = "";

   @Override
   public String getImageId() {
      // Read once into a local so the type test and the cast see the same reference even if
      // another thread swaps the field between them.
      final Object ref = this.imageId_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         final ByteString bs = (ByteString) ref;
         // Example: a ByteString holding the bytes of "abc" decodes to "abc", which then replaces
         // the ByteString in the field; a later getImageIdBytes encodes it again.
         final String s = bs.toStringUtf8();
         this.imageId_ = s;
         return s;
      }
   }

   @Override
   public ByteString getImageIdBytes() {
      final Object ref = this.imageId_;
      if (ref instanceof String) {
         // The encoded bytes replace the cached String, so alternating String and bytes calls
         // convert on every switch of form.
         final ByteString b = ByteString.copyFromUtf8((String) ref);
         this.imageId_ = b;
         return b;
      } 
         return (ByteString) ref;
      
   }

   public static final int URL_FIELD_NUMBER = 7;
   /**
    * Same dual String/ByteString storage and lazy caching as imageId_.
    */
   @SuppressWarnings("serial")
   private volatile Object url_ = "";

   @Override
   public String getUrl() {
      final Object ref = this.url_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         final ByteString bs = (ByteString) ref;
         final String s = bs.toStringUtf8();
         this.url_ = s;
         return s;
      }
   }

   @Override
   public ByteString getUrlBytes() {
      final Object ref = this.url_;
      if (ref instanceof String) {
         final ByteString b = ByteString.copyFromUtf8((String) ref);
         this.url_ = b;
         return b;
      } 
         return (ByteString) ref;
      
   }

   public static final int WIDTH_FIELD_NUMBER = 8;
   private int width_ = 0;

   @Override
   public int getWidth() {
      return this.width_;
   }

   public static final int CHECKSUM_FIELD_NUMBER = 9;
   /**
    * Same dual String/ByteString storage and lazy caching as imageId_.
    */
   @SuppressWarnings("serial")
   private volatile Object checksum_ = "";

   @Override
   public String getChecksum() {
      final Object ref = this.checksum_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         final ByteString bs = (ByteString) ref;
         final String s = bs.toStringUtf8();
         this.checksum_ = s;
         return s;
      }
   }

   @Override
   public ByteString getChecksumBytes() {
      final Object ref = this.checksum_;
      if (ref instanceof String) {
         final ByteString b = ByteString.copyFromUtf8((String) ref);
         this.checksum_ = b;
         return b;
      } 
         return (ByteString) ref;
      
   }

   public static final int GAME_LOCALIZATION_FIELD_NUMBER = 10;
   /**
    * Null when absent; the getters fall back to GameLocalization's default instance, as with
    * game_.
    */
   private GameLocalization gameLocalization_;

   @Override
   public boolean hasGameLocalization() {
      return ((this.bitField0_ & 0x00000002) != 0);
   }

   @Override
   public GameLocalization getGameLocalization() {
      return this.gameLocalization_ == null ? GameLocalization.getDefaultInstance() : this.gameLocalization_;
   }

   @Override
   public GameLocalizationOrBuilder getGameLocalizationOrBuilder() {
      return this.gameLocalization_ == null ? GameLocalization.getDefaultInstance() : this.gameLocalization_;
   }

   /**
    * The byte buffer, ByteString and array overloads go straight to PARSER and report malformed
    * data as InvalidProtocolBufferException.
    */
   public static Cover parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Cover parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Cover parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Cover parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Cover parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Cover parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads go through parseWithIOException, so read errors from the stream surface
    * as IOException instead of being wrapped.
    */
   public static Cover parseFrom(final InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static Cover parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
         throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a length prefix and then that many bytes, so several messages written one after another
    * can be read back from one stream.
    */
   public static Cover parseDelimitedFrom(final InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
   }

   public static Cover parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
         throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Cover parseFrom(final CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static Cover parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
         throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, so the new builder holds all default values and an empty
    * mask.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(final Cover prototype) {
      // Fields set in prototype are merged over the defaults of a fresh builder; prototype itself
      // is left unchanged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other message is
      // merged into a fresh builder.
      return this == DEFAULT_INSTANCE
            ? new Builder()
            : new Builder().mergeFrom(this);
   }

   @Override
   protected Builder newBuilderForType(final BuilderParent parent) {
      // A builder attached to a parent reports its edits to that parent through onChanged, which
      // lets nested builders pass changes upward.
      final Builder builder = new Builder(parent);
      return builder;
   }

   /**
    * Each field has its own builder-side mask bit, and each nested message is held either as a
    * plain message or through a SingleFieldBuilder, with the plain field nulled once the field
    * builder exists.
    */
   public static final class Builder extends GeneratedMessage.Builder<Builder> implements CoverOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
         return Igdbproto.internal_static_proto_Cover_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return Igdbproto.internal_static_proto_Cover_fieldAccessorTable.ensureFieldAccessorsInitialized(Cover.class,
               Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(final BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // When the library-wide flag is set, both nested fields get field builders up front, so
         // later reads and edits go through them rather than game_ and gameLocalization_.
         if (Cover.alwaysUseFieldBuilders) {
            this.getGameFieldBuilder();
            this.getGameLocalizationFieldBuilder();
         }
      }

      @Override
      public Builder clear() {
         // Resets every field and mask bit. Nested field builders are disposed and dropped so they
         // stop reporting to this builder, and the getters then fall back to default instances.
         super.clear();
         this.bitField0_ = 0;
         this.id_ = 0L;
         this.alphaChannel_ = false;
         this.animated_ = false;
         this.game_ = null;
         if (this.gameBuilder_ != null) {
            this.gameBuilder_.dispose();
            this.gameBuilder_ = null;
         }
         this.height_ = 0;
         this.imageId_ = "";
         this.url_ = "";
         this.width_ = 0;
         this.checksum_ = "";
         this.gameLocalization_ = null;
         if (this.gameLocalizationBuilder_ != null) {
            this.gameLocalizationBuilder_.dispose();
            this.gameLocalizationBuilder_ = null;
         }
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return Igdbproto.internal_static_proto_Cover_descriptor;
      }

      @Override
      public Cover getDefaultInstanceForType() {
         return Cover.getDefaultInstance();
      }

      @Override
      public Cover build() {
         // Returns the object buildPartial produced unless isInitialized reports false, in which
         // case newUninitializedMessageException is thrown.
         final Cover result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         }
         return result;
      }

      @Override
      public Cover buildPartial() {
         final Cover result = new Cover(this);
         // Skips the copy when nothing was set. Example: a freshly cleared builder yields a
         // message whose content equals the default instance.
         if (this.bitField0_ != 0) {
            this.buildPartial0(result);
         }
         // onBuilt marks the builder clean, so the next onChanged reports to the parent again.
         this.onBuilt();
         return result;
      }

      // The message only tracks presence of its sub-messages: 0x1 for game, 0x2 for game localization.
      private void buildPartial0(final Cover result) {
         // Builder bits are translated field by field. Example: mask 0x208 (game and
         // gameLocalization set) copies both nested messages and gives result mask 0x3, while
         // 0x021 copies id and imageId and adds nothing to the result mask.
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 0x00000001) != 0) {
            result.id_ = this.id_;
         }
         if ((from_bitField0_ & 0x00000002) != 0) {
            result.alphaChannel_ = this.alphaChannel_;
         }
         if ((from_bitField0_ & 0x00000004) != 0) {
            result.animated_ = this.animated_;
         }
         if ((from_bitField0_ & 0x00000008) != 0) {
            // Once a field builder exists it holds the current value and game_ is null, so the
            // value must be built from it.
            result.game_ = this.gameBuilder_ == null
                  ? this.game_
                  : this.gameBuilder_.build();
            to_bitField0_ |= 0x00000001;
         }
         if ((from_bitField0_ & 0x00000010) != 0) {
            result.height_ = this.height_;
         }
         if ((from_bitField0_ & 0x00000020) != 0) {
            // The String or ByteString reference is shared as is; both types are immutable, so
            // message and builder can hold the same object.
            result.imageId_ = this.imageId_;
         }
         if ((from_bitField0_ & 0x00000040) != 0) {
            result.url_ = this.url_;
         }
         if ((from_bitField0_ & 0x00000080) != 0) {
            result.width_ = this.width_;
         }
         if ((from_bitField0_ & 0x00000100) != 0) {
            result.checksum_ = this.checksum_;
         }
         if ((from_bitField0_ & 0x00000200) != 0) {
            result.gameLocalization_ = this.gameLocalizationBuilder_ == null
                  ? this.gameLocalization_
                  : this.gameLocalizationBuilder_.build();
            to_bitField0_ |= 0x00000002;
         }
         result.bitField0_ |= to_bitField0_;
      }

      /**
       * One bit per field in declaration order: id 0x1, alphaChannel 0x2, animated 0x4, game 0x8,
       * height 0x10, imageId 0x20, url 0x40, width 0x80, checksum 0x100, gameLocalization 0x200.
       */
      private int bitField0_;

      private long id_;

      @Override
      public long getId() {
         return this.id_;
      }

      /**
       * Setting marks the field even when the value equals the default. Example: setId(0) sets bit
       * 0x1, and buildPartial0 copies the 0.
       */
      public Builder setId(final long value) {

         this.id_ = value;
         this.bitField0_ |= 0x00000001;
         this.onChanged();
         return this;
      }

      /**
       * Clearing drops bit 0x1 and restores 0, so the built message keeps its default id.
       */
      public Builder clearId() {
         this.bitField0_ = (this.bitField0_ & ~0x00000001);
         this.id_ = 0L;
         this.onChanged();
         return this;
      }

      private boolean alphaChannel_;

      @Override
      public boolean getAlphaChannel() {
         return this.alphaChannel_;
      }

      /**
       * Uses builder bit 0x2; clearAlphaChannel drops it and restores false.
       */
      public Builder setAlphaChannel(final boolean value) {

         this.alphaChannel_ = value;
         this.bitField0_ |= 0x00000002;
         this.onChanged();
         return this;
      }

      public Builder clearAlphaChannel() {
         this.bitField0_ = (this.bitField0_ & ~0x00000002);
         this.alphaChannel_ = false;
         this.onChanged();
         return this;
      }

      private boolean animated_;

      @Override
      public boolean getAnimated() {
         return this.animated_;
      }

      /**
       * Uses builder bit 0x4; clearAnimated drops it and restores false.
       */
      public Builder setAnimated(final boolean value) {

         this.animated_ = value;
         this.bitField0_ |= 0x00000004;
         this.onChanged();
         return this;
      }

      public Builder clearAnimated() {
         this.bitField0_ = (this.bitField0_ & ~0x00000004);
         this.animated_ = false;
         this.onChanged();
         return this;
      }

      private Game game_;
      private SingleFieldBuilder<Game, Game.Builder, GameOrBuilder> gameBuilder_;

      @Override
      public boolean hasGame() {
         // Builder-side presence uses bit 0x8, which buildPartial0 maps to the message's own bit.
         return ((this.bitField0_ & 0x00000008) != 0);
      }

      @Override
      public Game getGame() {
         // Reads from whichever holder is active: the field builder once created, otherwise game_,
         // or the default instance when game_ is null.
         if (this.gameBuilder_ == null) {
            return this.game_ == null ? Game.getDefaultInstance() : this.game_;
         } else {
            return this.gameBuilder_.getMessage();
         }
      }

      public Builder setGame(final Game value) {
         if (this.gameBuilder_ == null) {
            // Plain mode rejects null here; in field-builder mode the value is handed to
            // setMessage instead.
            if (value == null) {
               throw new NullPointerException();
            }
            this.game_ = value;
         } else {
            this.gameBuilder_.setMessage(value);
         }
         this.bitField0_ |= 0x00000008;
         this.onChanged();
         return this;
      }

      public Builder setGame(final Game.Builder builderForValue) {
         if (this.gameBuilder_ == null) {
            // builderForValue is built at once, so later edits to it do not reach this field.
            this.game_ = builderForValue.build();
         } else {
            this.gameBuilder_.setMessage(builderForValue.build());
         }
         this.bitField0_ |= 0x00000008;
         this.onChanged();
         return this;
      }

      /**
       * Merges field by field only over a present, non-default value; otherwise value replaces
       * game_. Example: with game unset, mergeGame(g) stores g itself, but with a non-default game
       * set it switches to a field builder and merges g into it.
       */
      public Builder mergeGame(final Game value) {
         if (this.gameBuilder_ == null) {
            if (((this.bitField0_ & 0x00000008) != 0)
                  && this.game_ != null
                  && this.game_ != Game.getDefaultInstance()) {
               this.getGameBuilder().mergeFrom(value);
            } else {
               this.game_ = value;
            }
         } else {
            this.gameBuilder_.mergeFrom(value);
         }
         // The merge branch already set the bit in getGameBuilder, which also leaves game_ null.
         // The replacement branch sets it here when value is non-null.
         if (this.game_ != null) {
            this.bitField0_ |= 0x00000008;
            this.onChanged();
         }
         return this;
      }

      public Builder clearGame() {
         this.bitField0_ = (this.bitField0_ & ~0x00000008);
         this.game_ = null;
         if (this.gameBuilder_ != null) {
            this.gameBuilder_.dispose();
            this.gameBuilder_ = null;
         }
         this.onChanged();
         return this;
      }

      /**
       * Marks the field present before handing out the nested builder, since edits made through
       * that builder bypass this builder's setters.
       */
      public Game.Builder getGameBuilder() {
         this.bitField0_ |= 0x00000008;
         this.onChanged();
         return this.getGameFieldBuilder().getBuilder();
      }

      @Override
      public GameOrBuilder getGameOrBuilder() {
         if (this.gameBuilder_ != null) {
            return this.gameBuilder_.getMessageOrBuilder();
         } else {
            return this.game_ == null
                  ? Game.getDefaultInstance()
                  : this.game_;
         }
      }

      /**
       * Switches the field to field-builder mode, seeding the field builder with the current value
       * or the default. game_ is nulled so the field builder is the only holder from then on.
       */
      private SingleFieldBuilder<Game, Game.Builder, GameOrBuilder> getGameFieldBuilder() {
         if (this.gameBuilder_ == null) {
            this.gameBuilder_ = new SingleFieldBuilder<>(
                  this.getGame(),
                  this.getParentForChildren(),
                  this.isClean());
            this.game_ = null;
         }
         return this.gameBuilder_;
      }

      private int height_;

      @Override
      public int getHeight() {
         return this.height_;
      }

      /**
       * Uses builder bit 0x10; clearHeight drops it and restores 0.
       */
      public Builder setHeight(final int value) {

         this.height_ = value;
         this.bitField0_ |= 0x00000010;
         this.onChanged();
         return this;
      }

      public Builder clearHeight() {
         this.bitField0_ = (this.bitField0_ & ~0x00000010);
         this.height_ = 0;
         this.onChanged();
         return this;
      }

      private Object imageId_ = "";

      @Override
      public String getImageId() {
         // Same lazy String/ByteString caching as the message getter, though this field is not
         // volatile.
         final Object ref = this.imageId_;
         if (!(ref instanceof String)) {
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            this.imageId_ = s;
            return s;
         } else {
            return (String) ref;
         }
      }

      @Override
      public ByteString getImageIdBytes() {
         final Object ref = this.imageId_;
         if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.imageId_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }

      public Builder setImageId(final String value) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.imageId_ = value;
         this.bitField0_ |= 0x00000020;
         this.onChanged();
         return this;
      }

      public Builder clearImageId() {
         // Restores the default instance's value, which is the empty string, and drops bit 0x20.
         this.imageId_ = getDefaultInstance().getImageId();
         this.bitField0_ = (this.bitField0_ & ~0x00000020);
         this.onChanged();
         return this;
      }

      public Builder setImageIdBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         }
         // Throws on bytes that are not valid UTF-8, so a later getImageId can decode what was
         // stored.
         checkByteStringIsUtf8(value);
         this.imageId_ = value;
         this.bitField0_ |= 0x00000020;
         this.onChanged();
         return this;
      }

      private Object url_ = "";

      @Override
      public String getUrl() {
         final Object ref = this.url_;
         if (!(ref instanceof String)) {
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            this.url_ = s;
            return s;
         } else {
            return (String) ref;
         }
      }

      @Override
      public ByteString getUrlBytes() {
         final Object ref = this.url_;
         if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.url_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }

      public Builder setUrl(final String value) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.url_ = value;
         this.bitField0_ |= 0x00000040;
         this.onChanged();
         return this;
      }

      public Builder clearUrl() {
         // Restores the default instance's empty url and drops bit 0x40.
         this.url_ = getDefaultInstance().getUrl();
         this.bitField0_ = (this.bitField0_ & ~0x00000040);
         this.onChanged();
         return this;
      }

      public Builder setUrlBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         }
         // Same UTF-8 check as setImageIdBytes before storing the bytes under bit 0x40.
         checkByteStringIsUtf8(value);
         this.url_ = value;
         this.bitField0_ |= 0x00000040;
         this.onChanged();
         return this;
      }

      private int width_;

      @Override
      public int getWidth() {
         return this.width_;
      }

      /**
       * Uses builder bit 0x80; clearWidth drops it and restores 0.
       */
      public Builder setWidth(final int value) {

         this.width_ = value;
         this.bitField0_ |= 0x00000080;
         this.onChanged();
         return this;
      }

      public Builder clearWidth() {
         this.bitField0_ = (this.bitField0_ & ~0x00000080);
         this.width_ = 0;
         this.onChanged();
         return this;
      }

      private Object checksum_ = "";

      @Override
      public String getChecksum() {
         final Object ref = this.checksum_;
         if (!(ref instanceof String)) {
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            this.checksum_ = s;
            return s;
         } else {
            return (String) ref;
         }
      }

      @Override
      public ByteString getChecksumBytes() {
         final Object ref = this.checksum_;
         if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.checksum_ = b;
            return b;
         } else {
            return (ByteString) ref;
         }
      }

      public Builder setChecksum(final String value) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.checksum_ = value;
         this.bitField0_ |= 0x00000100;
         this.onChanged();
         return this;
      }

      public Builder clearChecksum() {
         // Restores the default instance's empty checksum and drops bit 0x100.
         this.checksum_ = getDefaultInstance().getChecksum();
         this.bitField0_ = (this.bitField0_ & ~0x00000100);
         this.onChanged();
         return this;
      }

      public Builder setChecksumBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         }
         // Same UTF-8 check as setImageIdBytes before storing the bytes under bit 0x100.
         checkByteStringIsUtf8(value);
         this.checksum_ = value;
         this.bitField0_ |= 0x00000100;
         this.onChanged();
         return this;
      }

      private GameLocalization gameLocalization_;
      private SingleFieldBuilder<GameLocalization, GameLocalization.Builder, GameLocalizationOrBuilder> gameLocalizationBuilder_;

      @Override
      public boolean hasGameLocalization() {
         return ((this.bitField0_ & 0x00000200) != 0);
      }

      @Override
      public GameLocalization getGameLocalization() {
         if (this.gameLocalizationBuilder_ == null) {
            return this.gameLocalization_ == null ? GameLocalization.getDefaultInstance() : this.gameLocalization_;
         } else {
            return this.gameLocalizationBuilder_.getMessage();
         }
      }

      /**
       * Mirrors setGame, using builder bit 0x200, which buildPartial0 maps to the message's second
       * presence bit.
       */
      public Builder setGameLocalization(final GameLocalization value) {
         if (this.gameLocalizationBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }
            this.gameLocalization_ = value;
         } else {
            this.gameLocalizationBuilder_.setMessage(value);
         }
         this.bitField0_ |= 0x00000200;
         this.onChanged();
         return this;
      }

      public Builder setGameLocalization(final GameLocalization.Builder builderForValue) {
         if (this.gameLocalizationBuilder_ == null) {
            this.gameLocalization_ = builderForValue.build();
         } else {
            this.gameLocalizationBuilder_.setMessage(builderForValue.build());
         }
         this.bitField0_ |= 0x00000200;
         this.onChanged();
         return this;
      }

      /**
       * Same rule as mergeGame: merges field by field only over a present, non-default value, and
       * otherwise replaces it.
       */
      public Builder mergeGameLocalization(final GameLocalization value) {
         if (this.gameLocalizationBuilder_ == null) {
            if (((this.bitField0_ & 0x00000200) != 0)
                  && this.gameLocalization_ != null
                  && this.gameLocalization_ != GameLocalization.getDefaultInstance()) {
               this.getGameLocalizationBuilder().mergeFrom(value);
            } else {
               this.gameLocalization_ = value;
            }
         } else {
            this.gameLocalizationBuilder_.mergeFrom(value);
         }
         if (this.gameLocalization_ != null) {
            this.bitField0_ |= 0x00000200;
            this.onChanged();
         }
         return this;
      }

      public Builder clearGameLocalization() {
         this.bitField0_ = (this.bitField0_ & ~0x00000200);
         this.gameLocalization_ = null;
         if (this.gameLocalizationBuilder_ != null) {
            this.gameLocalizationBuilder_.dispose();
            this.gameLocalizationBuilder_ = null;
         }
         this.onChanged();
         return this;
      }

      /**
       * Marks the field present before handing out the nested builder, as getGameBuilder does.
       */
      public GameLocalization.Builder getGameLocalizationBuilder() {
         this.bitField0_ |= 0x00000200;
         this.onChanged();
         return this.getGameLocalizationFieldBuilder().getBuilder();
      }

      @Override
      public GameLocalizationOrBuilder getGameLocalizationOrBuilder() {
         if (this.gameLocalizationBuilder_ != null) {
            return this.gameLocalizationBuilder_.getMessageOrBuilder();
         } else {
            return this.gameLocalization_ == null
                  ? GameLocalization.getDefaultInstance()
                  : this.gameLocalization_;
         }
      }

      /**
       * Same one-way switch as getGameFieldBuilder: seeds the field builder from the current value
       * and nulls gameLocalization_.
       */
      private SingleFieldBuilder<GameLocalization, GameLocalization.Builder, GameLocalizationOrBuilder> getGameLocalizationFieldBuilder() {
         if (this.gameLocalizationBuilder_ == null) {
            this.gameLocalizationBuilder_ = new SingleFieldBuilder<>(
                  this.getGameLocalization(),
                  this.getParentForChildren(),
                  this.isClean());
            this.gameLocalization_ = null;
         }
         return this.gameLocalizationBuilder_;
      }

   }

   private static final long serialVersionUID = 0L;
   static {
      // Checks at class load that the protobuf runtime accepts this message code. A mismatch fails
      // class initialization before DEFAULT_INSTANCE or PARSER exist.
      RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 27,
            /* patch= */ 2,
            /* suffix= */ "",
            Cover.class.getName());
   }

   /**
    * Shared empty message. newBuilder and the shortcut in toBuilder need it, and it is assigned
    * before PARSER because static initializers run in textual order.
    */
   private static final Cover DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new Cover();
   }

   public static Cover getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Initialized after DEFAULT_INSTANCE, which parsePartialFrom needs through newBuilder.
    */
   private static final Parser<Cover> PARSER = new AbstractParser<>() {
      @Override
      public Cover parsePartialFrom(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         // Parses into a fresh builder and returns buildPartial without the initialization check.
         // Example: input cut off after the id field raises InvalidProtocolBufferException whose
         // unfinished message has only id set.
         final Builder builder = newBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (final InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (final UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (final IOException e) {
            // The three caught kinds all leave as InvalidProtocolBufferException, each carrying
            // the fields read so far.
            throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
         }
         return builder.buildPartial();
      }
   };

   /**
    * The same PARSER instance is returned here and by getParserForType.
    */
   public static Parser<Cover> parser() {
      return PARSER;
   }

   @Override
   public Parser<Cover> getParserForType() {
      return PARSER;
   }

   @Override
   public Cover getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

}
