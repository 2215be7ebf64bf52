/*
 * Tests the alerts toolbar on the ticker popup. A page row backed by an IBM snapshot with last
 * price 150.3 is right-pressed, the toolbar's arrow opens its list, and the first entry opens the
 * quick alert dialog. The dialog is modal, so entries are clicked from a later event while
 * pressInDialog polls the windows for the wanted button. The test then reads the context's alert
 * store: Activate stores an active alert at the last price, and Additional Parameters stores a
 * second alert and opens its alert window. The finally block disposes all windows.
 */
package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import trader.alert.data.AlertData;
import trader.alert.data.PriceCondition;
import trader.common.data.table.PlaceholderRow;
import trader.common.tag.TagConstants;
import trader.common.tag.Tags;

/** The ticker menu's alerts toolbar: Show alert opens the quick alert dialog, whose Activate and Additional Parameters store the alert. */
class QuickAlertTest {

    /**
     * Set in the test on the event thread and read by openAlertList.
     */
    private AccountInfo page;

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Right-presses the page's row, opens the alerts toolbar's list and gives its entries' texts; clicks the first unless told not to. */
    private String[] openAlertList(final boolean clickFirst) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                // A synthetic right press on row 0, 5 pixels in from the left and at mid height,
                // with popupTrigger true.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            }
        });
        onEdt(new Runnable() {
            public void run() {
                HotkeyToolBar toolbar = null;
                for (Window w : Window.getWindows())
                    if (w instanceof PopupWindow && w.isShowing() && w.getOwner() == AppContext.getMainFrame() && toolbar == null)
                        toolbar = find(w, HotkeyToolBar.class);
                AbstractButton arrow = toolbar.getArrowButton();
                // A left press at 3,3 dispatched straight to the arrow opens the list popup.
                arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        3, 3, 1, false, MouseEvent.BUTTON1));
            }
        });
        final String[][] texts = new String[1][];
        onEdt(new Runnable() {
            public void run() {
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                // The list is the last element of the selected path, which is the innermost open
                // popup.
                JPopupMenu list = (JPopupMenu) path[path.length - 1];
                texts[0] = new String[list.getComponentCount()];
                for (int i = 0; i < texts[0].length; i++)
                    texts[0][i] = list.getComponent(i) instanceof AbstractButton ? ((AbstractButton) list.getComponent(i)).getText() : null;
                // Cast on the assumption that the first child is a button, and captured before the
                // path is cleared.
                final AbstractButton first = (AbstractButton) list.getComponent(0);
                // The path is cleared before the click, so the list does not stay selected while
                // the dialog runs.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                if (clickFirst)
                    // the quick alert dialog is modal: it is clicked from a later event
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            first.doClick();
                        }
                    });
            }
        });
        return texts[0];
    }

    /** Presses the button of the showing dialog that has one of the text; false when none shows within five seconds. */
    private static boolean pressInDialog(final String text) throws Exception {
        // Up to 400 waits of 50 ms; the pressed flag makes sure only one matching button is
        // pressed.
        final boolean[] pressed = new boolean[1];
        for (int i = 0; i < 400 && !pressed[0]; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows()) {
                        // Searches only showing JDialogs, so a button with the same text in the
                        // main frame is not pressed.
                        AbstractButton button = w instanceof JDialog && w.isShowing() ? button(w, text) : null;
                        if (button != null && !pressed[0]) {
                            button.doClick();
                            pressed[0] = true;
                        }
                    }
                }
            });
        }
        return pressed[0];
    }

    @Test
    void showAlertOpensTheQuickAlertWhoseActivateAndAdditionalParametersStoreTheRowsAlert() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        // The price that the alert's price condition is expected to take.
        ibm.getMarketData().setLastPrice(150.3);
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                // A placeholder row whose snapshot is the prepared contract, so the row shows IBM
                // without a server reply.
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return ibm;
                    }
                });
                // A sized and validated frame gives the table real cell rectangles for the press.
                AppContext.getMainFrame().setBounds(0, 0, 500, 250);
                AppContext.getMainFrame().validate();
            }
        });
        try {
            // The first list entry must be Show alert; clicking it opens the quick alert.
            assertEquals(TagConstants.SHOW_ALERT.menuText(), openAlertList(true)[0]);
            assertTrue(pressInDialog(Tags.ACTIVATE_BUTTON.getText()), "no quick alert dialog");
            // Exactly one stored alert, active, whose first condition holds the snapshot's 150.3.
            assertEquals(1, context.getAlertStore().getAlerts().size());
            AlertData alert = (AlertData) context.getAlertStore().getAlerts().get(0);
            assertTrue(alert.isActive());
            assertEquals(150.3, ((PriceCondition) alert.getConditions().get(0)).getPrice(), 0);
            // the row's alerts list now names it after the Show alert entry
            assertEquals(alert.getDescription(), openAlertList(false)[2]);
            // Additional Parameters stores the next one and opens its alert window
            openAlertList(true);
            // The button's text is the two tag texts joined by a space.
            assertTrue(pressInDialog(Tags.ADDITIONAL.getText() + " " + Tags.PARAMETERS.getLabel()), "no quick alert dialog");
            assertEquals(2, context.getAlertStore().getAlerts().size());
            // The second alert is expected at index 1, after the one stored by Activate.
            final AlertData second = (AlertData) context.getAlertStore().getAlerts().get(1);
            final boolean[] shown = new boolean[1];
            // The alert window may open after the press, so the frame manager is polled for about
            // 20 seconds.
            for (int i = 0; i < 400 && !shown[0]; i++) {
                Thread.sleep(50);
                onEdt(new Runnable() {
                    public void run() {
                        java.awt.Frame window = context.getFrameManager().getAlertWindowManager().findWindow(second);
                        shown[0] = window != null && window.isShowing();
                    }
                });
            }
            assertTrue(shown[0], "no alert window for the stored alert");
        } finally {
            onEdt(new Runnable() {
                public void run() {
                    // Clears the menu path and disposes every window, even when an assertion has
                    // failed.
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                    for (Window w : Window.getWindows())
                        w.dispose();
                }
            });
        }
    }

    /**
     * Returns the first component of the type found depth-first, already cast, or null.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k))
                return type.cast(k);
            T inner = k instanceof Container ? find((Container) k, type) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /**
     * Returns the first button found depth-first whose text exactly equals text, or null.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            AbstractButton inner = k instanceof Container ? button((Container) k, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }
}
