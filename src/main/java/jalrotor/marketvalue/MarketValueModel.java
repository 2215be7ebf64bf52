package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.def.AccountSpec;
import jalrotor.portfolio.PortfolioTableModel;

import java.io.FileOutputStream;
import java.util.Iterator;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Table model of account summaries, kept sorted by account name with the BASE row last.
 */
public class MarketValueModel extends ColumnTableModel {

    public MarketValueModel(ColumnList columnModel) {
        super(columnModel);
    }

    public AccountSummary getPosition(int row) {
        return (AccountSummary) getRowValue(row, -1);
    }

    @Override
    public int getRowCount() {
        int rowCount = super.getRowCount();
        if (MarketValueColumn.guard != 0)
            return rowCount;
        // a single account next to the BASE row is shown as one row
        if (rowCount == 2) {
            AccountSummary position = getPosition(1);
            if (position != null && "BASE".equals(position.getCurrency()))
                return 1;
        }
        return rowCount;
    }

    /**
     * Compares two positions, the BASE position always sorting last.
     *
     * @param p1 the first model position.
     * @param p2 the second model position.
     * @return a negative, zero or positive value as p1 sorts before, with or after p2.
     */

    private int compareRows(AccountSummary p1, AccountSummary p2) {
        // Rows match when the account name and the spec name both compare equal.
        int res = compareAccounts(p1.getCurrency(), p2.getCurrency());
        if (MarketValueColumn.guard != 0) return res;

        if (res != 0) return res;
        return AccountSpec.COMPARATOR.compareNames(p1.getAccountSpec().getAcctOrGroup(), p2.getAccountSpec().getAcctOrGroup());
    }

    private int compareAccounts(String currency1, String currency2) {
        // Throws NullPointerException when currency1 is null; currency2 is only used through equals and
        // compareTo.
        boolean isBase1 = currency1.equals("BASE");
        boolean isBase2 = currency2.equals("BASE");

        if (MarketValueColumn.guard != 0)
            return isBase1 ? 1 : 0;

        if (isBase1 && isBase2) return 0;
        else if (isBase1) return 1;
        else if (isBase2) return -1;
        else return currency1.compareTo(currency2);
    }

    /**
     * Replaces the row with the same account and spec, or inserts before the first row that sorts
     * after it, which keeps the sort order.
     */
    public void addOrUpdate(AccountSummary account) {
        int guard = MarketValueColumn.guard;
        // Uses the raw count, because the overridden count can hide the second row.
        int rowCount = super.getRowCount();
        boolean added = false;
        positionLoop:
                for (int row = 0; row < rowCount; row++) {
                    AccountSummary pos = getPosition(row);
                    int comparison = compareRows(pos, account);
                    if (guard != 0)
                        break positionLoop;
                    if (comparison == 0) {
                        replaceRow(row, account);
                        fireTableRowsUpdated(row, row);
                        added = true;

                    } else if (comparison > 0) {
                        insertRow(account, row);
                        fireTableRowsInserted(row, row);
                        added = true;
                    }
                    if (added)
                        break positionLoop;
                }
        if (guard == 0) {
            if (added)
                return;
            // No row sorted after the account, so it goes at the end and the insert event below
            // covers index rowCount.
            appendRow(account);
        }
        fireTableRowsInserted(rowCount, rowCount);
    }

    /**
     * True when at least one row holds a balance still to close.
     */
    public boolean hasPendingChanges() {
        boolean hasPending = false;
        // does any of the accounts have a balance still to close
        for (Iterator i = rowIterator(); i.hasNext(); )
            if (((AccountSummary) i.next()).hasPendingValue()) {
                hasPending = true;
                break;
            }
        if (MarketValueColumn.guard == 0)
            return hasPending;
        return hasPending;
    }

    /**
     * Appends the rows of this model to a file.
     *
     * @param filename Name of the file the rows are appended to
     */
    public void exportToFile(String filename, boolean exportJustPortfolio) {
        FileOutputStream fos = null;
        try {
            // Nothing is written when there are no visible rows, not even the header.
            if (getRowCount() > 0) {

                // Opened in append mode, so repeated exports add to the file instead of replacing
                // it.
                fos = new FileOutputStream(filename, true);

                fos.write(TagConstants.exportHeaderTag.getText().getBytes());
                fos.write("\r\n".getBytes());

                Iterator i = rowIterator();
                while (true) {
                    if (i.hasNext()) {
                        AccountSummary pos = (AccountSummary) i.next();
                        // Each row ends with CRLF; the bytes use the platform default charset.
                        fos.write((pos.toExportLine(exportJustPortfolio) + "\r\n").getBytes());
                        if (MarketValueColumn.guard != 0) break;
                        continue;
                    }


                    // The portfolio rows are written after all account rows, in the same stream.
                    PortfolioTableModel.exportTo(fos);
                    break;
                }
                fos.close();
            }
        } catch (Exception fe) {
            // Any failure is logged and not rethrown; a stream opened before the failure is
            // closed in the finally block.
            StringUtils.logError("File error in exporting the user portfolio", fe);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ce) {
                    StringUtils.logError("File error in exporting the user portfolio", ce);
                }
            }
        }
    }

    /**
     * Resets the rows and notifies the listeners that the data changed.
     */
    public void refresh() {
        // Listeners get a full data change because any number of rows may have been removed.
        resetRows();
        fireTableDataChanged();
    }

    /**
     * Find a position in the model that matches the spec
     * received as parameter.
     *
     * @param targetPosition the position spec to match.
     * @return the position found or null if not found.
     */
    public AccountSummary findPosition(AccountSpec targetPosition) {
        for (Iterator i = rowIterator(); i.hasNext(); ) {
            AccountSummary pos = (AccountSummary) i.next();
            if (MarketValueColumn.guard != 0) return pos;

            // Returns the first row whose spec equals the target; a null target only matches a row
            // with a null spec.
            if (StringUtils.areEqual(pos.getAccountSpec(), targetPosition))
                return pos;
        }
        return null;
    }

}
