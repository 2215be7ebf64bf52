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
}
