package trader.common.data;

/**
 * Hears the text messages that come with data.
 */
public interface DataMessageListener {
    void onMessage(String message);
}
