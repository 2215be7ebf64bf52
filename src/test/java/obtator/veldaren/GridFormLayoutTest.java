package obtator.veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * A form of two columns: columns as wide as their widest cell, rows as high as their highest,
 * gaps between them, and with fill width the last column takes the rest of the width.
 */
class GridFormLayoutTest {
    private static JLabel cell(int w, int h) {
        JLabel l = new JLabel();
        l.setPreferredSize(new Dimension(w, h));
        return l;
    }

    @Test
    void laysOutRowsAndColumns() {
        GridFormLayout layout = new GridFormLayout(2, 10, 5);
        JPanel form = new JPanel(layout);
        JLabel a = cell(40, 20), b = cell(100, 10), c = cell(60, 15), d = cell(80, 30), e = cell(30, 12);
        form.add(a);
        form.add(b);
        form.add(c);
        form.add(d);
        form.add(e);
        // widths 60 and 100 plus a gap; heights 20, 30 and 12 plus two gaps
        assertEquals(new Dimension(170, 72), layout.preferredLayoutSize(form));

        form.setSize(300, 100);
        layout.layoutContainer(form);
        assertEquals(new Rectangle(0, 0, 60, 20), a.getBounds());
        assertEquals(new Rectangle(70, 25, 100, 30), d.getBounds());
        assertEquals(new Rectangle(0, 60, 60, 12), e.getBounds());

        layout.setFillWidth();
        layout.layoutContainer(form);
        assertEquals(new Rectangle(70, 0, 230, 20), b.getBounds());
    }
}
