/*
 * Defines the columns of the write-options table and the order they appear in. createColumns
 * assembles seven columns, three of them nested here. The calls and uncovered-stock columns show
 * values read from each WriteRowSource. The option-to-write column draws its row as a tristate
 * check box, toggles the row's selection on a click and passes header clicks to the table.
 */
package feature.optionhedger.write;

import feature.optionhedger.OptionColumnBase;
import feature.selector.TristateCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;

import trader.common.tag.TagConstants;

public abstract class WriteOptionsColumn extends OptionColumnBase {
  WriteOptionsColumn(String name, int align, Color foreground, Color background, int width) {
    super(name, align, foreground, background, width);
  }

  /**
   * Each call builds a new list with new column objects, so callers never share column instances.
   */
  static ColumnList createColumns() {
    ColumnList columns = new ColumnList();
    columns.add(new UnderlyingColumn());
    columns.add(new PositionColumn());
    columns.add(new CallsColumn());
    columns.add(new UncoveredStockColumn());
    columns.add(new SpaceColumn());
    columns.add(new OptionToWriteColumn());
    columns.add(new PencilColumn());
    return columns;
  }

  static class CallsColumn extends WriteOptionsColumn {

    CallsColumn() {
      // Right aligned, width 80, with null passed for both colours.
      super(TagConstants.CALLS.getShortText(), SwingConstants.RIGHT, null, null, 80);
    }

    public Object getCallsValue(WriteRowSource source) {
      return source.getWritten();
    }

    @Override
    public Object getValue(Object o) {
      return getCallsValue((WriteRowSource) o);
    }
  }

  static class UncoveredStockColumn extends WriteOptionsColumn {

    UncoveredStockColumn() {
      super(TagConstants.UNCOVERED_STOCK.getShortText(), SwingConstants.RIGHT, null, null, 100);
    }

    public Object getUncoveredStock(WriteRowSource source) {
      return source.getExcess();
    }

    @Override
    public Object getValue(Object o) {
      return getUncoveredStock((WriteRowSource) o);
    }
  }

  static class OptionToWriteColumn extends WriteOptionsColumn {

    OptionToWriteColumn() {
      super(TagConstants.OPTION_TO_WRITE.getShortText(), SwingConstants.LEFT, null, null, 190);
    }

    /**
     * Returns null for every row, so this column contributes no cell value.
     */
    public Object getValue(WriteRowSource source) {
      return null;
    }

    /**
     * Flips the row's selection, then fires a full data-changed event so the table redraws every
     * row, not only the clicked one; the mouse event is not used.
     */
    public void toggleOption(HedgerTableModel model, WriteRowSource source, MouseEvent e) {
      source.toggleSelected();
      model.fireTableDataChanged();
    }

    @Override
    public void onHeaderClicked(RowContext context, MouseEvent e) {
      // The cast means this column only works in a HedgerOptionTable; any other context throws
      // ClassCastException.
      HedgerOptionTable table = (HedgerOptionTable) context;
      table.onOptionHeaderClicked();
    }

    public TableCellRenderer createRenderer(HedgerTableModel model) {
      // Every cell shares the single TristateCheckBox.RENDERER, so prepareRenderer must set every
      // property on each call.
      return TristateCheckBox.RENDERER;
    }

    /**
     * selected and focused are ignored, so every row is drawn on a black background whatever its
     * selection state.
     */
    public void prepareRenderer(HedgerTableModel model, WriteRowSource row, Component renderer, boolean selected, boolean focused) {
      TristateCheckBox checkBox = (TristateCheckBox) renderer;

      checkBox.setFont(model.getRowFont());
      checkBox.setText(row.getDescription());
      checkBox.setBackground(Color.black);
      checkBox.setState(row.getState());
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object value, Component renderer, boolean selected, boolean focused) {
      prepareRenderer((HedgerTableModel) model, (WriteRowSource) value, renderer, selected, focused);
    }

    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
      return createRenderer((HedgerTableModel) model);
    }

    /**
     * The cast makes Java pick the WriteRowSource overload above, so this also returns null.
     */
    @Override
    public Object getValue(Object o) {
      return getValue((WriteRowSource) o);
    }

    @Override
    public void onMouseClicked(ColumnTableModel model, Object value, MouseEvent e) {
      toggleOption((HedgerTableModel) model, (WriteRowSource) value, e);
    }
  }
}
