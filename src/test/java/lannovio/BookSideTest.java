package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** One side of a market depth book: the level edits. */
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
}
