package veldaren;

/** Closes a warning dialog once its time is up. */
public class DismissTask implements Runnable {
    private final WarningDialog dialog;

    DismissTask(WarningDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
