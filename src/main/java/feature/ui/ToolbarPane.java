package feature.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * An element with a row of buttons above it, laid out by the layout that createLayout gives.
 */
public class ToolbarPane extends JPanel {
    public ToolbarPane(JComponent element, UiContext context, JComponent[] buttons) {
        setLayout(createLayout(context));
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                toolbar.add(buttons[i]);
            }
        }
        add(toolbar, BorderLayout.NORTH);
        add(element, BorderLayout.CENTER);
    }

    protected PaneLayout createLayout(UiContext context) {
        return new PaneLayout();
    }
}
