package trader.common;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JButton;

import trader.common.tag.TagConstants;

/**
 * The default title button of a window: it runs the action it is given; without one it is only
 * the window's marker in the title bar.
 */
public class DefaultButton extends JButton {
    private final Window window;

    public DefaultButton(Window window, Action action) {
        super(action);
        this.window = window;
        setText(null);
        setIcon(IconRegistry.DEFAULT.getIcon());
        if (action == null) {
            setToolTipText(TagConstants.DEFAULT.getText());
        }
    }

    public Window getWindow() {
        return window;
    }
}
