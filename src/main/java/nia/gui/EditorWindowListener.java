package nia.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the Model Navigator's window closes the frame, saving it as not shown.
 */
public class EditorWindowListener extends WindowAdapter {
    final OptionModelEditorFrame frame;

    public EditorWindowListener(OptionModelEditorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        frame.close(false);
    }
}
