package feature.configure.data_holders;

/**
 * Told by the session log-off timer what to show while the log-off time approaches.
 */
public interface SessionListener {
    /** The log-off time changed. */
    void refresh();

    void setMessage(String message);

    void showFrame();

    void bringToFront();
}
