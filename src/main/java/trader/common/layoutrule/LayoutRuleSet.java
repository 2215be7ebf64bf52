package trader.common.layoutrule;

import java.util.Collection;
import java.util.HashSet;

import jtable.row.BaseRowTable;

public class LayoutRuleSet {
  private final BaseRowTable table;
  private final Collection columnKeys = new HashSet();
  private boolean active;

  private LayoutRuleSet(BaseRowTable table) {
    this.table = table;
  }

  /** The layout rules of the table's rows, made once per table. */
  public static LayoutRuleSet create(BaseRowTable table) {
    return new LayoutRuleSet(table);
  }

  public BaseRowTable getTable() {
    return table;
  }

  /** The column keys this table's rules read. */
  public Collection getColumnKeys() {
    return columnKeys;
  }

  public boolean isActive() {
    return active;
  }

  /** The rules follow the table only while it is active. */
  public void activate() {
    if (!active) {
      active = true;
      LayoutRules.instance.register(this);
    }
  }

  public void deactivate() {
    if (active) {
      active = false;
      LayoutRules.instance.unregister(this);
    }
  }

  /** The table is gone. */
  public void dispose() {
    deactivate();
    columnKeys.clear();
  }
}
