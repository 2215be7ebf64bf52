/*
 * Forwards every Swing change event to the summary panel, which then recomputes its summaries; the
 * event's contents are not read.
 */
package jalrotor.summary;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SummaryChangeListener implements ChangeListener {
    final SummaryPanel layout;
    SummaryChangeListener(SummaryPanel layout) { this.layout = layout; }
    public void stateChanged(ChangeEvent e) {
        layout.updateSummaries();
    }
}
