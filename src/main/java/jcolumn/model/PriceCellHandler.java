/*
 * Handles a price column. It reads the price text of the order the accessor finds for a row, and
 * shows the EFP differential instead for EFP-priced orders. Editing goes through one shared
 * PriceTextField wrapped in a JTSCellEditor: configureEditor loads the row's price into it, and
 * setValue parses the edited text and applies it to the order. Applying a price has ordered side
 * effects on the parent trade price, the price listener, EFP state, implied volatility, the table
 * row and the volatility attribute.
 */
package jcolumn.model;

import feature.fx.cell.FxCellTableModel;
import feature.fx.cell.FxCellTips;
import feature.fx.order.FxOrderChecks;
import feature.fx.order.FxOrderRow;
import feature.market.efp.EfpSupport;

import norrivio.attribs.Volatility;
import norrivio.attribs.scale.UseParentTradePrice;
import norrivio.attribs.slb.SLBOrderTypeEnum;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;

import jbasket.EfpOrder;

import jclient.AccountInfo;
import jclient.Order;
import jclient.RowContext;

import jcolumn.CellStyler;
import jcolumn.PriceInputs;

import ji18n.Language;

import jibtypes.OrderType;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.PriceTextField;

import jutils.StringUtils;

import optionmodel.order.JtsListStyler;

import trader.common.PriceFormatException;
import trader.common.PriceHelper;

import trader.common.data.table.TableRow;

import trader.common.document.DocumentFactory;

import trader.common.tag.TagConstants;

public class PriceCellHandler extends AbstractCellHandler
{
  /**
   * One editor and text field serve every row; configureEditor refills the field for the row being
   * edited.
   */
  private final JTSCellEditor cellEditor;
  private final PriceTextField textField = new PriceTextField();

  public PriceCellHandler( OrderAccessor accessor) {
    super( accessor);
    textField.setDocument( DocumentFactory.create( 4, false));            
    cellEditor = new JTSCellEditor( textField);
  }

  @Override
  public void configureRenderer( ColumnTableModel model, RowContext row, Component component, 
      boolean isSelected, boolean hasFocus)
  {
    CellStyler.apply( component, row.getContract());
  }          
  
  public void applyState( RowContext row, boolean isSelected, Component component) {
    Order orderImpl = getAccessor().getOrder( row);
    // A missing order counts as OrderType.NONE. The component is refreshed only when the type uses
    // a price or is market, auction or VWAP.
    final OrderType status = orderImpl == null ? OrderType.NONE : orderImpl.getOrderType();
    if (status.usesPrice( orderImpl) 
        || status == OrderType.MARKET 
        || status == OrderType.AUCTION 
        || status == OrderType.VWAP) 
    {
      getAccessor().refreshComponent( component);
    }
  }
  
  @Override
  public String getToolTip( ColumnTableModel model, RowContext row, MouseEvent e) { 
    Order orderImpl = getAccessor().getOrder( row);
    // For an FX cell table and a non-FX order, the FX tip is returned even before the null-order
    // check.
    if (model instanceof FxCellTableModel && !FxOrderChecks.isFxOrder( orderImpl)) {
      return FxCellTips.getToolTip( orderImpl);
    }
    if (orderImpl == null) { return null; }
    String result = orderImpl.getCurrentPriceText( true);         
    if (result != null) {
      result = Language.get( "Current_price") + ": " + result;
    }
    // fall back to the cell text when no current price is known
    if (StringUtils.isEmpty( result)) { 
      result = StringUtils.asText( getValue( row)); 
    }              
    return result;
  }

  public boolean isEditable( ColumnTableModel model, RowContext row)
  {
    Order oImpl = getAccessor().getOrder( row);
    if (oImpl == null || oImpl.getContract() == null) {
      return false;
    }
    boolean editable = oImpl.getOrderType().usesPrice( oImpl);     
    // The type must use a price, or the styler must allow price edits. In both cases the modify
    // state must allow changes, and SLB close orders are refused after that.
    editable = (editable || JtsListStyler.isPriceEditable( oImpl)) && oImpl.getModifyState().allowsModify();
    if (!editable || oImpl.getAttributes().getSlbOrderType() == SLBOrderTypeEnum.CLOSE) {
      return false;
    }              
    // A child order also needs an editable parent, so a child with an editable parent but a locked
    // price still gives false.
    editable = oImpl.hasParent()
      ? oImpl.isParentEditable() && !oImpl.isPriceLocked()
      : !oImpl.isPriceLocked();
    editable = editable && UseParentTradePrice.allowsPriceEdit( oImpl);
    return editable;
  }
  
