package jfix;

import java.nio.charset.StandardCharsets;

/** A message received from the server: its text, its fields by tag and its raw bytes. */
public class FuseEvent {
    private final String rawText;
    private final byte[] payload;
    private final FixReader tags;

    public FuseEvent(String rawText) {
        this(rawText, null);
    }

    public FuseEvent(String rawText, byte[] payload) {
        this.rawText = rawText == null ? "" : rawText;
        this.payload = payload;
        this.tags = FixReader.parse(this.rawText);
    }

    public String getRawText() {
        return rawText;
    }

    /** The bytes the message came in; the text's bytes when none were given. */
    public byte[] getPayload() {
        return payload != null ? payload : rawText.getBytes(StandardCharsets.ISO_8859_1);
    }

    public FixReader getTags() {
        return tags;
    }

    public FixReader c() {
        return tags;
    }

    public String getValue(int tag) {
        return tags.get(tag);
    }

    public String getField(int tag) {
        return tags.get(tag);
    }

    public String getString(int tag) {
        return tags.get(tag);
    }

    public int getInt(int tag) {
        return tags.getInt(tag);
    }

    public int getIntField(int tag) {
        return tags.getInt(tag);
    }

    /** The event's FIX message: the event itself. */
    public FuseEvent fixMessage() {
        return this;
    }

    /** The message's text as received. */
    public String text() {
        return getRawText();
    }
}
