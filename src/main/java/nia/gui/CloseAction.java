package nia.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The editor's Close menu item: closes the Model Navigator frame, saving it as not shown.
 */
public class CloseAction extends AbstractAction {
    final OptionModelEditorFrame frame;

    public CloseAction(OptionModelEditorFrame frame, String name) {
        super(name);
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.close(false);
    }
}
