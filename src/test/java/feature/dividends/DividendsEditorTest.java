/*
 * Tests the dividend editor. The first test queries a DividendService directly, then drives a
 * DividendScheduleModel through a DividendScheduleTable: it checks that edits render back, that
 * the table's editors come from the model's columns, and that Manual and Auto mode show different
 * rows. The window test uses showIn to point a DividendsWindow at an underlying and wait until the
 * model holds that package. It also uses find to reach the table or the Manual button, then checks
 * that each underlying keeps its own mode and rows. The last test covers the date column's editor.
 */
package feature.dividends;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.ib.nia.omed.view.seriesnav.DividendService;

import jclient.Contract2;

import jfix.OrderType;

class DividendsEditorTest
{
    /** What the service hands to a query: the package, or FAILED. */
    private static Object query(DividendService service, int conId) throws InterruptedException
    {
        // Capacity one holds the single answer a query gives; poll returns null if neither
        // callback fires within 20 seconds.
        final BlockingQueue answers = new ArrayBlockingQueue(1);
        service.queryDividendPackage(conId, OrderType.STK, null, new ScheduleCallbackBase() {
            public void onSchedule(DividendPackage dp) { answers.add(dp); }
            public void onFailure() { answers.add("FAILED"); }
        });
        return answers.poll(20, TimeUnit.SECONDS);
    }

    @Test
    void anUnderlyingGetsAnEditableScheduleShownInItsColumnsAndByMode() throws Exception
    {
        DividendService service = new DividendService();

        // Conid 424242 gets its own package, keyed by that conid and holding no payments. A second
        // query returns the very same instance, and conid 0 reaches onFailure.
        DividendPackage first = (DividendPackage) query(service, 424242);
        assertNotSame(DividendPackage.EMPTY, first);
        assertEquals(424242, first.getKey().getUnderConid());
        assertTrue(first.getSchedule().getPayments().isEmpty());
        assertSame(first, query(service, 424242));
        assertEquals("FAILED", query(service, 0));

        // The validator reports checks off and confirms every change, so edits in this test are
        // not held back by it.
        DividendScheduleModel model = DividendScheduleModel.create(new DividendValidator() {
            public boolean isCheckEnabled() { return false; }
            public boolean confirmChange() { return true; }
        }, true);
        DividendScheduleTable table = new DividendScheduleTable(model);
        // Rows can only be inserted and typed in after manual mode is on; column 2 holds the
        // DividendPaymentData whose amount is edited.
        model.setPackage(first, true);
        model.setManualMode(true);
        model.insertRow(0);
        table.setValueAt("1.25", 0, 2);
        Component cell = table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2);
        assertEquals("1.25", ((JLabel) cell).getText());
        // The table does not build its own editor: it hands back the one the model's column
        // returns for the cell's value.
        assertSame(model.getColumn(2, 0).getEditor(model, model.getValueAt(0, 2)), table.getCellEditor(0, 2));

