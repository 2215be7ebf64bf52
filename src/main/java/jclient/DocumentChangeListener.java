/*
 * Keeps a file chooser dialog's OK button in step with a text document. Inserts, removals and
 * attribute changes all call updateOkButton on the owning dialog, so its state is rechecked after
 * every edit.
 */
package jclient;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final FileChooserDialog owner;
    
    DocumentChangeListener( FileChooserDialog owner) {
        this.owner = owner;
    }
    
    public void insertUpdate(DocumentEvent e) {
        owner.updateOkButton();
    }
    
    public void removeUpdate(DocumentEvent e) {
        owner.updateOkButton();
    }
    
    public void changedUpdate(DocumentEvent e) {
        owner.updateOkButton();
    }

}
