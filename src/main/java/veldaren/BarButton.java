package veldaren;

import javax.swing.Action;

/**
 * The main (left) button of a toolbar item; its action runs when it is pressed.
 */
public class BarButton extends ToolBarButton {
    public BarButton(Action action) {
        super(action);
    }
}