        // Committed payments show only in manual mode; the package sent no payments, so Auto shows
        // zero rows and Manual shows the one row again.
        model.commitPayments();
        model.setManualMode(false);
        assertEquals(0, table.getRowCount());
        model.setManualMode(true);
        assertEquals(1, table.getRowCount());
        assertEquals("1.25", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2)).getText());
        // a special payment's amount, opened and committed unchanged, stays
        ((DividendPaymentData) model.getValueAt(0, 2)).setSpecial(true);
        // editCellAt returns true only if an editor opened, and stopCellEditing returns true only
        // if that editor accepted its value.
        assertTrue(table.editCellAt(0, 2));
        assertTrue(table.getCellEditor().stopCellEditing());
        assertEquals(1.25, ((DividendPaymentData) model.getValueAt(0, 2)).getPayment());
    }

    /**
     * Sets the underlying on the EDT, then polls up to 200 times, 100 ms apart (about 20 seconds),
     * until the model's package carries the conid. Each empty invokeAndWait runs the EDT tasks
     * posted so far, so the load's updates are visible before the next check.
     */
    private static DividendScheduleModel showIn(final DividendsWindow window, int conId) throws Exception
    {
        final Contract2 contract = new Contract2();
        contract.setConid(conId);
        contract.setSecType(OrderType.STOCK);
        SwingUtilities.invokeAndWait(() -> window.setUnderlying(contract, true));
        DividendScheduleModel model = (DividendScheduleModel) ((JTable) find(window.getContentPane(), JTable.class)).getModel();
        for (int i = 0; i < 200 && model.getPackage().getKey().getUnderConid() != conId; i++)
        {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // the package is set on the EDT before its rows are loaded: let that task end
        SwingUtilities.invokeAndWait(() -> { });
        return model;
    }

    /**
     * Depth-first search for the first component of the given type. A button counts only if its
     * text is "Manual", so a JRadioButton lookup lands on the Manual choice and other buttons are
     * passed over.
     */
    private static Component find(Container container, Class type)
    {
        for (Component c : container.getComponents())
        {
            Component found = type.isInstance(c) ? c : c instanceof Container ? find((Container) c, type) : null;
            if (found != null && (!(found instanceof AbstractButton) || "Manual".equals(((AbstractButton) found).getText())))
                return found;
        }
        return null;
    }

    @Test
    void anUnderlyingKeepsTheUsersModeAndPaymentsWhenTheEditorShowsAnotherAndComesBack() throws Exception
    {
        jclient.AppContextTest.freshContext();
        // A one-slot array lets the EDT lambda hand the new window back to this thread.
        final DividendsWindow[] window = new DividendsWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new DividendsWindow());
        try
        {
            final DividendScheduleModel model = showIn(window[0], 424250);
            // The click, the insert and the edit all run in one EDT task, so the row is added
            // under manual mode for 424250.
            SwingUtilities.invokeAndWait(() -> {
                ((AbstractButton) find(window[0].getContentPane(), JRadioButton.class)).doClick();
                model.insertRow(0);
                model.setValueAt("2.5", 0, 2);
            });
            showIn(window[0], 424251);
            // The window reuses one model, so showing 424251 empties the rows. Coming back to
            // 424250 restores that underlying's manual mode, its row and the selected Manual
            // button.
            assertEquals(0, model.getRowCount());
            showIn(window[0], 424250);
            assertTrue(model.isManualMode());
            assertEquals(1, model.getRowCount());
            assertTrue(((AbstractButton) find(window[0].getContentPane(), JRadioButton.class)).isSelected());
        }
        finally
        {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }

    @Test
    void aDateCellEditsItsOwnDateAndEnterKeepsItOrStoresATypedOne() throws Exception
    {
        DividendScheduleModel model = DividendScheduleModel.create(new DividendValidator() {
            public boolean isCheckEnabled() { return false; }
            public boolean confirmChange() { return true; }
        }, true);
        DividendScheduleTable table = new DividendScheduleTable(model);
        model.setPackage((DividendPackage) query(new DividendService(), 424260), true);
        model.setManualMode(true);
        model.insertRow(0);
        String shown = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText();
        assertTrue(table.editCellAt(0, 0));
        // The date editor's component is a container whose first child is the text field, filled
        // with the same text the renderer shows.
        assertEquals(shown, ((javax.swing.JTextField) ((Container) table.getEditorComponent()).getComponent(0)).getText());
        assertTrue(table.getCellEditor().stopCellEditing());
        assertEquals(shown, ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText());
        // a date typed as yyyyMMdd is stored
        assertTrue(table.editCellAt(0, 0));
        ((javax.swing.JTextField) ((Container) table.getEditorComponent()).getComponent(0)).setText("20300115");
        assertTrue(table.getCellEditor().stopCellEditing());
        String typed = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText();
        // Typing 20300115 renders as text ending "15 '30", the day and a two-digit year; the
        // rendered text is passed as the failure message.
        assertTrue(typed.endsWith("15 '30"), typed);
    }
}
