/*
 * Market value column for a position's total cash balance, with one numeric text editor shared by
 * every instance. onEditCell loads the balance into the NumericTextField. onValueSet writes the
 * entered value back and fires a data change, while isEditable returns false for every row.
 */
package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.def.AccountSpec;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.expandable.ExpandableJtsTableModel;

import jutils.StringUtils;

import trader.common.document.NumericTextField;

class MTotalCashBalance extends MarketValueColumn {

  private static TableCellEditor cashEditor = new MiscCellEditor(NumericTextField.create(10, false));

  @Override
  public boolean isEditable(ColumnTableModel table, Object row) {
    return false;
  }

  MTotalCashBalance() {
    super("Total_Cash_Balance", "M_Cash_Balance_Tip", 10, 2, 4);
  }


  @Override
  public TableCellEditor getEditor(ColumnTableModel table, Object row) {
    return cashEditor;
  }


  @Override
  public void onEditCell(ColumnTableModel table, Object row, Component c, boolean isSelected ) {
    NumericTextField tx = (NumericTextField)c;
    AccountSummary position = (AccountSummary) row;
    tx.setText(""+ position.getCashBalance());
  }

  // the change is offset against the cash balance of the "Core" position
  @Override
  public void onValueSet(ColumnTableModel table, Object row, Object value) {
    int guard=MarketValueColumn.guard;

    AccountSummary position = (AccountSummary)row;
    double oldValue = position.getCashBalance();
    // With guard zero an empty entry counts as 0.0; any other text goes through
    // Double.parseDouble, which throws on text that is not a number.
    double newValue =
      guard==0 && !StringUtils.isNotEmpty((String)value)?0.0:
      Double.parseDouble((String)value);
    MarketValueModel mvm = (MarketValueModel)((ExpandableJtsTableModel)table).getTableModel();
    // The offsetting position is found under the same account or group as the edited row, labelled
    // "Core".
    AccountSummary core = mvm.findPosition(new AccountSpec(position.getAccountSpec().getAcctOrGroup(), "Core"));
    // With guard zero the Core position absorbs the difference: raising a row from 100 to 150
    // takes 50 off Core, then core points at the edited row so it is set to 150. Without a Core
    // position the edit is dropped. With guard nonzero the new value is stored on the Core
    // position itself.
    if(guard==0)
    {
      if(core == null) return;
      core.setCashBalance(core.getCashBalance() - (newValue -oldValue));
      core = position;
    }
    core.setCashBalance(newValue);
    table.fireTableDataChanged();

  }

}
