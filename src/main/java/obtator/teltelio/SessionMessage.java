package obtator.teltelio;

/**
 * The session the server opened (class 1693): its id as text after the header.
 */
public class SessionMessage {
    private String sessionId;

    public void setData(int length, byte[] data, int offset) {
        sessionId = length > offset ? new String(data, offset, length - offset).trim() : null;
    }

    public boolean isValid() {
        return sessionId != null && sessionId.length() > 0;
    }
}
