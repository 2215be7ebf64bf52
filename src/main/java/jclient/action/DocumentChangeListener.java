/*
 * Keeps ExportDialog's state in step with its text document: inserts, removals and attribute
 * changes each trigger the same updateState call.
 */
package jclient.action;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener { 
    final ExportDialog owner;

    DocumentChangeListener(ExportDialog dialog) {
        super();
        owner = dialog;
    }

    public void changedUpdate(DocumentEvent event) {
        owner.updateState();
    }

    public void insertUpdate(DocumentEvent event) {
        owner.updateState();
    }

    public void removeUpdate(DocumentEvent event) {
        owner.updateState();
    }
}
