package nia.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Model Navigator's Ctrl+Alt+T key. Nothing in the code tells what the queue test runs, so
 * the key is bound to the frame and does nothing yet.
 */
public class QueueTestAction extends AbstractAction {
    public QueueTestAction(OptionModelEditorFrame frame) {
        super("QUEUE_TEST");
    }

    public void actionPerformed(ActionEvent e) {
    }
}
