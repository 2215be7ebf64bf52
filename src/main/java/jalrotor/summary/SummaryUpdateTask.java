/*
 * Rebuilds the summary panel, or, while the panel reports a pending state, only clears its
 * updating flag and skips the rebuild.
 */
package jalrotor.summary;

class SummaryUpdateTask implements Runnable {

    final SummaryPanel layout;

    SummaryUpdateTask(SummaryPanel layout) { this.layout = layout; }

    public void run() {
        if (SummaryPanel.flag || SummaryPanel.isPending(layout)) {
            layout.setUpdating(false);
            return;
        }
        layout.rebuild();
    }
}
