package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashSet;

import jclient.Contract2;

import norveza.BookSummary;

import org.junit.jupiter.api.Test;

/** One side of a market depth book: the level edits and the summaries around a price. */
class BookSideTest {

    private static BookLevel level(double price, int size, String marketMaker) {
        return new BookLevel(0, price, size, marketMaker, false);
    }

    @Test
    void levelEditsStayInsideTheBookAndEmptyLevelsArePurged() {
        BookSide side = new BookSide("bid");
        BookLevel a = level(10.00, 100, "A");
        BookLevel b = level(9.99, 0, "B");
        BookLevel c = level(9.98, 300, "C");

        side.addRowAt(0, a);
        side.addRowAt(1, b); // the index equal to the size appends
        side.addRowAt(5, c); // beyond the end: ignored
        assertEquals(2, side.size());
        side.addRowAt(2, c);
        assertSame(c, side.getRow(2));

        side.removeRowAt(3); // only indexes below the size remove
        assertEquals(3, side.size());
        side.setRow(3, a); // setRow never grows the side
        assertEquals(3, side.size());
        assertNull(side.getRow(-1));
        assertNull(side.getRow(3));

        side.purgeEmptyRows();
        assertEquals(2, side.size());
        assertSame(a, side.getRow(0));
        assertSame(c, side.getRow(1));
    }

    @Test
    void summariesCountTheLevelsWithinTheRangeOfThePrice() {
        Contract2 contract = new Contract2();

        // summarizeAbove walks from the last level down and stops below the range
        BookSide rising = new BookSide("ask");
        double[] up = { 9.80, 9.96, 9.98, 10.00, 10.03, 10.10 };
        String[] upNames = { "X", "A", "B", "A", "C", "Y" };
        for (int i = 0; i < up.length; i++) {
            rising.addRowAt(i, level(up[i], 100 * (i + 1), upNames[i]));
        }
        BookSummary above = rising.summarizeAbove(contract, 10.00, 0.05, true);
        assertEquals(200 + 300 + 400 + 500, above.getVolume());
        assertEquals(new HashSet(Arrays.asList(new String[] { "A", "B", "C" })),
                new HashSet(Arrays.asList(above.getNames().split(","))));
        assertNull(rising.summarizeAbove(contract, 10.00, 0.05, false).getNames());

        // summarizeBelow walks the other way and stops above the range
        BookSide falling = new BookSide("bid");
        double[] down = { 10.10, 10.03, 10.00, 9.98, 9.90 };
        for (int i = 0; i < down.length; i++) {
            falling.addRowAt(i, level(down[i], 10 * (i + 1), "M"));
        }
        BookSummary below = falling.summarizeBelow(contract, 10.00, 0.05, true);
        assertEquals(20 + 30 + 40, below.getVolume());
        assertEquals("M", below.getNames());

        assertNull(BookSide.joinNames(new HashSet()));
        assertNull(BookSide.joinNames(Arrays.asList(new String[] { "", null })));
        assertEquals("Z", BookSide.joinNames(Arrays.asList(new String[] { "", "Z" })));
    }
}
