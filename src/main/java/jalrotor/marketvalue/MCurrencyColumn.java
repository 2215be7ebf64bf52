/*
 * Required market value column whose cells show the row's currency or its account model, in the
 * table font. Because isReady returns false, includesAccount never accepts a row, so the base
 * class always renders this column through getDisplayValue and never converts it.
 */
package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.def.AccountSpec;

import java.awt.Component;

import jclient.AppContext;

import jtable.basic.ColumnTableModel;

class MCurrencyColumn extends MarketValueColumn {

  @Override
  public boolean isReady() {
    return false;
  }


  MCurrencyColumn() {
    super("Currency", "M_Currency_Tip", 10, 0, 2);
  }


  @Override
  public String getDisplayValue(AccountSummary summary) {
    int guard=MarketValueColumn.guard;

    AppContext app = AppContext.getInstance();
    boolean hasModel=summary.getAccountSpec().hasModel();
    // With guard zero, a row whose spec has a model shows that model only while the current
    // account has none; every other row shows the base display value passed through
    // baseColumnTitle. With guard nonzero the row's model is always shown.
    if(guard==0)
    {
      // a row's own model is shown unless the current account has a model too
      if(hasModel)
      {
        AccountSpec curSpec = app.getAccountSettings().getCurrentAccount();
        if(!curSpec.hasModel())
          return summary.getAccountSpec().getModel();
      }
      return MarketValueLabels.baseColumnTitle(super.getDisplayValue(summary));
    }
    return summary.getAccountSpec().getModel();
  }


  @Override
  public void onRenderCell(ColumnTableModel table, Object row, Component c, boolean isSelected, boolean hasFocus) {
    super.onRenderCell(table, row, c, isSelected, hasFocus);
    c.setFont(AppContext.getInstance().getTableFont());
  }


  @Override
  public boolean isRequired() {
    return true;
  }

}
