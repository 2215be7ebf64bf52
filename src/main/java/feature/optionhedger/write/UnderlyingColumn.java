package feature.optionhedger.write;

import feature.optionhedger.HedgeItem;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jtable.basic.ColumnTableModel;

import trader.common.tag.TagConstants;

/**
 * First column of the write options table: the underlying of a position line with its expander,
 * or the account of an account line; a click on a position line expands or condenses it.
 */
public class UnderlyingColumn extends WriteOptionsColumn
{
  UnderlyingColumn() {
    super(TagConstants.UNDERLYING.getShortText(), SwingConstants.LEFT, null, null, 90);
  }

  @Override
  public Object getValue(Object o) {
    return (o instanceof HedgeItem) ? (Object) ((HedgeItem) o).createNode() : (Object) ((HedgeRow) o).getSummary();
  }

  /**
   * The table rebuilds its shown lines on the mouse event, so the account lines follow the new
   * state.
   */
  @Override
  public void onMouseClicked(ColumnTableModel model, Object value, MouseEvent e) {
    if (value instanceof HedgeRow) {
      ((HedgeRow) value).toggleExpansion();
    }
  }
}
