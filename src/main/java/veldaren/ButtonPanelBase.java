package veldaren;

import javax.swing.JPanel;

/** A panel of buttons. */
public class ButtonPanelBase extends JPanel {
    public ButtonPanelBase(Object[] layoutSettings) {
    }
}
