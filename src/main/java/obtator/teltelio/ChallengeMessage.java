package obtator.teltelio;

/**
 * The server's challenge (class 1691): after the 4-byte class id, a 16-byte nonce, then the salt.
 */
public class ChallengeMessage {
    private static final int CLASS_ID_SIZE = 4;
    private static final int NONCE_SIZE = 16;
    private byte[] nonce;
    private byte[] salt;

    /**
     * False when the data is too short to hold a nonce.
     */
    public boolean parseData(int length, byte[] data, int offset) {
        int start = offset + CLASS_ID_SIZE;
        if (length - start < NONCE_SIZE) {
            return false;
        }
        nonce = new byte[NONCE_SIZE];
        System.arraycopy(data, start, nonce, 0, NONCE_SIZE);
        salt = new byte[length - start - NONCE_SIZE];
        System.arraycopy(data, start + NONCE_SIZE, salt, 0, salt.length);
        return true;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getSalt() {
        return salt;
    }
}
