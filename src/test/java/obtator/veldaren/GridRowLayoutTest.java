package obtator.veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Cells fill rows of the column count; with fill width the width left over goes to the weighted
 * columns, or to the last column while none is weighted.
 */
class GridRowLayoutTest {
    private static JPanel panel(GridRowLayout layout, int width) {
        JPanel p = new JPanel(layout);
        int[] widths = { 10, 20, 30, 40, 15, 5 };
        for (int i = 0; i < widths.length; i++) {
            JLabel cell = new JLabel();
            cell.setPreferredSize(new Dimension(widths[i], 10 + i / 3));
            p.add(cell);
        }
        p.setSize(width, 100);
        p.doLayout();
        return p;
    }

    private static int width(JPanel p, int i) {
        Component c = p.getComponent(i);
        return c.getWidth();
    }

    @Test
    void extraWidthFollowsFillAndWeights() {
        // 3 columns: widths 40, 20, 30 (max of each column), rows 10 and 11 high
        JPanel plain = panel(new GridRowLayout(3, false), 200);
        assertEquals(new Dimension(90, 21), plain.getPreferredSize());
        assertEquals(40, width(plain, 0));
        assertEquals(30, width(plain, 5));
        assertEquals(60, plain.getComponent(2).getX());
        assertEquals(10, plain.getComponent(3).getY());

        JPanel last = panel(new GridRowLayout(3, true), 200);
        assertEquals(140, width(last, 2));
        assertEquals(40, width(last, 0));

        GridRowLayout weighted = new GridRowLayout(3, true);
        weighted.setColumnWeight(0, 1);
        weighted.setColumnWeight(1, 2);
        JPanel shared = panel(weighted, 201);
        // 111 left over: 37 to column 0, 74 to column 1
        assertEquals(77, width(shared, 0));
        assertEquals(94, width(shared, 4));
        assertEquals(30, width(shared, 2));
    }
}
