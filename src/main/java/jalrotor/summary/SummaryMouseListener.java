/*
 * Wraps a mouse listener for a summary header and passes every event through unchanged, except
 * that a release is dropped when the header list's selected key has selection type HEADER.
 */
package jalrotor.summary;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class SummaryMouseListener implements MouseListener {

    final MouseListener delegate;
    final SummaryHeader header;

    SummaryMouseListener(SummaryHeader header, MouseListener delegate) {
        this.header = header;
        this.delegate = delegate;
    }

    public void mouseClicked(MouseEvent e) {
        delegate.mouseClicked(e);
    }

    public void mouseEntered(MouseEvent e) {
        delegate.mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        delegate.mouseExited(e);
    }

    public void mousePressed(MouseEvent e) {
        delegate.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e) {
        // The selected list value is cast to SummarySelectionKey and read directly, so a key must
        // be selected when the release arrives.
        if (SummaryPanel.flag || SummarySelectionKey.getSelectionType((SummarySelectionKey) SummaryHeader.getList(header).getSelectedValue()) != SummaryPanel.SelectionType.HEADER) {
            delegate.mouseReleased(e);
        }
    }
}
