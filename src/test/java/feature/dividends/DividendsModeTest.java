/*
 * Tests the schedules that the context's dividends service hands to consumers. A request for a
 * contract whose package cannot load is answered with null, and a repeat request is answered
 * again. The second test gets a contract's DerivedSchedule before any editor exists. It then opens
 * a DividendsWindow on that contract and clicks the Manual and Auto buttons. The test checks that
 * the same schedule object follows the mode: it totals the typed payment in Manual and holds
 * nothing in Auto.
 */
package feature.dividends;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jfix.OrderType;

/** The editor's mode choice reaches the schedule the Dividends column reads. */
class DividendsModeTest
{
    /**
     * A null text matches any component of the type; otherwise the component is cast to
     * AbstractButton, so a text must only be given with a button type.
     */
    private static Component find(Container container, Class type, String text)
    {
        for (Component c : container.getComponents())
        {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return c;
            Component found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void aScheduleThatCannotBeLoadedReachesItsConsumersAsNoneAndIsAskedForAgain() throws Exception
    {
        AppContext context = AppContextTest.freshContext();
        final BlockingQueue delivered = new ArrayBlockingQueue(1);
        // ArrayBlockingQueue rejects null, so a null schedule is queued as "none".
        DerivedConsumer consumer = schedule -> delivered.add(schedule == null ? "none" : schedule);
        // a contract without a conid: its package query fails
        context.getDividends().requestSchedule(new Contract2(), consumer);
        assertEquals("none", delivered.poll(5, TimeUnit.SECONDS));
        // The second request must also get an answer within 5 seconds; poll would return null
        // otherwise and fail the check.
        context.getDividends().requestSchedule(new Contract2(), consumer);
        assertEquals("none", delivered.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void switchingTheEditorToAutoGivesTheColumnsScheduleTheSentPayments() throws Exception
    {
        AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setConid(424270);
        contract.setSecType(OrderType.STOCK);
        // the Dividends column asks for the contract's schedule (jcolumn.ScheduleRequest)
        final BlockingQueue delivered = new ArrayBlockingQueue(1);
        context.getDividends().requestSchedule(contract, new DerivedConsumer() {
            public void onDerivedSchedule(DerivedSchedule schedule) { delivered.add(schedule); }
        });
        // The schedule is fetched once, before the window opens, and the same instance is checked
        // after each mode change.
        final DerivedSchedule schedule = (DerivedSchedule) delivered.poll(20, TimeUnit.SECONDS);
        final DividendsWindow[] window = new DividendsWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new DividendsWindow());
        try
        {
            SwingUtilities.invokeAndWait(() -> window[0].setUnderlying(contract, true));
            final DividendScheduleModel model = (DividendScheduleModel) ((JTable) find(window[0].getContentPane(), JTable.class, null)).getModel();
            // Waits up to 20 seconds for the window's model to load the package for 424270,
            // draining the EDT each round.
            for (long end = System.currentTimeMillis() + 20000; model.getPackage().getKey().getUnderConid() != 424270 && System.currentTimeMillis() < end;)
            {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> { });
            }
            SwingUtilities.invokeAndWait(() -> { });
            SwingUtilities.invokeAndWait(() -> {
                ((AbstractButton) find(window[0].getContentPane(), AbstractButton.class, "Manual")).doClick();
                model.insertRow(0);
                model.setValueAt("2.5", 0, 2);
            });
            // A 2.5 payment typed in Manual mode is the whole total of the consumer's schedule.
            assertEquals(2.5, schedule.getTotal(), 1e-9);
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(window[0].getContentPane(), AbstractButton.class, "Auto")).doClick());
            // no payments were sent for the underlying
            assertEquals(0, schedule.size());
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(window[0].getContentPane(), AbstractButton.class, "Manual")).doClick());
            // Returning to Manual brings the typed payment back into the schedule.
            assertEquals(2.5, schedule.getTotal(), 1e-9);
        }
        finally
        {
            // The underlying is put back in Auto before the window closes.
            SwingUtilities.invokeAndWait(() -> {
                ((AbstractButton) find(window[0].getContentPane(), AbstractButton.class, "Auto")).doClick();
                window[0].dispose();
            });
        }
    }
}
