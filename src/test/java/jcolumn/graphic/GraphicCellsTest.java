package jcolumn.graphic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The graphic columns' cells: their points sort by x, then by y (the range alert's points all sit
 * at x 0.5, so the ratio orders them), and a wide candle cell hangs the candle from the left.
 */
class GraphicCellsTest {

    @Test
    void pointsOfOneXSortByTheirY() {
        GraphPoint[] points = { new GraphPoint(0.5, 0.9), new GraphPoint(0.5, 0.5), new GraphPoint(0.5, 0.2) };
        Arrays.sort(points);
        assertEquals("0.2 0.5 0.9", points[0].getY() + " " + points[1].getY() + " " + points[2].getY());
    }

    @Test
    void aWideCandleCellHangsItsBodyFromTheOpenAtTheLeft() {
        // the high is the open, the close half way down to the low: the body fills the open's half
        PendantRenderer cell = PendantRenderer.INSTANCE;
        cell.data(new GraphPoint(0, 0.5));
        cell.setSize(40, 10);
        cell.setForeground(Color.black);
        cell.setBackground(Color.white);
        BufferedImage image = new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        cell.paint(g);
        g.dispose();
        assertEquals(Color.black.getRGB(), image.getRGB(5, 3));
        assertEquals(Color.white.getRGB(), image.getRGB(35, 3));
    }
}
