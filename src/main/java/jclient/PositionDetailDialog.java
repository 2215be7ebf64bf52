/*
 * Builds a non-modal dialog that shows one contract's figures from an account's position book as a
 * two-column grid of translated labels and values. The constructor reads the book once, so the
 * figures are a snapshot and do not change while the dialog stays open. addRow fills each grid
 * row, and format blanks any value that StringUtils does not accept as valid.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;
import jalrotor.def.AccountSpec;
import jutils.StringUtils;
import talrenex.PositionBook;

/**
 * One position of an account as the account's position book holds it: its size, value, realized
 * P&L, limit and risk, with the group the portfolio is subscribed to.
 */
public class PositionDetailDialog extends JDialog {

    public PositionDetailDialog(Frame owner, int conid, String group, AccountSpec account) {
        super(owner, Language.get("Position_Details"), false);
        PositionBook book = AppContext.getInstance().getPositionBooks().getPositionBook(account);
        // When the book holds no position for the conid, every figure row is left blank instead of
        // reading the book's totals.
        boolean held = book.getPosition(conid) != null;
        // Zero rows lets the grid grow as needed with two columns, so each addRow call must add
        // exactly one label and one value to keep the pairs lined up.
        JPanel rows = new JPanel(new GridLayout(0, 2, 8, 2));
        rows.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        addRow(rows, "Account", account == null ? "" : String.valueOf(account));
        addRow(rows, "Group", group == null ? "" : group);
        addRow(rows, "Position", held ? format(book.getPositionTotal(conid)) : "");
        addRow(rows, "Value", held ? format(book.getValue(conid)) : "");
        addRow(rows, "Realized_PnL", held ? format(book.getRealizedPnl(conid)) : "");
        addRow(rows, "Position_Limit", held ? format(book.getPositionLimit(conid)) : "");
        addRow(rows, "Position_Risk", held ? format(book.getPositionRisk(conid)) : "");
        getContentPane().add(rows, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(owner);
    }

    private static void addRow(JPanel rows, String key, String value) {
        rows.add(new JLabel(Language.get(key)));
        rows.add(new JLabel(value));
    }

    /** An unset value shows blank. */
    private static String format(double value) {
        return StringUtils.isValid(value) ? String.valueOf(value) : "";
    }
}
