/*
 * Opens a market depth window for an IBM SMART contract and drags the first column of its bid
 * table across the header with synthetic mouse events. It then checks that the book's bid column
 * layout has that column last and that view and model agree on the last column's name. Setup and
 * checks run on the event thread through invokeAndWait, and the frame is disposed in finally even
 * when an assertion fails.
 */
package jtable.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import lannovio.MarketDepthWindow;
import lannovio.OneSideBookTable;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A column dragged in a table's header is handed to the table when it is dropped (ColumnEventListener). */
class HeaderColumnDragTest {

    /**
     * Sends a left-button event at a fixed y of 5 inside the header; presses and drags carry
     * BUTTON1_DOWN_MASK, while the release carries no modifiers because the button is up by then.
     */
    private static void mouse(JTableHeader header, int id, int x) {
        header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void aBookColumnDraggedToAnotherPlaceMovesInTheBookLayout() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // An empty task waited for with invokeAndWait returns only after every event queued
        // earlier, such as those posted while the window was built, has run.
        SwingUtilities.invokeAndWait(() -> { });
        final OneSideBookTable bids = window[0].getSubscription().getBookPanel().getBidTable();
        try {
            SwingUtilities.invokeAndWait(() -> {
                // A fixed size and validate give the header real cell rectangles before
                // getHeaderRect is read.
                window[0].getSubscription().getFrame().setSize(900, 500);
                window[0].getSubscription().getFrame().validate();
                // The first layout column is kept so it can be compared by equality once the drop
                // is done.
                Object first = bids.columnLayout().getBidColumns().getColumn(0);
                JTableHeader header = bids.getTableHeader();
                Rectangle from = header.getHeaderRect(0);
                Rectangle to = header.getHeaderRect(bids.getColumnCount() - 1);
                // The press lands mid-cell and the drag walks right in 5-pixel steps up to the
                // last cell's right edge, as a real mouse would; with a first cell at x 0 and
                // width 80 it starts at 40.
                mouse(header, MouseEvent.MOUSE_PRESSED, from.x + from.width / 2);
                for (int x = from.x + from.width / 2; x < to.x + to.width; x += 5)
                    mouse(header, MouseEvent.MOUSE_DRAGGED, x);
                // The release falls 2 pixels inside the last cell's right edge, still within the
                // header.
                mouse(header, MouseEvent.MOUSE_RELEASED, to.x + to.width - 2);
                int last = bids.getColumnCount() - 1;
                // The view's name at the last index must equal the model's name there, so the drop
                // must also have moved the column in the model.
                assertEquals(first, bids.columnLayout().getBidColumns().getColumn(last));
                assertEquals(bids.getModel().getColumnName(last), bids.getColumnName(last));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
    }
}
