package trader.common;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;

import trader.common.tag.TagConstants;

/**
 * Title button that closes its window the way the window's own close box does.
 */
public class CloseItem extends JButton {
    private final Window window;

    public CloseItem(Window window) {
        super(IconRegistry.CLOSE.getIcon());
        this.window = window;
        setToolTipText(TagConstants.CLOSE.getText());
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
    }

    public Window getWindow() {
        return window;
    }

    /** Sends the window a closing event, so its close operation and listeners decide. */
    public void close() {
        if (window != null) {
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
    }
}
