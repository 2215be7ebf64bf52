package obtator.teltelio;

/**
 * A message of the market data authentication: a 4-byte class id, most significant byte first,
 * then the payload.
 */
public class MdMessage {
    private final int classId;
    private final byte[] payload;

    public MdMessage(int classId, byte[] payload) {
        this.classId = classId;
        this.payload = payload;
    }

    public static int getClassId(byte[] header) {
        return LengthCodec.decode(header);
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[4 + payload.length];
        System.arraycopy(LengthCodec.encode(classId), 0, bytes, 0, 4);
        System.arraycopy(payload, 0, bytes, 4, payload.length);
        return bytes;
    }
}
