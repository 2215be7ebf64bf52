package obtator.teltelio;

/**
 * The answer to a ChallengeMessage: the digest, then the salt the challenge came with.
 */
public class ChallengeResponse {
    private final byte[] digest;
    private final byte[] salt;

    public ChallengeResponse(byte[] digest, byte[] salt) {
        this.digest = digest;
        this.salt = salt;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[digest.length + salt.length];
        System.arraycopy(digest, 0, bytes, 0, digest.length);
        System.arraycopy(salt, 0, bytes, digest.length, salt.length);
        return bytes;
    }
}
