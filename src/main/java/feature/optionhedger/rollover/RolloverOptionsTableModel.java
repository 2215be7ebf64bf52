/*
 * Table model for rollover rows whose edit action opens an option picker for the row's underlying,
 * starting from the row's current target. The picker's choice is read after setVisible returns;
 * null leaves the row unchanged, otherwise the row takes the new option and the table requests a
 * fresh combo quote for it.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.EditableRow;
import feature.optionhedger.OptionPickerDialog;
import feature.optionhedger.RowTableModel;

import java.awt.Font;

import jclient.Contract2;

import jtable.basic.ColumnList;

class RolloverOptionsTableModel
  extends RowTableModel
{
  final RolloverPanel owner;
  
  public RolloverOptionsTableModel(RolloverPanel owner, ColumnList columns)
  {
    super(columns);
    this.owner = owner;
  }
  
  public void editRow(RolloverEditableRow row)
  {
    Contract2 underlying = row.getRow().getUnderlying();
    OptionPickerDialog picker = new OptionPickerDialog(underlying.getUnderlying(), underlying.getSymbol(), 
      row.getRow().getSelectedItem(), RolloverPanel.getContextOf(owner));
    picker.setVisible(true);
    if (picker.getSelectedOption() == null) {
      return;
    }
    row.getRow().setSelectedItem(picker.getSelectedOption());
    RolloverPanel.getTable(owner).subscribeRow(row.getRow());
  }
  
  public Font getEditorFont()
  {
    return RolloverPanel.getTable(owner).getFont();
  }
  
  @Override
  public void editRow(EditableRow row)
  {
    editRow((RolloverEditableRow)row);
  }
}
