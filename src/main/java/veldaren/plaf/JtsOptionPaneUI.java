package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/** The option pane look of the program: the basic option pane, whose parts subclasses replace. */
public class JtsOptionPaneUI extends BasicOptionPaneUI {
    public static ComponentUI createUI(JComponent c) {
        return new JtsOptionPaneUI();
    }
}
