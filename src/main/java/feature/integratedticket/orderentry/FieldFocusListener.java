/*
 * Notifies the owning order entry panel of field edits. It remembers a text field's text when
 * focus arrives and reports on focus loss only if the text differs, ignoring case. Action events
 * from the selector, the combo box and the chooser's combo box are skipped. Other action events
 * and every change event are reported.
 */
package feature.integratedticket.orderentry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FieldFocusListener implements ActionListener, FocusListener, ChangeListener {

    final OrderEntryPanel owner;
    private String lastText;

    private FieldFocusListener(final OrderEntryPanel owner) {
        this.owner = owner;
        lastText = "";
    }

    public void focusGained(FocusEvent event) {
        // The cast assumes every field this listener is registered on is a JTextField.
        lastText = ((JTextField)event.getComponent()).getText();
    }

    public void focusLost(FocusEvent event) {
        // only notify the owner when the text was changed while the field had focus
        String newString = ((JTextField)event.getComponent()).getText();
        // The comparison ignores case, so changing "aapl" to "AAPL" does not notify the owner.
        if (lastText == null || lastText.equalsIgnoreCase(newString) )
            return;
        owner.onFieldChanged();
        // Cleared after notifying; the next focusGained stores fresh text before any further
        // comparison.
        lastText = "";
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == owner.getSelectorComponent())
            return;
        if (event.getSource() == owner.getComboBox())
            return;
        if (event.getSource() == owner.getChooser().getComboBox())
            return;
        owner.onFieldChanged();
    }

    public void stateChanged(ChangeEvent e) {
        owner.onFieldChanged();
    }
}
