/*
 * Builds a text listing of the clearing records in ClearingRouter's shared lookup and shows it in
 * an information dialog. describe gathers either every record, read by index from 0 to size, or
 * the contract symbol's matches from findAll, then writes a heading followed by one line per
 * record.
 */
package feature.clearing.diagnostics;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import feature.clearing.ClearingEntry;
import feature.clearing.ClearingLookup;
import feature.clearing.ClearingRouter;

import jclient.Contract2;

/**
 * The clearing records behind the clearing labels, for the private diagnostics hotkey.
 */
public class ClearingDiagnostics {

    /**
     * Shows the records of the contract's symbol, or every record when there is no contract.
     */
    public static void show(Contract2 contract) {
        JOptionPane.showMessageDialog(null, describe(contract), "Clearing diagnostics", JOptionPane.INFORMATION_MESSAGE);
    }

    static String describe(Contract2 contract) {
        ClearingLookup lookup = ClearingRouter.getInstance();
        List entries = new ArrayList();
        if (contract == null) {
            for (int i = 0; i < lookup.size(); i++) {
                entries.add(lookup.entryAt(i));
            }
        } else {
            entries = lookup.findAll(contract.symbol(), true);
        }
        // The heading is the contract's symbol, or "all symbols" when no contract was given.
        StringBuilder out = new StringBuilder(contract == null ? "all symbols" : contract.symbol());
        for (int i = 0; i < entries.size(); i++) {
            ClearingEntry entry = (ClearingEntry) entries.get(i);
            out.append('\n').append(entry.getSymbol()).append(' ').append(entry.getLabel())
                .append(" route=").append(entry.getRoute()).append(" account=").append(entry.getAccountId())
                .append(" via=").append(entry.getExchange());
        }
        // With no records the text is only the heading and this line, e.g. "all symbols\nno
        // clearing records".
        if (entries.isEmpty()) {
            out.append("\nno clearing records");
        }
        return out.toString();
    }
}
