/*
 * Defines the right-aligned Low column for ticker rows, reading the low from the contract
 * snapshot's size display for the row's visual type. For sorting, the numeric value scales the low
 * by the price multiplier. Formatted text comes from the inherited formatter using the low's
 * attributes. The tooltip joins an optional short text and the exchange name. Rendering adds
 * snapshot-based styling on top of the inherited rendering, and updateRenderer does nothing.
 */
package jcolumn;

import feature.market.ExtendedSizeDisplay;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.TopView;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.StringUtils;

/**
 * Column 'Low'
 */
public class LowColumn extends VolatilitySensitiveTickerColumn {

  @Override public IColumn.CellColoringRule getCellColoringRule(Object value) { return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED; }

  /** Constructor. */
  LowColumn() {
    super(21, 1240, ColumnTypes.HighLowVolumeType);
    m_alignment = SwingConstants.RIGHT;
  }

  @Override public void init(AppContext app, Layout layout, int index) {
    super.init(app, layout, 21);
    m_header = Language.get("Low");
    m_toolTip = Language.get("Column_Tip_39");
  }

  @Override public double getNumericValue(RowContext row) {
    final Contract2 contract = row.getSnapshot();
    // Empty contracts and invalid lows return Double.MAX_VALUE. Otherwise the low is scaled, so a
    // low of 1.25 with a multiplier of 100 gives 125.
    if ( Contract2.isEmpty( contract))
      return Double.MAX_VALUE;
    final double val = contract.getSizeDisplay( row.getVisualType()).getLow();
    return MarketData.isValid( val) ? val * contract.getPriceHelper().getMultiplier() : Double.MAX_VALUE;
  }

  @Override protected final String formatValue(RowContext row, boolean approx, boolean ignoreVisualType) {
    final Contract2 contract = row.getSnapshot();
    if (contract != null) {
      // Approximation stays on only when the caller asks for it and the market data is
      // approximate; ignoreApprox then takes that same result.
      if (approx) approx = contract.getMarketData().isApproximate();
      boolean ignoreApprox = (approx ? true : false);
      final ExtendedSizeDisplay size = contract.getExtendedSizeDisplay(row.getVisualType());
      return super.formatText(row, approx, ignoreApprox, contract.getMarketData().hasQuotes(), contract.getMarketData().getQuoteType(), size.getLowAttributes());
    }
    return null;
  }

  @Override public void onRenderCell(ColumnTableModel atm, Object value, Component renderer, boolean isSelected, boolean hasFocus) {
    super.onRenderCell(atm, value, renderer, isSelected, hasFocus);
    final Contract2 contract = ((DataRow) value).getSnapshot();
    // Styling needs a snapshot, so a row without one keeps only the inherited rendering.
    if (contract == null) return;
    
    CellStyler.apply( renderer, contract);
    RendererHelper.applyRenderer((RowContext) value, contract, renderer);
  }

  @Override protected String getDisplayText(RowContext row) {
    final Contract2 contract = row.getSnapshot();
    if (contract == null) return null;
    
    String result = null;
    if (contract.getMarketData().hasQuotes()) {
      final StringBuffer tipBuffer = new StringBuffer();
      // get the first (short) tip line if the very first line is set in options
      boolean needAppend = getAppContext().getSettings().getTooltipSettings().showShortText();
      // The short text is formatted with the market data's approximation flag passed for both
      // approx arguments.
      if (needAppend) {
        final String text = formatValue(row, contract.getMarketData().isApproximate(), contract.getMarketData().isApproximate());
        needAppend = StringUtils.isNotEmpty(text);
        if (needAppend) tipBuffer.append(text);
      }
      // get exchange info if set in options
      needAppend = getAppContext().getSettings().getTooltipSettings().showExchange();
      if (needAppend && contract.getMarketData().getExchange() != null) {
        if (tipBuffer.length() > 0) tipBuffer.append(" - ");
        tipBuffer.append(contract.getMarketData().getExchange().getName());
      }

      // Returns null when the contract has no quotes or when neither setting added text. With both
      // settings on, the low text and the exchange name are joined as "text - name".
      result = (tipBuffer.length() > 0) ? tipBuffer.toString() : result;
    }
    return result;
  }

  @Override public void updateRenderer(Component renderer, Contract2 contract, TopView view) {}


}
