package trader.common.data;

/**
 * A query callback that hears just before its query is sent.
 */
public interface SendAwareCallback {
    void beforeSend();
}
