/*
 * Table model for the write table that opens an edit dialog when a row's action fires. Editing
 * always targets the parent hedge row. A chosen underlying quote replaces that row's underlying,
 * and the table starts tracking the new quote.
 */
package feature.optionhedger.write;

import feature.optionhedger.BaseTableModel;
import feature.optionhedger.EditHedgeDialog;
import feature.optionhedger.TableRow;

import java.awt.Font;

import jtable.basic.ColumnList;

public class HedgerTableModel extends BaseTableModel
{
  final WriteOptionsPanel owner;

  HedgerTableModel(WriteOptionsPanel owner, ColumnList columnList)
  {
    super(columnList);
    this.owner = owner;
  }

  public void editRow(WriteRowSource target)
  {
    // Child rows resolve to their parent through getGroup; a HedgeRow returns itself.
    HedgeRow parent = (HedgeRow) target.getGroup();

    EditHedgeDialog dialog = new EditHedgeDialog(parent.getQuote(), parent.getOptionType(), parent.getUnderlyingQuote(), WriteOptionsPanel.getHost(owner));
    dialog.setVisible(true);

    // A null result leaves both the row and the tracked quotes unchanged.
    if (dialog.getResult() != null) {
      parent.setUnderlyingQuote(dialog.getResult());
      WriteOptionsPanel.getOptionTable(owner).trackQuote(parent.getUnderlyingQuote());
    }
  }

  public Font getRowFont()
  {
    return WriteOptionsPanel.getOptionTable(owner).getFont();
  }

  @Override
  public void onRowAction(TableRow target) {
    editRow((WriteRowSource)target);
  }
}
