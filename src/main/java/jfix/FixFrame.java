package jfix;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A message framed for the wire: begin string, body length, the body and its checksum. */
public class FixFrame {
    private final byte[] payload;

    public FixFrame(byte[] payload) {
        this.payload = payload;
    }

    /** "8=1", "9=length", the payload, then "10=" and the sum of all bytes before it modulo 256. */
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("8=1" + FixBase.FIELD_SEPARATOR + "9=" + payload.length + FixBase.FIELD_SEPARATOR).getBytes(StandardCharsets.US_ASCII);
        out.write(head, 0, head.length);
        out.write(payload, 0, payload.length);
        int sum = 0;
        for (byte b : out.toByteArray()) {
            sum += b & 0xff;
        }
        byte[] tail = ("10=" + String.format("%03d", sum % 256) + FixBase.FIELD_SEPARATOR).getBytes(StandardCharsets.US_ASCII);
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }
}
