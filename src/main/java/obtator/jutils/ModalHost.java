package obtator.jutils;

/** Holds the callback of the dialog the host shows; the dialog's closing clears it. */
public class ModalHost {
    private DialogCallback callback;

    static void setCallback(ModalHost host, DialogCallback callback) {
        host.callback = callback;
    }
}
