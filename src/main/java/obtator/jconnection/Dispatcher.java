package obtator.jconnection;

/**
 * Takes what a service connection reads: its FIX messages, its authentication frames and its
 * market data.
 */
public abstract class Dispatcher extends ConnectionClient {
    public abstract void handleMessage(String str, byte[] message, int length);

    /** A binary frame: its header (5 bytes) starts at pos, fullLength bytes of payload follow. */
    public abstract void handleBinary(byte[] buf, int pos, int fullLength);

    /** Takes market data: one message after the other, until none is left. */
    public void handleData(byte[] data) {
        while (data != null && data.length > 0) {
            data = handleIncoming(data);
        }
    }

    /** Takes the first message of the data; returns the rest, null when none is left. */
    protected abstract byte[] handleIncoming(byte[] data);
}
