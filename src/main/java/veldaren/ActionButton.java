package veldaren;

import javax.swing.JButton;

/**
 * A button whose pressed look is its own state: it shows pressed while that state is set, and
 * fires only when released after a press made in that state.
 */
public class ActionButton extends JButton {
    private boolean pressedState;

    public ActionButton(String text) {
        super(text);
        setModel(new ActionButtonModel(this, null));
    }

    static boolean isPressedState(ActionButton button) {
        return button.pressedState;
    }
}
