package veldaren;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

/** A panel of tools, such as buttons; finishLayout gives its buttons one size. */
public class ToolPanel extends ButtonPanel {
    public ToolPanel() {
        setLayout(new FlowLayout(FlowLayout.LEFT));
    }

    public ToolPanel(LayoutManager layout) {
        setLayout(layout);
    }

    public void finishLayout() {
        applyLayout();
    }
}
