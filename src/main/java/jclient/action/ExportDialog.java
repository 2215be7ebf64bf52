/*
 * Builds a modal export dialog with a file field, a browse button, a choice of comma or tab
 * separator, and OK and Cancel buttons. Edits to the file field and changes of separator go to
 * listener classes that hold this dialog, and updateState keeps OK enabled only while the file
 * name is non-empty. Cancel empties the field before disposing, so a caller reading the field
 * afterwards sees an empty name; OK only disposes.
 */
package jclient.action;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import jutils.StringUtils;

/**
 * Asks for the file and the separator of an export. The file name's extension follows the
 * separator (a comma gives ".csv", any other ".txt"); OK is enabled only while a file is named.
 */
public class ExportDialog extends JDialog {
    /**
     * Static, so one value is shared by every export dialog.
     */
    private static String lastDirectory;

    private final JTextField fileField = new JTextField(30);
    /**
     * The items are a comma and a tab; getSeparator returns the selected one as a String.
     */
    private final JComboBox separatorBox = new JComboBox(new String[] { ",", "\t" });
    private final JButton okButton = new JButton(Language.get("OK"));

    public ExportDialog(Frame owner, String title, String file) {
        super(owner, title, true);
        fileField.setText(file);
        fileField.getDocument().addDocumentListener(new DocumentChangeListener(this));
        separatorBox.addItemListener(new FileTypeListener(this));

        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JLabel(Language.get("File")));
        fields.add(fileField);
        fields.add(new JButton(new BrowseFileAction(this, Language.get("Browse"))));
        fields.add(separatorBox);

        JButton cancelButton = new JButton(Language.get("Cancel"));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fileField.setText("");
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Called once here so that OK starts disabled when the initial file name is empty.
        updateState();
        pack();
    }

    void updateState() {
        okButton.setEnabled(StringUtils.isNotEmpty(fileField.getText()));
    }

    public String getSeparator() {
        return (String) separatorBox.getSelectedItem();
    }

    static JTextField getFileField(ExportDialog dialog) {
        return dialog.fileField;
    }

    static void setLastDirectory(String directory) {
        lastDirectory = directory;
    }

    /** The path with the separator's extension added when it has none. */
    static String adjustPath(ExportDialog dialog, String path) {
        // Takes the text after the last platform separator, or the whole path when there is none,
        // since lastIndexOf gives -1. For example, a path ending in report gains .csv with a comma
        // or .txt with a tab, while report.txt is returned as it is.
        String name = path.substring(path.lastIndexOf(java.io.File.separatorChar) + 1);
        if (name.indexOf('.') != -1)
            return path;
        return path + (",".equals(dialog.getSeparator()) ? ".csv" : ".txt");
    }
}
