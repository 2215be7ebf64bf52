package feature.configure.data_holders;

/**
 * Shows the warning window on the event thread.
 */
class ShowFrameTask implements Runnable {
    final SessionWarningFrame frame;

    ShowFrameTask (final SessionWarningFrame frame) {
        this.frame = frame;
    }

    public void run () {
        frame.setVisible (true);
        frame.toFront ();
    }
}
