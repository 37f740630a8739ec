/*
 * Holds a protobuf-lite message with three repeated message fields and two optional singular ones,
 * plus extensions and preserved unknown bytes. The streaming constructor, reached through PARSER,
 * decodes wire tags into the fields; getSerializedSize and writeTo emit them in field-number order
 * 3, 4, 5, 30, 32 before extensions and unknown bytes. The nested Builder accumulates values
 * through mergeFrom, sharing immutable lists until it must append, and buildPartial hands its
 * lists and presence bits to a new message. Size and initialization results are memoized on the
 * message and are not recomputed later.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RecordSet extends GeneratedMessageLite.ExtendableMessage<RecordSet> implements MessageLiteOrBuilder {
    /**
     * Each parse runs the streaming constructor; a failure surfaces as
     * InvalidProtocolBufferException carrying the partly filled message.
     */
    public static Parser<RecordSet> PARSER = new AbstractParser() {
        @Override
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RecordSet(input, extensionRegistry, null);
        }
    };
    /**
     * Shared empty message built by the no-argument constructor; Builder.mergeFrom returns early
     * when given this exact instance.
     */
    public static final RecordSet DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 means header was set, 2 means footer was set; only these two singular
     * fields are tracked here.
     */
    public int bitField0;
    /**
     * -1 means not yet checked, 0 means some checked part is incomplete, 1 means the check passed.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that the cached byte count is returned
     * unchanged.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields this class does not recognize, kept so writeTo can emit them again.
     */
    public final ByteString unknownFields;
    public List<Item> items;
    public List<Note> notes;
    public List<Tag> tags;
    public Header header;
    public Footer footer;

    static {
        // The no-argument constructor leaves the list and message fields null, so initFields must
        // run before the default instance is used.
        RecordSet messages = new RecordSet();
        DEFAULT_INSTANCE = messages;
        messages.initFields();
    }

    /**
     * Used by Builder.buildPartial, which assigns the field values and presence bits after this
     * constructor returns.
     */
    public RecordSet(GeneratedMessageLite.ExtendableBuilder<RecordSet, ?> extendableBuilder, AccessMarker marker) {
        super(extendableBuilder);
        this.unknownFields = extendableBuilder.unknownFields;
    }

    public RecordSet() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Reads tags until 0 (end of input) or until parseUnknownField says to stop. Each tag is the
     * field number shifted left three bits plus wire type 2 for length-delimited data: 26 is field
     * 3, 34 field 4, 42 field 5, 242 field 30 and 258 field 32.
     */
    public RecordSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AccessMarker marker) throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
        // Unrecognized fields are re-encoded into this buffer and become unknownFields in the
        // finally block, even when parsing fails.
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        // Bits 1, 2 and 4 record which repeated lists have been replaced by a fresh ArrayList, so
        // each list is created at most once and frozen at the end.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 26) {
                    // The empty list set by initFields is immutable, so the first items element
                    // swaps in a growable list.
                    if ((mutable_bitField0_ & 1) != 1) {
                        this.items = new ArrayList<>();
                        mutable_bitField0_ |= 1;
                    }
                    this.items.add(input.readMessage(Item.PARSER, extensionRegistry));
                } else if (tag == 34) {
                    if ((mutable_bitField0_ & 2) != 2) {
                        this.notes = new ArrayList<>();
                        mutable_bitField0_ |= 2;
                    }
                    this.notes.add(input.readMessage(Note.PARSER, extensionRegistry));
                } else if (tag == 42) {
                    if ((mutable_bitField0_ & 4) != 4) {
                        this.tags = new ArrayList<>();
                        mutable_bitField0_ |= 4;
                    }
                    this.tags.add(input.readMessage(Tag.PARSER, extensionRegistry));
                } else if (tag == 242) {
                    // If a header was already read, the new one is merged field by field into it
                    // instead of replacing it.
                    Header.Builder headerBuilder = null;
                    if ((this.bitField0 & 1) == 1) {
                        Header header = this.header;
                        Objects.requireNonNull(header);
                        headerBuilder = Header.newBuilder(header);
                    }
                    Header header2 = input.readMessage(Header.PARSER, extensionRegistry);
                    this.header = header2;
                    if (headerBuilder != null) {
                        headerBuilder.mergeFrom(header2);
                        this.header = headerBuilder.buildPartial();
                    }
                    this.bitField0 |= 1;
                } else if (tag == 258) {
                    // Footer follows the same merge-on-repeat rule as header, tracked by presence
                    // bit 2.
                    Footer.Builder footerBuilder = null;
                    if ((this.bitField0 & 2) == 2) {
                        Footer footer = this.footer;
                        Objects.requireNonNull(footer);
                        footerBuilder = Footer.newBuilder(footer);
                    }
                    Footer footer2 = input.readMessage(Footer.PARSER, extensionRegistry);
                    this.footer = footer2;
                    if (footerBuilder != null) {
                        footerBuilder.mergeFrom(footer2);
                        this.footer = footerBuilder.buildPartial();
                    }
                    this.bitField0 |= 2;
                } else if (!parseUnknownField(input, codedOutputStream, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message rides on the exception so callers such as
            // Builder.mergeFromStream can still merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            // Other I/O failures are rewrapped so callers only see InvalidProtocolBufferException.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
            exception.unfinishedMessage = this;
            throw exception;
        } finally {
            // Runs on success and failure alike: lists built during parsing become unmodifiable
            // before the message is returned or attached to an exception.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.notes = Collections.unmodifiableList(this.notes);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.tags = Collections.unmodifiableList(this.tags);
            }
            try {
                codedOutputStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            // Extensions are frozen after reading as well.
            this.extensions.makeImmutable();
        }
    }

    public final void initFields() {
        // Empty immutable lists and default sub-messages stand for absent values, so readers see
        // empty values instead of null.
        this.items = Collections.emptyList();
        this.notes = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.header = Header.DEFAULT_INSTANCE;
        this.footer = Footer.DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call; later changes to the fields would not be reflected.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Each element counts its tag, length prefix and body; with 2 items and 1 note, three
            // message sizes are summed before the optional fields.
            size2 += CodedOutputStream.computeMessageSize(3, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.notes.size(); i2++) {
            size2 += CodedOutputStream.computeMessageSize(4, this.notes.get(i2));
        }
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            size2 += CodedOutputStream.computeMessageSize(5, this.tags.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            size2 += CodedOutputStream.computeMessageSize(30, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            size2 += CodedOutputStream.computeMessageSize(32, this.footer);
        }
        // Extensions and preserved unknown bytes are added last, matching what writeTo emits.
        int protobufVersionUID = size2 + extensionsSerializedSize() + this.unknownFields.size();
        this.memoizedSerializedSize = protobufVersionUID;
        return protobufVersionUID;
    }

    @Override
    public void writeTo(CodedOutputStream stream) {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written.
        getSerializedSize();
        GeneratedMessageLite.ExtendableMessage.ExtensionWriter extensionWriter = newExtensionWriter();
        for (int i = 0; i < this.items.size(); i++) {
            stream.writeMessage(3, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.notes.size(); i2++) {
            stream.writeMessage(4, this.notes.get(i2));
        }
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            stream.writeMessage(5, this.tags.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            stream.writeMessage(30, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            stream.writeMessage(32, this.footer);
        }
        // Writes registered extensions with field numbers below 200 after the regular fields, then
        // the preserved unknown bytes.
        extensionWriter.writeUntil(200, stream);
        stream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when set; otherwise checks each element of the three lists,
        // the header when present, and the extensions, caching 0 at the first failure and 1 if
        // every check passes.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < this.notes.size(); i2++) {
            if (!this.notes.get(i2).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            if (!this.tags.get(i3).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if ((this.bitField0 & 1) == 1 && !this.header.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!extensionsInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        // Copies this message into a new builder through mergeFrom, so its lists are shared until
        // the builder appends.
        Builder newBuilder = new Builder();
        newBuilder.mergeFrom(this);
        return newBuilder;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of RecordSet. bitField0 bits 1, 2 and 4 mean items, notes and tags are a
     * private ArrayList this builder may append to; bits 8 and 16 mean header and footer were set.
     */
    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<RecordSet, Builder> implements MessageLiteOrBuilder {
        public int bitField0;
        public Header header = Header.DEFAULT_INSTANCE;
        public Footer footer = Footer.DEFAULT_INSTANCE;
        public List<Item> items = Collections.emptyList();
        public List<Note> notes = Collections.emptyList();
        public List<Tag> tags = Collections.emptyList();

        @Override
        public AbstractMessageLite.Builder mergeFromCodedInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(codedInputStream, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(codedInputStream, extensionRegistry);
            return this;
        }

        /**
         * Parses a complete message and merges it; if parsing fails, the finally block still
         * merges the partial message attached to the exception before it propagates.
         */
        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            RecordSet parsedMessage = null;
            try {
                parsedMessage = RecordSet.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RecordSet) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Appends the other message's repeated elements, merges its set singular fields, and
         * concatenates extensions and unknown bytes.
         */
        public Builder mergeFrom(RecordSet other) {
            if (other == RecordSet.DEFAULT_INSTANCE) {
                return this;
            }
            if (!other.items.isEmpty()) {
                // An empty list here is replaced by the other's list outright and the owned bit
                // cleared, since that list must not be modified. Example: empty items merged with
                // [a, b] shares that list; a later merge of [c] copies it into a new ArrayList,
                // sets bit 1 and appends c.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(other.items);
                }
            }
            if (!other.notes.isEmpty()) {
                if (this.notes.isEmpty()) {
                    this.notes = other.notes;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.notes = new ArrayList<>(this.notes);
                        this.bitField0 |= 2;
                    }
                    this.notes.addAll(other.notes);
                }
            }
            if (!other.tags.isEmpty()) {
                if (this.tags.isEmpty()) {
                    this.tags = other.tags;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.tags = new ArrayList<>(this.tags);
                        this.bitField0 |= 4;
                    }
                    this.tags.addAll(other.tags);
                }
            }
            if ((other.bitField0 & 1) == 1) {
                Header header2 = other.header;
                // Only a header already set and different from the default is merged field by
                // field; otherwise the incoming header is taken as is.
                if ((this.bitField0 & 8) == 8 && this.header != Header.DEFAULT_INSTANCE) {
                    Header.Builder headerBuilder = Header.newBuilder(this.header);
                    headerBuilder.mergeFrom(header2);
                    this.header = headerBuilder.buildPartial();
                } else {
                    this.header = header2;
                }
                this.bitField0 |= 8;
            }
            if ((other.bitField0 & 2) == 2) {
                Footer footer2 = other.footer;
                // Footer uses the same rule, tracked by bit 16.
                if ((this.bitField0 & 16) == 16 && this.footer != Footer.DEFAULT_INSTANCE) {
                    Footer.Builder footerBuilder = Footer.newBuilder(this.footer);
                    footerBuilder.mergeFrom(footer2);
                    this.footer = footerBuilder.buildPartial();
                } else {
                    this.footer = footer2;
                }
                this.bitField0 |= 16;
            }
            mergeExtensionFields(other);
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public MessageLite build() {
            RecordSet buildPartial = buildPartial();
            // build rejects a message that fails isInitialized by throwing
            // UninitializedMessageException; buildPartial skips the check.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw new UninitializedMessageException();
        }

        /**
         * Lists are frozen and their owned bits cleared before being handed over, so a later
         * mergeFrom copies them instead of changing the built message. Builder bits 8 and 16
         * become message bits 1 and 2: builder bitField0 25 (items owned, header and footer set)
         * leaves 24 here and gives the message 3.
         */
        public RecordSet buildPartial() {
            RecordSet result = new RecordSet(this, null);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.items = this.items;
            if ((this.bitField0 & 2) == 2) {
                this.notes = Collections.unmodifiableList(this.notes);
                this.bitField0 &= -3;
            }
            result.notes = this.notes;
            if ((this.bitField0 & 4) == 4) {
                this.tags = Collections.unmodifiableList(this.tags);
                this.bitField0 &= -5;
            }
            result.tags = this.tags;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ = 0 | 1;
            }
            result.header = this.header;
            if ((from_bitField0_ & 16) == 16) {
                to_bitField0_ |= 2;
            }
            result.footer = this.footer;
            result.bitField0 = to_bitField0_;
            return result;
        }

        @Override
        public Object clone() {
            // Copies via buildPartial, which also freezes this builder's lists, so both builders
            // share them until either one appends and copies.
            Builder newBuilder = new Builder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFromMessage(GeneratedMessageLite message) {
            mergeFrom((RecordSet) message);
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder cloneBuilder() {
            Builder newBuilder = new Builder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }
    }
}
