package obtator.veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button driven by its action.
 */
public class BaseButton extends JButton {
    public BaseButton(Action action) {
        super(action);
    }
}
