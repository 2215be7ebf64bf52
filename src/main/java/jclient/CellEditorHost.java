package jclient;

import java.awt.Component;
import javax.swing.text.JTextComponent;

public class CellEditorHost {

    /** The cell is edited as text in the given component, which is made editable. */
    public void installTextEditor(Component c) {
        if (c instanceof JTextComponent) ((JTextComponent) c).setEditable(true);
    }

    /** The cell is shown in the given component (a label) and not edited. */
    public void installLabel(Component c) {
        if (c instanceof JTextComponent) ((JTextComponent) c).setEditable(false);
    }
}