  public TableCellEditor getCellEditor( ColumnTableModel model, RowContext row)
  {
    return cellEditor;
  }

  public void configureEditor( ColumnTableModel model, RowContext row, Component input, 
            boolean isSelected)
  {
    Order oImpl = getAccessor().getOrder( row);  
    // The order must exist here, since its edit market rule is read without a null check.
    MarketRule mr = oImpl.getEditMarketRule();
    String sPrice = (String) getValue( row);
    // Empty text maps to Double.MAX_VALUE, the same value getNumericValue uses when there is no
    // order.
    double dbPrice = StringUtils.isEmpty( sPrice)
      ? Double.MAX_VALUE
      : mr.toPrice( sPrice, oImpl, false);
    // FX rows round the parsed price and reformat it, so the field starts with the rounded text.
    if ((row instanceof FxOrderRow)) {
      dbPrice = mr.round( dbPrice);
      sPrice = mr.format( dbPrice);
    }
    textField.setFormatted( PriceInputs.createFormatter( oImpl, mr, dbPrice, false, true), sPrice);          
    CellStyler.apply( input, oImpl.getContract());
  }
  
  
  public Object getValue( RowContext row)
  {
    Order orderImpl = getAccessor().getOrder( row);
    String result = null;
    // FX rows supply their own price text; other rows use the order's text, or null when there is
    // no order.
    if (row instanceof FxOrderRow) {
      result = ((FxOrderRow)row).getPriceText();
    } else {
      result = (orderImpl == null) ? null : orderImpl.getPriceText();
    }   
    if (!(orderImpl instanceof EfpOrder)) {
      return result;
    }
    
    EfpOrder efpOrder = (EfpOrder) orderImpl;
    if (!efpOrder.isEfpPriced()) {
      return result;
    }
    
    // For an EFP-priced EfpOrder, the text becomes the formatted differential, but only when the
    // differential is valid.
    double efpDiff = efpOrder.getEfpDifferential();
    if (StringUtils.isValid( efpDiff)) {
      result = orderImpl.formatPrice( efpDiff, orderImpl.getMarketRule());
    }
    
    return result;
  }
  
  public double getNumericValue( RowContext row) 
  {
    Order order = getAccessor().getOrder( row);
    return order == null ? Double.MAX_VALUE : order.getPrice();
  } 
   
