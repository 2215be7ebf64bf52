/*
 * Layout of the market value summary table, saved under its own layout name, with "$LEDGER" as its
 * single special key. getInstance and createDefault both return a new layout from
 * MarketValueFactory. update and reload are empty overrides, and toggleColumn switches a column's
 * visibility, keeping required columns shown while guard is zero.
 */
package jalrotor.marketvalue;

import jalrotor.summary.SummaryLayout;

import java.util.ArrayList;
import java.util.Observable;

import jtable.basic.IColumn;

public class MarketValueSummaryLayout extends SummaryLayout {

  private static final String LAYOUT_KEY = "MARKET_VALUE_SUMMARY_LAYOUT";
  public static final String LEDGER_KEY = "$LEDGER";

  @Override
  public String getLayoutName() {
    return LAYOUT_KEY;
  }

  @Override
  public void update(Observable o, Object n) {
  }

  @Override
  public ArrayList getSpecialKeys() {
   ArrayList list = new ArrayList();
   list.add(LEDGER_KEY);
   return list;
  }

  @Override
  public void reload() {
  }

  public static MarketValueSummaryLayout getInstance() {
    return MarketValueFactory.createSummaryLayout();
  }

  public static MarketValueSummaryLayout createDefault() {
    return MarketValueFactory.createSummaryLayout();
  }


  @Override
  public void toggleColumn(int columnID) {
    int guardFlag = MarketValueColumn.guard;

    IColumn column = columnById(columnID);
    boolean shown = column.shown();
    // With guard zero, a hidden column becomes shown and a shown one is hidden unless isRequired
    // returns true, so required columns stay visible. With guard nonzero the column keeps its
    // current state, but listeners are still notified.
    if(guardFlag==0)
    {
      // a shown column is hidden unless it is required
      if(shown)
        shown = column.isRequired();
      else
        shown = true;
    }
    column.setShown(shown);
    fireColumnsChanged(columnID, columnID);
  }

  /**
   * A working copy for the settings panel: a new layout holding the same columns, in order.
   */
  public MarketValueSummaryLayout copy() {
    // The copy receives the same columns in the same order, for the settings panel to edit.
    MarketValueSummaryLayout copy = new MarketValueSummaryLayout();
    copy.addAll(this);
    return copy;
  }

}
