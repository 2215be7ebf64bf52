/*
 * Checks the main window's hotkey handler. It must be the same object the context's hotkey
 * dispatch gives and must clear every order from the book. Its openTool must open the alarm dialog
 * and the description window for a selected contract. Each test takes a fresh context from
 * AppContextTest, starts it on the event thread and runs WelcomeHandler.onReady so the main frame
 * exists. The frame is disposed in a finally block so a failing assertion still closes it.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import trader.common.hotkey.HotkeyHandler;

class MainWindowHotkeysTest {

    /**
     * Builds an order that carries only a contract and is never sent.
     */
    private static Order order(Contract2 contract) {
        Order order = new Order();
        order.setContract(contract);
        return order;
    }

    @Test
    void theMainWindowsHotkeyHandlerCancelsEveryOrderOfTheSession() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                HotkeyHandler handler = context.getHotkeyDispatch().getHotkey();
                seen[0] = handler;
                seen[1] = AppContext.getMainFrame().getHotkey();
                Contract2 first = new Contract2();
                first.setConid(1001);
                Contract2 second = new Contract2();
                second.setConid(1002);
                context.getOrderBook().add(order(first));
                context.getOrderBook().add(order(second));
                // The same contract is added a second time, and the expected count of 3 shows that
                // the book keeps each order even when contracts repeat.
                context.getOrderBook().add(order(first));
                seen[2] = Integer.valueOf(context.getOrderBook().getAll().size());
                // The message is switched off only around the call and back on in finally, so
                // later code sees it enabled even if the cancel throws.
                feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(false);
                try {
                    ((trader.common.hotkey.BaseHotkeyHandler) handler).onCancelAllOrders(AppContext.getMainFrame());
                } finally {
                    feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                }
                seen[3] = Integer.valueOf(context.getOrderBook().getAll().size());
            }
        });
        try {
            // the session's hotkeys are the main window's own handler, made once
            assertEquals("jclient.TradingHotkeys", seen[0].getClass().getName());
            assertSame(seen[0], seen[1]);
            assertEquals(Integer.valueOf(3), seen[2]);
            // orders never sent leave the book, whatever their contract
            assertEquals(Integer.valueOf(0), seen[3]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }
    @Test
    void theMainWindowsTickerMenuSetsAnAlarmOnTheSelectedContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[2];
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                try {
                    // An empty selection makes openTool throw InsufficientDataException, kept in
                    // seen[0]; this call runs synchronously inside invokeAndWait.
                    AppContext.getMainFrame().getHotkey().openTool(trader.common.tag.TagConstants.ALARM, new pelbetec.selection.Selection[0]);
                } catch (pelbetec.InsufficientDataException e) {
                    seen[0] = e;
                }
            }
        });
        // the alarm settings are a modal dialog: opened later, found showing, cancelled
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    AppContext.getMainFrame().getHotkey().openTool(trader.common.tag.TagConstants.ALARM,
                            new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(ibm, null) });
                } catch (pelbetec.InsufficientDataException e) {
                    seen[1] = e;
                }
            }
        });
        try {
            // Waits from the test thread for the dialog to show, which works only because openTool
            // was queued with invokeLater.
            veldaren.AlarmSettingsDialog dialog = AlarmTestSupport.showingAlarmDialog();
            // Cancel closes the modal dialog, which lets the queued openTool return.
            SwingUtilities.invokeAndWait(() -> dialog.getCancelButton().doClick());
            // no contract selected: refused; a contract: its alarms are made and edited, none set on Cancel
            assertEquals(true, seen[0] != null);
            assertEquals(null, seen[1]);
            // After Cancel the contract's alarms must be inactive.
            assertEquals(false, ibm.getMarketData().getAlarms().isActive());
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }

    @Test
    void theTickerMenusShowDescriptionOpensTheDescriptionWindowOfTheSelectedContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                HotkeyHandler handler = AppContext.getMainFrame().getHotkey();
                Contract2 ibm = new Contract2();
                ibm.setConid(8314);
                ibm.setSymbol("IBM");
                ibm.setExchange("SMART");
                Contract2 msft = new Contract2();
                msft.setConid(272093);
                msft.setSymbol("MSFT");
                msft.setExchange("ISLAND");
                try {
                    handler.openTool(trader.common.tag.TagConstants.SHOW_DESCRIPTION,
                            new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(ibm, null) });
                    // The window is looked up among all frames after openTool returns.
                    DescriptionFrame frame = shownDescriptionFrame();
                    seen[0] = frame == null ? null : DescriptionFrame.contentOf(frame).getText();
                    // SHOW_DETAIL on a second contract is expected to reuse the same window and
                    // replace its content.
                    handler.openTool(trader.common.tag.TagConstants.SHOW_DETAIL,
                            new pelbetec.selection.Selection[] { new pelbetec.selection.Selection(msft, null) });
                    // When a different frame is found, "another window" is stored so the MSFT
                    // assertion fails with that text.
                    seen[1] = shownDescriptionFrame() == frame ? DescriptionFrame.contentOf(frame).getText() : "another window";
                    // After close(true) the lookup must give null, because it counts only visible
                    // frames.
                    frame.close(true);
                    seen[2] = shownDescriptionFrame();
                } catch (pelbetec.InsufficientDataException e) {
                    seen[3] = e;
                }
            }
        });
        try {
            // the window describes the row's contract, follows the next one, and is gone once closed
            assertEquals(null, seen[3]);
            assertEquals(true, String.valueOf(seen[0]).contains("IBM") && String.valueOf(seen[0]).contains("SMART"), String.valueOf(seen[0]));
            assertEquals(true, String.valueOf(seen[1]).contains("MSFT") && !String.valueOf(seen[1]).contains("IBM"), String.valueOf(seen[1]));
            assertEquals(null, seen[2]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }

    /**
     * Returns the first visible DescriptionFrame among all frames, or null when there is none;
     * hidden frames are skipped.
     */
    private static DescriptionFrame shownDescriptionFrame() {
        java.awt.Frame[] frames = java.awt.Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i] instanceof DescriptionFrame && frames[i].isVisible())
                return (DescriptionFrame) frames[i];
        return null;
    }
}
