/*
 * Takes the contract snapshot of a table row, reads the issuer data from its fundamentals, joins
 * the four labelled figures into one line each, and shows them in a modal information dialog over
 * the session's dialog parent; it returns quietly at either empty check.
 */
package jclient;

import javax.swing.JOptionPane;

import belvalio.WindowGroup;
import feature.company.issuer.IssuerData;
import feature.company.issuer.IssuerValidator;
import trader.common.tag.TagConstants;

/** Shows the issuer fundamentals the row's contract holds: book value, debt outstanding, equity market cap, tangible book value. */
public class IssuerPanel {

    public void show(RowContext row, WindowGroup group) {
        // A null row gives a null contract, which is left to the emptiness check below.
        Contract2 contract = row == null ? null : row.getSnapshot();
        if (Contract2.isEmpty(contract))
            return;
        IssuerData data = contract.getFundamentals().getIssuerData();
        // Without issuer data no dialog opens, so a contract without fundamentals shows nothing.
        if (IssuerValidator.isEmpty(data))
            return;
        String text = TagConstants.ISSUER_BOOK_VALUE.getText() + ": " + data.getBookValueText() + "\n"
                + TagConstants.ISSUER_DEBT_OUTSTANDING.getText() + ": " + data.getDebtOutstandingText() + "\n"
                + TagConstants.ISSUER_EQUITY_MARKET_CAP.getText() + ": " + data.getEquityMarketCapText() + "\n"
                + TagConstants.ISSUER_TANGIBLE_BOOK_VALUE.getText() + ": " + data.getTangibleBookValueText();
        // For example, symbol ABC in a group named Blue gives the title "ABC - Blue"; with no
        // group, just "ABC".
        String title = contract.getSymbol() + (group == null ? "" : " - " + group.getDisplayName());
        JOptionPane.showMessageDialog(AppContext.getDialogParent(), text, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
