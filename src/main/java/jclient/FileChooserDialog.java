package jclient;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

/** The OK of a file dialog is enabled while a file name is typed (DocumentChangeListener follows the field). */
public class FileChooserDialog {
    private final JTextComponent fileField;
    private final JButton okButton;

    public FileChooserDialog(JTextComponent fileField, JButton okButton) {
        this.fileField = fileField;
        this.okButton = okButton;
        fileField.getDocument().addDocumentListener(new DocumentChangeListener(this));
        updateOkButton();
    }

    void updateOkButton() {
        okButton.setEnabled(fileField.getText().trim().length() > 0);
    }
}
