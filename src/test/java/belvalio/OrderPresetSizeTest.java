/*
 * Checks that a market depth window's Buy order takes the size stored in the settings file's order
 * preset. A first fresh context supplies its settings XML, and the defaultSize value is changed
 * from 0 to 200. That XML is written to a second context's settings path before the second context
 * starts and reads it. A 9.99 × 500 bid is placed in the depth record's displayed book and
 * selected, and Buy is run. An OrderHandler stands in for order routing and records the size it is
 * given.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.OrderCreator;
import jclient.OrderHandler;
import jclient.RecObservable;

import lannovio.BookLevel;
import lannovio.BookPanel;
import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** The size of the order preset that the settings file holds is the size a depth window's Buy orders. */
class OrderPresetSizeTest {

    @Test
    void aDepthBuyOrdersTheSizeOfTheStoredPreset() throws Exception {
        final AppContext first = AppContextTest.freshContext();
        final String marker = "<Integer name=\"defaultSize\" class=\"java.lang.Integer\">";
        // replace only changes the text if the serialised default size is exactly 0. Otherwise the
        // file keeps its own value and the size check fails.
        final String xml = first.getSettings().toXml().replace(marker + "0<", marker + "200<");
        final AppContext context = AppContextTest.freshContext();
        // Written before start so that the session loads this file as its settings.
        Files.write(new File(Settings.getSettingsFilePath(context)).toPath(), xml.getBytes("UTF-8"));
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // An empty event on the queue lets the events queued while the window was built run first.
        SwingUtilities.invokeAndWait(() -> { });
        // The window's subscription is its DeepBookWindow2, which owns the book panel and the Buy
        // action.
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        try {
            DeepRecord record = contract.getDeepRecord();
            record.getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 9.99, 500, "A", false));
            // Refreshes the display so the added bid is in the table before row 0 is selected.
            record.notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
            final double[] size = new double[1];
            // The handler accepts every contract and only records the order's size, so no order
            // leaves the test.
            window[0].setListener(new OrderHandler() {
                public boolean canHandle(Contract2 row) { return true; }
                public void handle(Contract2 row, OrderCreator order) { size[0] = order.getSize(); }
            });
            final BookPanel book = frame.getBookPanel();
            SwingUtilities.invokeAndWait(() -> book.getBidTable().setRowSelectionInterval(0, 0));
            SwingUtilities.invokeAndWait(frame::onBuy);
            assertEquals(200, size[0]);
        } finally {
            // The frame is disposed even when the check fails, so it does not stay open for later
            // tests.
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
    }
}
