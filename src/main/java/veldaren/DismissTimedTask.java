package veldaren;

/** Closes a timed warning dialog once its delay is up. */
public class DismissTimedTask implements Runnable {
    private final WarningDialog dialog;

    DismissTimedTask(WarningDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
