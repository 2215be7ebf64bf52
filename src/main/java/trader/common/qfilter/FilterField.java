/*
 * Puts a text field in a panel and, on every change to its document, builds one FilterEvent with
 * the trimmed text and hands it to each registered listener. Listeners of two interfaces share one
 * list, and the interface used is chosen by type when the event fires.
 */
package trader.common.qfilter;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field whose text filters a table; every edit tells the listeners.
 */
public class FilterField extends JPanel {
    private final JTextField field;
    /**
     * Holds FilterListener and FilterChangeListener objects together, in the order they were
     * added.
     */
    private final ArrayList listeners = new ArrayList();

    /** The hint shows as the field's tooltip. */
    public FilterField(JTextField field, String hint) {
        super(new BorderLayout());
        this.field = field;
        field.setToolTipText(hint);
        add(field, BorderLayout.CENTER);
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                fireChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                fireChanged();
            }

            // Attribute changes fire too, so a listener can get an event whose text did not
            // change.
            public void changedUpdate(DocumentEvent e) {
                fireChanged();
            }
        });
    }

    public JTextField getField() {
        return field;
    }

    public String getText() {
        return field.getText();
    }

    /** The text to filter by, without surrounding blanks. */
    public String getFilterText() {
        // A text of only blanks gives an empty string.
        return field.getText().trim();
    }

    public void addFilterListener(FilterListener listener) {
        listeners.add(listener);
    }

    public void addListener(FilterChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first equal entry, so a listener added twice is still heard once after one
     * removal.
     */
    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    private void fireChanged() {
        FilterEvent event = new FilterEvent(getFilterText());
        // A copy is iterated, so a listener may add or remove listeners while it is called.
        Object[] list = listeners.toArray();
        for (int i = 0; i < list.length; i++) {
            if (list[i] instanceof FilterListener)
                ((FilterListener) list[i]).filterChanged(event);
            else
                ((FilterChangeListener) list[i]).filterChanged(event);
        }
    }
}
