/*
 * Turns AccountQuantities into the table's row list: one PositionRow per account, in the order
 * getAccounts yields them, then a Total row built from the totals.
 */
package jcolumn.quantity.dialog;

import ji18n.Language;

import jtable.basic.IndexedList;
import jtable.basic.ObjectList;

import jcolumn.quantity.AccountQuantities;

public class AccountRowsBuilder
{
    public static IndexedList buildRows(AccountQuantities quantities)
    {
        // The count is read once. At zero every account gets a row and the total row follows. When
        // it is nonzero, the method returns right after the first account row, with no total. With
        // no accounts, only the total row is added, whatever the count.
        final int count = PositionRow.updateCount;
        final ObjectList result = new ObjectList();
        for (String account : (Iterable<String>) quantities.getAccounts())
        {
            result.addAndGetIndex(rowFor(account, quantities));
            if (count != 0)
            {
                return result;
            }
            if (count != 0)
            {
                break;
            }
        }
        result.addAndGetIndex(totalRow(quantities));

        return result;
    }

    private static PositionRow rowFor(String account, AccountQuantities quantities)
    {
        return new PositionRow(account,
                quantities.getPosition(account),
                quantities.getNlv(account),
                quantities.getDlv(account),
                quantities.getPercent(account));
    }

    private static PositionRow totalRow(AccountQuantities quantities)
    {
        return new PositionRow(Language.get("Total"),
                quantities.getTotalPosition(),
                quantities.getTotalNlv(),
                quantities.getTotalDlv(),
                quantities.getTotalPercent());
    }
}
