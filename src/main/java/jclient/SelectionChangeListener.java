package jclient;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Tells the provider's listeners the new selections when a page table's selection changes. */
public class SelectionChangeListener implements ListSelectionListener {
    private final SelectionProvider provider;

    public SelectionChangeListener(SelectionProvider provider) {
        this.provider = provider;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting())
            provider.notifyListeners();
    }
}
