package trader.common.layoutrule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import jclient.AccountInfo;

import jcolumn.Layout;

public class LayoutRules {
  /** The one rule registry: the rule sets of the active tables. */
  public static final LayoutRules instance = new LayoutRules();

  private final List ruleSets = new ArrayList();

  synchronized void register(LayoutRuleSet set) {
    if (!ruleSets.contains(set)) {
      ruleSets.add(set);
    }
  }

  synchronized void unregister(LayoutRuleSet set) {
    ruleSets.remove(set);
  }

  /** The column keys read by the rules of the active tables that show the layout. */
  public synchronized Collection columnKeys(Layout layout) {
    Collection keys = new HashSet();
    for (int i = 0; i < ruleSets.size(); i++) {
      LayoutRuleSet set = (LayoutRuleSet) ruleSets.get(i);
      if (set.getTable().getLayout() == layout) {
        keys.addAll(set.getColumnKeys());
      }
    }
    return keys;
  }

  /**
   * Applies the rule to the page's table: when a selection opens, the page's layout rules (made once per
   * table) follow it; the default rule lets them go. No page: nothing.
   */
  public static void apply(LayoutRule rule, AccountInfo page) {
    if (page == null) {
      return;
    }
    page.initRules();
    if (rule == LayoutRule.SELECTION) {
      page.getLayoutRules().activate();
    } else {
      page.getLayoutRules().deactivate();
    }
  }
}
