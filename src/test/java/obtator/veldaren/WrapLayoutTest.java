package obtator.veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class WrapLayoutTest {
    private static JLabel cell(int w, int h) {
        JLabel label = new JLabel();
        label.setPreferredSize(new Dimension(w, h));
        return label;
    }

    @Test
    void componentsWrapIntoRowsOfTheColumnCount() {
        JPanel panel = new JPanel(new WrapLayout(2, 3, 4));
        panel.add(cell(10, 5));
        panel.add(cell(20, 7));
        JLabel hidden = cell(50, 50);
        hidden.setVisible(false);
        panel.add(hidden);
        panel.add(cell(15, 6));

        // two rows: cells as wide as the widest (20), rows as tall as their tallest, gaps between
        assertEquals(new Dimension(2 * 20 + 3, 7 + 6 + 4), panel.getPreferredSize());

        // a wider panel keeps the cells at that width (the quote matrix counts its pages by it)
        panel.setSize(103, 100);
        panel.doLayout();
        assertEquals(new Rectangle(0, 0, 20, 7), panel.getComponent(0).getBounds());
        assertEquals(new Rectangle(23, 0, 20, 7), panel.getComponent(1).getBounds());
        assertEquals(new Rectangle(0, 11, 20, 6), panel.getComponent(3).getBounds());
    }
}
