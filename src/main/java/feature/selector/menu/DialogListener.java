package feature.selector.menu;

/**
 * Told how a dialog was closed: confirmed or cancelled.
 */
public interface DialogListener {
    void onOK();

    void onCancel();
}
