package jalrotor.summary;

import java.awt.event.MouseListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The list of accounts and groups above the summary table. Header entries only label a group of
 * entries, so mouse releases on them are not passed on.
 */
public class SummaryHeader {
    private final JList list = new JList(new DefaultListModel());

    public JList getComponent() {
        return list;
    }

    public void addEntry(SummarySelectionKey key) {
        DefaultListModel model = (DefaultListModel) list.getModel();
        if (!model.contains(key)) {
            model.addElement(key);
        }
    }

    /**
     * The listener gets every mouse event except the release over a selected header entry.
     */
    public void addMouseListener(MouseListener listener) {
        list.addMouseListener(new SummaryMouseListener(this, listener));
    }

    /**
     * Drops the entries and the selection before the summaries are loaded again.
     */
    public void onReset() {
        list.clearSelection();
        ((DefaultListModel) list.getModel()).clear();
    }

    static JList getList(SummaryHeader header) {
        return header.list;
    }
}
