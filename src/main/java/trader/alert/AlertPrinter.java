package trader.alert;

import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JTable;

import jutils.StringUtils;

/** Prints a table of alerts under a title, fitted to the page width. */
public class AlertPrinter {
    private static final AlertPrinter INSTANCE = new AlertPrinter();

    public static AlertPrinter getInstance() {
        return INSTANCE;
    }

    public boolean print(String title, JTable table) {
        try {
            return table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(title), null);
        } catch (PrinterException e) {
            StringUtils.warn("printing alerts failed: " + e.getMessage());
            return false;
        }
    }
}
