/*
 * Funnels Swing change events, action events and document insert/remove events into a single
 * EditorPanel.applyChanges call for the owner. Each entry point first checks isEnabled, and
 * perform also skips while the owner reports it is adjusting.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import trader.action.EnableableListener;

class DocumentChangeAction extends EnableableListener implements ChangeListener, DocumentListener {


    final EditorPanel owner;

    private DocumentChangeAction(final EditorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!isEnabled())
            return;
        perform(null);
    }

    public void stateChanged(ChangeEvent e) {
        if (!isEnabled())
            return;
        perform(null);
    }

    @Override
    public void perform(ActionEvent e) {
        // Nothing is written back while the owner is adjusting.
        if (owner.isAdjusting())
            return;
        EditorPanel.applyChanges(owner);
    }

    public void insertUpdate(DocumentEvent e) {
        if (!isEnabled())
            return;
        perform(null);
    }

    public void removeUpdate(DocumentEvent e) {
        if (!isEnabled())
            return;
        perform(null);
    }

    /**
     * Attribute-only document changes are ignored; only text insertions and removals trigger an
     * apply.
     */
    public void changedUpdate(DocumentEvent e) {

    }
}
