/*
 * Defines the model implied volatility column for option contracts, shown only when the option
 * model is enabled. getValue takes the model volatility from Flags, converts it to daily units
 * when the settings ask for them, and formats it. renderCell colors the text by whether that
 * volatility is empty. As a PlaceholderMarker, the column reports and switches the volatility unit
 * setting.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.PlaceholderMarker;
import jclient.RowContext;
import jclient.VolatilityFormatter;

import jfix.VolType;

import ji18n.Language;

import jtable.basic.IColumn;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import optionmodel.Flags;

/**
 * Model implied volatility column.
 */
class ModelIVColumn extends TickerColumn
   implements DontObfuscate, PlaceholderMarker, VolatilityColumn {

  @Override public IColumn.CellColoringRule getCellColoringRule(Object value) { return IColumn.CellColoringRule.BG_PROTECTED; }

  ModelIVColumn() {
    super(396, 1293, ColumnTypes.OptionsType);
    m_alignment = SwingConstants.RIGHT;
  }

  @Override public void init(AppContext app, Layout layout, int index) {
    super.init(app, layout, 396);
    m_header = Language.get("Model_IV");
    m_toolTip = Language.get("Model_IV_Tip");
  }

  @Override public void renderCell(RowContext row, boolean selected, Component renderer) {
    final Contract2 contract = row.getSnapshot();
    try {
      // A disabled model, a missing snapshot or a non-option contract leaves the foreground
      // untouched. Any exception is logged rather than thrown to the table.
      if( !getAppContext().isOptionModelEnabled()) return;
      if( contract == null) return;

      if( !contract.getSecType().isOption()) return;

      final double imvol = Flags.getInstance().getModelVolatility( contract);
      // negative, NaN and unset values count as empty
      final boolean isEmpty = !(imvol >= 0) || (imvol == Double.MAX_VALUE);
      renderer.setForeground(isEmpty ? Color.lightGray : Color.pink);
    }
    catch (Exception e) {
      StringUtils.log( e);
    }
  }

  @Override public Object getValue(RowContext row) {
    String retValue = null;
    final Contract2 contract = row.getSnapshot();
    if (!getAppContext().isOptionModelEnabled()) return retValue;
    if (contract == null) return retValue;
    if (!contract.getSecType().isOption()) return retValue;

    // whether to use daily volatility units
    boolean useDailyIV = getAppContext().getSettings().useDailyVolatility();

    // get Model IV value
    final Flags optionModel = Flags.getInstance();
    try {
      double imvol = optionModel.getModelVolatility( contract);
      // Double.MAX_VALUE means there is no model value and yields an empty cell. With daily units,
      // the value is divided by Flags.DAILY_DIVISOR before formatting.
      if( imvol == Double.MAX_VALUE)
        return retValue;
      if( useDailyIV) imvol /= Flags.DAILY_DIVISOR;
      // format & display the calculated value
      retValue = VolatilityFormatter.format( imvol, useDailyIV);
    }
    catch( Exception e) {
      StringUtils.log( e);
    }
    return retValue;
  }

  /** @see PlaceholderMarker */
  public boolean isActive() { return getAppContext().getSettings().useDailyVolatility(); }
  /**
   * Selects the daily volatility type in the settings; close below selects annual.
   */
  public void refresh()  {
    getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.DAILY);
  }
  public void close()  {
    getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.ANNUAL);
  }
}
