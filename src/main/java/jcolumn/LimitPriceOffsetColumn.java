/*
 * Defines an editable order column for the limit price offset attribute. init creates the price
 * document and the cell editor, and it must run before any editing. onEditCell fills that editor
 * with the current value formatted by the order's market rule. applyValue parses the edited text
 * back into the order's offset and, for offset order types, recomputes the limit price. A cell
 * that already has text gets the inherited rendering, and a blank one gets default colors only for
 * offset-type orders.
 */
package jcolumn;

import norrivio.attribs.LimitPriceOffset;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.DataRow;
import jclient.Order;

import ji18n.Language;

import jibtypes.OrderType;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;
import jclient.RowContext;

import veldaren.AmountTextDocument;
import veldaren.JTSCellEditor;

import jutils.StringUtils;

import trader.common.ContractText;
import trader.common.TraderException;
import trader.common.document.DocumentFactory;
import trader.common.tag.TagConstants;

/**
 * Limit Price Offset column.
 */
public class LimitPriceOffsetColumn extends AttributeColumn {

  /** Price field. */
  private transient AmountTextDocument priceField;

  /** Constructor. */
  LimitPriceOffsetColumn() {
    super( LimitPriceOffset.INSTANCE, ColumnTypes.OrdPricesType);
    m_alignment = SwingConstants.RIGHT;
    m_fg = Color.black;
    m_bg = Color.white;
  }

  @Override public void init(AppContext app, Layout layout, int evId) {
    super.init(app, layout, 3265);
    m_header  = Language.get( "Lmt_Price_Offset");
    m_toolTip   = Language.get( "Lmt_Price_Offset_Tip");
    priceField = new AmountTextDocument();
    priceField.setDocument( DocumentFactory.create( 4, false));
    m_cellEditor = new JTSCellEditor(priceField);
  }

  @Override public void renderCell( RowContext row, boolean selected, Component renderer) {
    final JLabel cell = (JLabel) renderer;
    if ( StringUtils.isNotEmpty( cell.getText())) {
      super.renderCell( row, selected, renderer);
      return;
    }
    // A row without an order is treated as OrderType.NONE, so its blank cell keeps its current
    // colors.
    final Order contract = row.getContract();
    final OrderType orderType = (contract == null) ? OrderType.NONE : contract.getOrderType();
    if (orderType.isOffsetType())
      applyDefaultColors( renderer);
  }


  @Override public void onEditCell( ColumnTableModel model, Object row, Component renderer, boolean isSelected) {
    final RowContext dataRow = (RowContext) row;
    final Order order = dataRow.getContract();

    final MarketRule contractRule = (order == null) ? null : order.getMarketRule();
    // Without an order or a market rule, the editor keeps whatever text it already had.
    if (contractRule == null) return;
    final String amountStr = (String) getValue( dataRow);

    // apply market rule to format the amount
    final double price = contractRule.parse( amountStr, order, false);
    // The stored text is parsed and then re-formatted with the app price format and the
    // attribute's format type, and the editor receives both the formatted and the raw text.
    priceField.setFormattedText( contractRule.format( price, order, getAppContext().getPriceFormat(), LimitPriceOffset.INSTANCE.getFormatType()), amountStr);
  }
  

  @Override public final void applyValue( ColumnTableModel model, Object row, Object value) {
    final RowContext dataRow = (RowContext) row;
    if ( !isValueChanged( value, dataRow)) return;
    final String valueStr = getEditedText( value);
    final Order order = dataRow.getContract();
    final MarketRule mr = order.getMarketRule();
    // Clearing the cell stores Double.MAX_VALUE as the offset and leaves the limit price
    // untouched.
    if ( StringUtils.isEmpty( valueStr)) {
      order.setOffset( Double.MAX_VALUE);
    } else {
      final double offset;
      try {
        offset = mr.parseOffset( valueStr, order.getContractDetails(), true);
      }
      catch (TraderException e) {
        e.showMessage();
        // On a parse error the message is shown and RowContext.skipUpdate is raised before
        // returning, so the order's offset stays as it was.
        RowContext.skipUpdate = true;
        return;
      }
      catch (NumberFormatException e) {
        StringUtils.showError( getEditorComponent( model, row),
                       TagConstants.InvalidNumber.format( new String[] { valueStr }));
        RowContext.skipUpdate = true;
        return;
      }
      // Validation checks the magnitude, so a negative offset is checked the same way as a
      // positive one. A rejected value returns without changing the order.
      boolean isValid = ContractText.validateOffset( Math.abs( offset), order, getEditorComponent( model, row));
      if (!isValid) return;
      order.setOffset( offset);
      // The limit price is recomputed only when the offset is enabled and the order type both has
      // a price and is an offset type. The result comes from the aux price, the new offset and the
      // quote's reference price, and it is stored only if StringUtils.isValid accepts it.
      isValid = order.isOffsetEnabled();
      isValid = isValid && order.getOrderType().hasPrice();
      if (!isValid) return;
      final OrderType type = order.getOrderType();
      if (!type.isOffsetType()) return;
      final double limitPrice = ContractText.computeLimitPrice( type, order.getMarketRule(), order.getAuxPrice(), 
                                                order.getOffset(), order.getQuote().getReferencePrice());
      if (StringUtils.isValid( limitPrice))
        order.setLimitPrice( limitPrice);
    }
  }
  
}
