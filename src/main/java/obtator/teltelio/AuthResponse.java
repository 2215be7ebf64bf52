package obtator.teltelio;

/**
 * The client's answer to one step of the server's challenge: "1;522;kind;user;answer", where kind
 * names the step and answer is the proof of the password for the challenge, if any.
 */
public abstract class AuthResponse {
    private final int version;
    private final String userName;
    private String answer = "";

    protected AuthResponse(int version, String userName) {
        this.version = version;
        this.userName = userName;
    }

    /**
     * Which step this answers; the server reads it back.
     */
    protected abstract String getKind();

    public void setAnswer(String answer) {
        this.answer = answer != null ? answer : "";
    }

    public byte[] getBytes() {
        String text = LengthCodec.HEADER + version + ";" + AuthDispatcher.MSG_522 + ";" + getKind() + ";" + userName + ";" + answer;
        byte[] bytes = text.getBytes();
        byte[] length = LengthCodec.encode(bytes.length - LengthCodec.HEADER.length());
        System.arraycopy(length, 0, bytes, 4, length.length);
        return bytes;
    }
}
