package jalrotor.marketvalue;

import jclient.AppContext;

import jtable.basic.IColumn;
import jtable.row.JtsTableLayout;

import trader.portfolio.AccountSettings;

public class MarketValueLayout extends JtsTableLayout {

  public static final String LAYOUT_NAME = "MARKET_VALUE_LAYOUT";
  private static final MarketValueLayout DEFAULT_LAYOUT = MarketValueFactory.createLayout();
  /**
   * Identifier the expand column is created with and later found by.
   */
  private static final int EXPAND_COLUMN_ID = 7653;

  public String getLayoutName() {
    return LAYOUT_NAME;
  }

  public String getPackageName() {
    return "jalrotor.marketvalue";
  }

  public void placeExpandColumn() {
    int pnlIndex = -1;
    int optionIndex = -1;
    // If several columns match, the last index wins.
    for (int i = 0; i < size(); i++)
    {
      if (get(i) instanceof MFuturesPnl)
        pnlIndex = i;
      else if (get(i) instanceof MFuturesOptionValue)
        optionIndex = i;
    }
    // a futures P&L column placed after the futures option value column is swapped with it, once
    if (pnlIndex >= 0)
    {
      MFuturesPnl pnlColumn = (MFuturesPnl)get(pnlIndex);
      // The move count makes the swap happen only once. It is set even when there is no option
      // column.
      if (pnlColumn.getMoveCount() < 1 && pnlIndex > optionIndex)
      {
        if (optionIndex >= 0)
        {
          set(pnlIndex, get(optionIndex));
          set(optionIndex, pnlColumn);
        }
        pnlColumn.setMoveCount(1);
      }
    }

    // Any existing expand column is removed, so exactly one sits at index 0 afterwards; it is taken out
    // first, so the defaults below are counted from index 0.
    IColumn expandColumn = findColumn(EXPAND_COLUMN_ID, this);
    if (expandColumn != null)
    {
      remove(expandColumn);
    }

    // default columns missing from this layout are inserted at the current position
    int i = 0;
    // i counts the default columns already present or inserted, and a missing one is inserted at that index.
    // For example, with A and B present and C missing, C goes to index 2.
    for (Object o : DEFAULT_LAYOUT)
    {
      if (!(o instanceof MarketValueColumn))
        continue;
      MarketValueColumn mvc = (MarketValueColumn)o;
      if (findColumn(mvc.getColumnType(), this) != null)
        i++;
      else
        add(i++, mvc);
    }

    add(0, new ExpandCollapseDrillDownColumn(EXPAND_COLUMN_ID));
  }


  public void refreshExpandColumn() {
    ExpandCollapseDrillDownColumn expand = (ExpandCollapseDrillDownColumn)findColumn(EXPAND_COLUMN_ID, this);
    if(expand != null)
    {
      AccountSettings settings = AppContext.getInstance().getAccountSettings();
      // Shown only when the settings are multi-account and allow expanding.
      boolean canBeVisible = settings.isMultiAccount() && settings.isExpandable();

      expand.setShown(canBeVisible);
      fireLayoutChanged();
    }
  }


  private MFxCashBalance m_fxCashBalance;
  private int m_fxCashBalanceIdx;

  public void extractFxCashBalance() {
    // Does nothing if a column is already extracted, so the first remembered index is kept.
    if (m_fxCashBalance != null)
      return;
    m_fxCashBalanceIdx = 0;
    for (IColumn column : (Iterable<IColumn>) this) {
      if (column instanceof MFxCashBalance) {
        m_fxCashBalance = (MFxCashBalance) column;
        remove(column);
        break;
      }
      // The index counts the columns before the removed one, so restore puts it back at the same
      // position if the layout has not changed.
      m_fxCashBalanceIdx++;
    }
  }


  public void restoreFxCashBalance() {
    if(m_fxCashBalance == null)
      return;
    add(m_fxCashBalanceIdx, m_fxCashBalance);
    // Cleared so that a later extract can run again.
    m_fxCashBalance = null;
  }

  /**
   * Run on each load of the settings, for a restored layout as for a new one.
   */
  public void initialize() {
    placeExpandColumn();
  }

  /**
   * Shows or hides the column at a position of the default layout, its expand column first (the
   * positions MarketValuePage names); true when its state changed. The column is found by its
   * kind, as the settings page may have moved or dropped columns of this layout since.
   */
  public boolean setColumnVisible(int index, boolean visible) {
    Class kind = index == 0 ? ExpandCollapseDrillDownColumn.class : DEFAULT_LAYOUT.get(index - 1).getClass();
    for (int i = 0; i < size(); i++) {
      IColumn column = (IColumn)get(i);
      if (column.getClass() != kind)
        continue;
      if (column.shown() == visible)
        return false;
      setColumnVisible(column, visible);
      return true;
    }
    return false;
  }

  /**
   * A working copy for the settings panel, of this class (the panel casts it back): a new layout
   * holding the same columns, in order.
   */
  @Override
  public MarketValueLayout copy() {
    MarketValueLayout copy = new MarketValueLayout();
    copy.addAll(this);
    return copy;
  }

  /**
   * Segments are the rows a market value row drills down into: showing them shows the expand
   * column where the account settings allow it; hiding them hides it.
   */
  public void showSegments() {
    refreshExpandColumn();
  }

  public void hideSegments() {
    ExpandCollapseDrillDownColumn expand = (ExpandCollapseDrillDownColumn)findColumn(EXPAND_COLUMN_ID, this);
    if (expand != null)
      expand.setShown(false);
  }

}
