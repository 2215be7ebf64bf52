package veldaren;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A line of components from the left; text among the items is shown as a label.
 */
public class LinePanel extends JPanel {
    public LinePanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        setOpaque(false);
    }

    public LinePanel(Object[] items) {
        this();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof Component)
                add((Component) items[i]);
            else if (items[i] != null)
                addText(items[i].toString());
        }
    }

    public void addText(String text) {
        add(new JLabel(text));
    }
}
