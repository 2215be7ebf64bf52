/*
 * Checks two header renderers on a plain one-column JTable. The dual renderer shows its long text
 * while the column is wide and its short text when it is narrow, falling back to whichever text
 * remains when the other is null. The formatted renderer shows the main column's title until an
 * active order is given. It then shows the formatter column's text for that order, and the title
 * again after a null order.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import jcolumn.Column;
import jcolumn.ValueFormatter;

import org.junit.jupiter.api.Test;

class HeaderRendererTest {

    /**
     * Builds a bare column that carries only a header title for a renderer to show.
     */
    private static Column column(String header) {
        Column column = new Column(1, 1, (Object) null) {
        };
        column.setTitle(header);
        return column;
    }

    /** A column whose header names the active order's account. */
    static class AccountHeaderColumn extends Column implements ValueFormatter {
        AccountHeaderColumn() {
            super(2, 2, (Object) null);
        }

        public String format(Order order) {
            return "Acct " + order.getAccount();
        }
    }

    private static String headerText(JTable table, javax.swing.table.TableCellRenderer renderer) {
        // Asks for the component at row -1, column 0, as a table header does, and reads its label
        // text; the cast assumes the renderer returns a JLabel.
        return ((JLabel) renderer.getTableCellRendererComponent(table, null, false, false, -1, 0)).getText();
    }

    @Test
    void aDualHeaderShowsTheLongTextWhileItFitsAndTheShortOneWhenTheColumnIsNarrow() {
        JTable table = new JTable(1, 1);
        DualHeaderRenderer renderer = new DualHeaderRenderer(column("Implied Volatility"), column("IV"));
        // At 400 pixels the test expects the long text to fit; at 20 it does not, and the renderer
        // switches to "IV".
        table.getColumnModel().getColumn(0).setWidth(400);
        assertEquals("Implied Volatility", headerText(table, renderer));
        table.getColumnModel().getColumn(0).setWidth(20);
        assertEquals("IV", headerText(table, renderer));

        renderer.setShortText(null);
        assertEquals("Implied Volatility", headerText(table, renderer));
        // With the main text null, the short text is shown even at full width.
        renderer.setMainText(null);
        renderer.setShortText("IV");
        table.getColumnModel().getColumn(0).setWidth(400);
        assertEquals("IV", headerText(table, renderer));
    }

    @Test
    void aFormattedHeaderFollowsTheActiveOrderAndFallsBackToTheMainHeader() {
        JTable table = new JTable(1, 1);
        FormattedHeaderRenderer renderer = new FormattedHeaderRenderer(column("Account"), new AccountHeaderColumn());
        assertEquals("Account", headerText(table, renderer));

        Order order = new Order();
        order.setAccount("U123");
        renderer.onActiveOrder(order);
        assertEquals("Acct U123", headerText(table, renderer));

        renderer.onActiveOrder(null);
        assertEquals("Account", headerText(table, renderer));
    }
}
