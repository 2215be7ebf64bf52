package jclient;

import java.awt.Component;
import javax.swing.text.JTextComponent;

public class CellEditorHost {

    private Component editor;

    /** The cell is edited as text in the given component, which becomes the host's editor. */
    public void installTextEditor(Component c) {
        if (c instanceof JTextComponent) ((JTextComponent) c).setEditable(true);
        this.editor = c;
    }

    /** The cell is shown in the given component (a label) and not edited; it becomes the host's editor. */
    public void installLabel(Component c) {
        if (c instanceof JTextComponent) ((JTextComponent) c).setEditable(false);
        this.editor = c;
    }
}
