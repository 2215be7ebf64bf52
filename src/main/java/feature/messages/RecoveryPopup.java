package feature.messages;

/**
 * Offers the settings files to recover from when the current one cannot be loaded.
 */
public class RecoveryPopup extends ResizablePopup {
    public RecoveryPopup(int id) {
        super(id);
    }
}
