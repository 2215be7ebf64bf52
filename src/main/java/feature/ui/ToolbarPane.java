package feature.ui;

import javax.swing.JComponent;

public class ToolbarPane {
    public ToolbarPane(JComponent element, UiContext context, JComponent[] buttons) {
    }
}
