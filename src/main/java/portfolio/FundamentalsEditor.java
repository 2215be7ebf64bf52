/*
 * Places a check box, titled by the caller and initially checked, above the wrapped editor. The
 * package helpers hand out the box and set the editor's enabled state.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** An editor of a portfolio page under a check box, which allows or stops its editing. */
public class FundamentalsEditor extends JPanel {
    private final JCheckBox checkBox;
    private final Component editor;

    public FundamentalsEditor(String title, Component editor) {
        super(new BorderLayout());
        this.editor = editor;
        checkBox = new JCheckBox(title, true);
        checkBox.addActionListener(new CheckBoxActionListener(this));
        add(checkBox, BorderLayout.NORTH);
        add(editor, BorderLayout.CENTER);
    }

    static JCheckBox checkBoxOf(FundamentalsEditor editor) {
        return editor.checkBox;
    }

    /**
     * Only the wrapped editor is enabled or disabled; the check box itself is left as it is.
     */
    static void applyToggle(FundamentalsEditor editor, boolean editable) {
        editor.editor.setEnabled(editable);
    }
}
