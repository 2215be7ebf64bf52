package jclient;

/** Runs after the description window is resized: repaints its title panel. */
public class SizeChangeTask implements Runnable {
    private final DescriptionFrame frame;

    public SizeChangeTask(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void run() {
        DescriptionFrame.updateRootPaneUiOf(frame);
    }
}