  public void setValue( ColumnTableModel model, RowContext row, Object val)
  {
    String sPrice = toText( val);
    Order order = getAccessor().getOrder( row);           
    MarketRule pricingRules = order.getMarketRule();             
    // The text MARKET makes a market order unless the order is market-on-close. A market-on-close
    // order falls through, and its text is then parsed as a price.
    boolean cancelOrder = sPrice.equals( "MARKET");
    if (cancelOrder && order.getOrderType() != OrderType.MARKET_ON_CLOSE) {
      order.setOrderType( OrderType.MARKET);
      // In both the MARKET and VWAP cases the volatility attribute ends as Double.MAX_VALUE, and
      // no price is set.
      if (order.getAttributes().getVolatility() == Double.MAX_VALUE) {
        return;
      }
      order.setAttribute( Volatility.class, Double.MAX_VALUE);
      return;
    }
    cancelOrder = sPrice.equals( "VWAP");
    if (cancelOrder) {
      order.setOrderType( OrderType.VWAP);
      if (order.getAttributes().getVolatility() == Double.MAX_VALUE) {
        return;
      }
      order.setAttribute( Volatility.class, Double.MAX_VALUE);
      return;
    }
    
    // The type at entry is kept for the price listener call further down.
    final OrderType currentStatus = order.getOrderType();
    // An empty price clears the price when the type does not need one or an aux price is set;
    // otherwise a missing-price message is written.
    if (StringUtils.isEmpty( sPrice)) {
      if (currentStatus.isPriceOptional() || StringUtils.isValid( order.getAttributes().getAuxPrice())) {
        order.setPrice( Double.MAX_VALUE);
        return;
      }        
      writeField( row, TagConstants.MISSING_PRICE.getText());
      return;
    }
    
    double dbPrice;
    try {
      // A parse failure writes the exception message to the row field and leaves the price as it
      // was.
      dbPrice = pricingRules.parsePrice( sPrice, order.getContract(), true);
    } catch (PriceFormatException iex) {
      writeField( row, iex.getMessage());
      return;
    }
    // FX rows turn the parsed display price into an order price and round it with the same rules.
    if ((row instanceof FxOrderRow)) {
      dbPrice = ((FxOrderRow)row).toOrderPrice( dbPrice);
      dbPrice = pricingRules.round( dbPrice);
    }
    // An unchanged price ends here, so none of the side effects below run.
    if (dbPrice == order.getPrice()) {
      return;
    }
    // When confirmRounding returns false, null is written to the row field and the price stays
    // unchanged.
    boolean enforceRounding = 
      PriceHelper.confirmRounding( dbPrice, pricingRules, 
            getEditorComponent( model, row));

    if (!enforceRounding) {
      writeField( row, null);
      return;
    }
        
    // The parent trade price is derived from the new price before the price itself is set.
    if (UseParentTradePrice.isActive( order)) {
      final double plOrder = UseParentTradePrice.computeParentPrice( order, order.getOrderType(), dbPrice);
      order.getAttributes().setParentTradePrice( plOrder);                 
    }

    order.setPrice( dbPrice);
    if (order.getAttributes().getPriceListener() != null) {
      order.getAttributes().getPriceListener().priceChanged( currentStatus, order.getPrice(), order.getStopPrice());
    }
    clearEfpState( order);

    // Implied volatility is recomputed only for option types that support volatility and track it.
    // A Double.MAX_VALUE result leaves the stored value alone.
    final boolean recalcForOrder = 
      order.getOrderType().isOption() 
      && order.getOrderType().supportsVolatility()
      && order.isVolatilityTracked();      

    if (recalcForOrder) {
      final double vol = 
        PriceHelper.calcImpliedVolatility( order.getOrderType(), order.getSide(), 
                   order.getUnderlyingPrice(), order.getPrice());
  
      if (vol != Double.MAX_VALUE) {
        order.setImpliedVolatility( vol);
      }
    }
           
    // Table rows refresh and fire an update. An unsubmitted order with auto-update set is also
    // pushed to the model when the model is an AccountInfo.
    if (row instanceof TableRow) {
      TableRow orderRow = (TableRow) row;
      orderRow.refresh();
      orderRow.fireUpdated();
      if (!order.isSubmitted() && order.getAutoUpdate().isSet() && model instanceof AccountInfo) {
        ((AccountInfo)model).updateRow( row);
      }
    }     
    
    // With volatility update set, the volatility is recalculated from the new price and nothing
    // else follows. Otherwise, a limit order on an option contract whose list style uses
    // volatility has its volatility cleared to Double.MAX_VALUE.
    if (order.getVolatilityUpdate().isSet()) {
      order.setAttribute( Volatility.class, getSettings().getVolatilityService().calculate( order, dbPrice));
      return;
    }
    if (JtsListStyler.usesVolatility( order) 
        && OrderType.isOptionContract( order.getContract()) 
        && order.getOrderType() == OrderType.LIMIT) 
    {
      order.setAttribute( Volatility.class, Double.MAX_VALUE);
    }
  } 
  
  private static void clearEfpState( Order order) {
    // An EFP-priced EfpOrder flagged as EFP has its EFP price reset to Double.MAX_VALUE; every
    // other order goes to EfpSupport.update.
    if (order.isEfp() && (order instanceof EfpOrder)
        && ((EfpOrder)order).isEfpPriced())
    {
      order.getAttributes().setEfpPrice( Double.MAX_VALUE);
      return;
    }
    EfpSupport.update( order);
  }
}
