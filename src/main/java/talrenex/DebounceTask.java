package talrenex;

/** Run once a burst of execution refreshes has settled: sets the filter strip up again. */
class DebounceTask implements Runnable {
    final ExecFilterPanel panel;

    DebounceTask(ExecFilterPanel panel) {
        this.panel = panel;
    }

    public void run() {
        ExecFilterPanel.doInit(panel);
    }
}
