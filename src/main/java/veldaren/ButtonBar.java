package veldaren;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A row of dialog buttons: build puts them on the right and gives the buttons one width.
 */
public class ButtonBar extends JPanel {
    private final int gap;

    public ButtonBar() {
        this(new ButtonSpacing(0));
    }

    public ButtonBar(ButtonSpacing spacing) {
        this.gap = spacing.getGap();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    /**
     * Lines the buttons up on the right, each as wide as the widest.
     */
    public void build() {
        int width = 0;
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton)
                width = Math.max(width, children[i].getPreferredSize().width);
        }
        removeAll();
        add(Box.createHorizontalGlue());
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton) {
                Dimension d = new Dimension(width, children[i].getPreferredSize().height);
                ((AbstractButton) children[i]).setPreferredSize(d);
                ((AbstractButton) children[i]).setMaximumSize(d);
            }
            if (i > 0 && gap > 0)
                add(Box.createHorizontalStrut(gap));
            add(children[i]);
        }
        revalidate();
    }
}
