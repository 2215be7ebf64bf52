/*
 * Serves as an account tab that is also a table column header, built for a row table and an
 * account spec. It renders its header cell as a left-aligned label showing its name, is never
 * expandable, and reports an editable flag fixed at construction.
 */
package jclient;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import jtable.row.BaseRowTable;

import veldaren.table.ColumnHeader;
import veldaren.table.TableUtils;

public class AccountTableColumn extends AccountTab implements ColumnHeader {
  private final boolean editable; // immutable

  @Override
  public boolean isEditable() {
    return editable;
  }

  public boolean isNotRejected() {
    // True only when the account spec names no model.
    return ! getAccountSpec().hasModel();
  }

  public AccountTableColumn(BaseRowTable row, String name, AccountSpec c, boolean editable) {
    super(row, name, true, c);
    this.editable = editable;
  }

  /**
   * Delegates the hit test to TableUtils.nearestColumn with the same table, point and column.
   */
  public int getColumnAt(JTable table, Point p, int column) {
    return TableUtils.nearestColumn(table, p, column);
  }

  public int getAlignment() {
    return 0;
  }

  public void customize(Component row, int w) {
    // The renderer component must be a JLabel; any other component throws ClassCastException, and
    // the width argument is not used.
    final JLabel cell = (JLabel) row;
    cell.setHorizontalAlignment(SwingConstants.LEFT);
    cell.setText(getName());
  }

  public boolean isExpandable() {
    return false;
  }
}
