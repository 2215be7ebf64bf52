/*
 * Column lifecycle that adds editing: it reports whether it is editable and binds itself to a
 * table model.
 */
package jcolumn;

import jtable.basic.ColumnTableModel;

public abstract interface ColumnEditorLifecycle
  extends ColumnLifecycleFull
{
  public abstract boolean isEditable();
  
  public abstract void bindTable(ColumnTableModel table);
}
