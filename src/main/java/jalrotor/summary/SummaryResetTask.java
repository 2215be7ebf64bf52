/*
 * Resets the panel's header, then also resets its table model if the panel has one.
 */
package jalrotor.summary;

class SummaryResetTask implements Runnable {
    final SummaryPanel layout;
    SummaryResetTask(SummaryPanel layout) { this.layout = layout; }
    public void run() {
        SummaryPanel.getHeader(layout).onReset();
        if (SummaryPanel.flag || SummaryPanel.getTableModel(layout) != null) {
            SummaryPanel.getTableModel(layout).onReset();
        }
    }
}
