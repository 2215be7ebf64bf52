/*
 * Shows nine fixed colour swatches in a left-aligned row. Clicking one passes its colour to the
 * panel's own Selector, which records it and tells each listener added there. Callers reach that
 * Selector through selector() to add listeners.
 */
package feature.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of colour swatches; a click selects the swatch's colour in the panel's selector.
 */
public class SelectorPanel extends JPanel {
    /**
     * The swatches appear in this order, and each colour added here adds one button.
     */
    private static final Color[] COLORS = {
        Color.BLACK, Color.DARK_GRAY, Color.BLUE, Color.CYAN, Color.GREEN,
        Color.ORANGE, Color.RED, Color.MAGENTA, Color.WHITE
    };

    private final Selector selector = new Selector();

    public SelectorPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        for (int i = 0; i < COLORS.length; i++) {
            final Color color = COLORS[i];
            JButton swatch = new JButton();
            swatch.setBackground(color);
            swatch.setPreferredSize(new Dimension(16, 16));
            swatch.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Every listener on the selector then gets this colour as its value, together
                    // with the key it was added under.
                    selector.select(color);
                }
            });
            add(swatch);
        }
    }

    public Selector selector() {
        return selector;
    }
}
