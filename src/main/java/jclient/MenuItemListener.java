/*
 * An action listener that copies the frame's shown text to the system clipboard.
 */
package jclient;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The description window's copy item: puts the shown description on the clipboard. */
public class MenuItemListener implements ActionListener {
    private final DescriptionFrame frame;

    public MenuItemListener(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The text is read when the item fires, so the copy holds whatever the frame shows at that
        // moment.
        StringSelection text = new StringSelection(DescriptionFrame.contentOf(frame).getText());
        // The same StringSelection serves as contents and owner, so no other object is told when
        // the clipboard is taken over.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
    }
}
