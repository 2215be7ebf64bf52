/*
 * Sends every change to a Swing text document, whether an insert, a removal or an attribute
 * change, to the owning company selector dialog's text-changed handler, without looking at the
 * event details.
 */
package feature.company.fundamentals.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 文档改变事件监听器
 */
class DocumentUpdateListener
    implements DocumentListener
{
    final CompanySelectorDialog dialog;

    /**
     * Attribute changes are handled like edits, so the dialog handles its text again even when no
     * characters changed.
     */
    public void changedUpdate(DocumentEvent e)
    {
        CompanySelectorDialog.handleTextChanged(dialog);
    }

    public void insertUpdate(DocumentEvent e)
    {
        CompanySelectorDialog.handleTextChanged(dialog);
    }

    public void removeUpdate(DocumentEvent e)
    {
        CompanySelectorDialog.handleTextChanged(dialog);
    }

    DocumentUpdateListener(CompanySelectorDialog companySelectorDialog)
    {
        super();
        dialog = companySelectorDialog;
    }
}
