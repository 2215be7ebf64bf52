/*
 * Table model for AccountInfoDialog that rebuilds its rows from the AccountQuantities given at
 * construction whenever the base model calls createRows.
 */
package jcolumn.quantity.dialog;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IndexedList;

import jcolumn.quantity.AccountQuantities;

class AccountTableModel extends ColumnTableModel
{
    final AccountQuantities source;
    final AccountInfoDialog owner;

    AccountTableModel(AccountInfoDialog owner, ColumnList columns, AccountQuantities source)
    {
        super(columns);
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected IndexedList createRows()
    {
        return AccountRowsBuilder.buildRows(source);
    }
}
