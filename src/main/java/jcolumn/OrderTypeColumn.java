/*
 * Shows and edits an order's type through a combo box. isEditable allows editing only for a
 * writable order whose type is editable and that has more than one allowed type. onEditCell fills
 * the combo with those types. For post-only or indicative orders it adds a separator and extra
 * items after them. onValueSet applies the chosen type: it adjusts the algo strategy, prices and
 * session attributes, switches the order service state and refreshes the row. The combo box and
 * its editor are static fields, so every instance of the column shares them.
 */
package jcolumn;

import norrivio.attribs.AddLiquidity;
import norrivio.attribs.IndicativeOrder;
import norrivio.attribs.OutsideRth;
import norrivio.attribs.PostOnly;
import norrivio.attribs.RthOnly;
import norrivio.attribs.hedging.DeltaHedgingContract;
import norrivio.attribs.holder.AttributeUpdate;

import java.awt.Component;
import java.util.Comparator;
import javax.swing.JOptionPane;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jibtypes.AlgoStatus;
import jibtypes.OrderType;
import jibtypes.OrderTypeList;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.basic.RowTreeModel;

import veldaren.ComboField;
import veldaren.ComboMenuItem;
import veldaren.IndicativeItem;
import veldaren.PostOnlyItem;
import veldaren.SeparatorItem;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import optionmodel.order.OrderInfoUpdater;

import trader.common.data.table.RowBlock;
import trader.common.tag.TagConstants;

public class OrderTypeColumn extends OrderColumn implements DontObfuscate
  {
  private static final int MAX_ROW_COUNT = 20;

  private final transient PostOnlyItem orderCellEditor;

  private final transient IndicativeItem orderRenderer;
  private final transient SeparatorItem defaultItem
                            = new SeparatorItem();

  /**
   * The combo box is shared, so onEditCell refills it before each edit.
   */
  private static ComboField comboBox = new ComboField();

  private static MiscCellEditor cellEditor = new MiscCellEditor(comboBox, false);
  private static final Comparator comparator = new OrderTypeSortKey();

  OrderTypeColumn()
    {
    super(3210, ColumnTypes.OrdPricesType);

    m_width = 40;
    m_tag = TagConstants.ORDER_TYPE.getTag();
    m_toolTip = Language.get("Column_Tip_26");

    orderCellEditor = new PostOnlyItem();
    orderRenderer   = new IndicativeItem();

    m_cellEditor = cellEditor;
    }

  @Override
  public void init(AppContext appContext, Layout layout, int index)
    {
    super.init(appContext, layout, 3210);
    }

  @Override
  public boolean isEditable(ColumnTableModel m, Object obj)
    {
    Order order = ((RowContext)obj).getContract();

    if (order == null)
      return false;

    if (order.isReadOnly())
      return false;

    orderCellEditor.setOrder(null);
    orderRenderer.setOrder(null);

    OrderTypeList orderTypeList
      = OrderType.allowedTypes(order, order.getOrderParams());

    // editable only when there is more than one type to choose from
    return order.isTypeEditable()
           && orderTypeList != null
           && orderTypeList.size() > 1;
    }

  @Override
  public void onEditCell(ColumnTableModel m, Object obj, Component c, boolean isEditMode)
    {
    RowContext row = (RowContext)obj;
    Order order = row.getContract();

    OrderTypeList orderTypeList
      = OrderType.allowedTypes(order, order.getOrderParams());

    // Without an allowed list the method returns before setItems, so the shared combo keeps
    // whatever items it last held.
    if (orderTypeList == null)
      return;

    orderCellEditor.setOrder(null);
    orderRenderer.setOrder(null);

    comboBox.setMaximumRowCount(MAX_ROW_COUNT);
    comboBox.setItems(orderTypeList);

    boolean editPegOrder = PostOnly.INSTANCE.isSet(order);

    // A post-only order gets a separator and then the post-only item after the allowed types.
    if (editPegOrder)
      {
      comboBox.addItem(defaultItem);

      orderCellEditor.setOrder(order);
      comboBox.addItem(orderCellEditor);
      }

    boolean editBoxOrder = IndicativeOrder.INSTANCE.isSet(order);

    if (editBoxOrder)
      {
      // Only one separator is added: an order with both flags gets the types, then the separator,
      // then the post-only item, then the indicative item.
      if (!editPegOrder)
        comboBox.addItem(defaultItem);

      orderRenderer.setOrder(order);
      comboBox.addItem(orderRenderer);
      }

    comboBox.setSelectedType(order.getOrderType());
    }

  @Override
  public final Object getValue(RowContext ctx)
    { return orderTypeName(ctx); }

  static String orderTypeName(RowContext ctx)
    {
    Order order = ctx.getContract();

    if (order == null)
      return null;

    return order.getOrderTypeName();
    }

  public final void onValueSet(ColumnTableModel m, Object src, Object value)
    {
    RowContext row = (RowContext)src;

    // A ComboMenuItem value is not applied as a type.
    if (value instanceof ComboMenuItem)
      return;

    if (!acceptsValue(value, row))
      return;

    String type = getEditedText(value);
    Order  order = row.getContract();

    OrderType orderType = OrderType.fromName(type);

    // Picking the current type changes nothing, and a rejected attribute update stops the method
    // before any other change.
    if (order.getOrderType() == orderType)
      return;

    if (!order.applyUpdate(AttributeUpdate.forOrderType(order, orderType)))
      return;

    OrderType currentType = orderType;

    // VWAP requests its algo only when the status is MISSING, passing a listener that holds this
    // column, the model and the row.
    if (currentType == OrderType.VWAP)
      {
      AlgoStatus status = AlgoStatus
                                   .of(getAppContext().getAlgoState(order, "VWAP"));

      if (status == AlgoStatus.MISSING)
        getAppContext().getAlgoLoader().request(order, "VWAP", new OrderTypeUpdateListener(this, m, row));
      }

    // For any type other than VWAP, an order still carrying the VWAP strategy is reset to its
    // default strategy.
    if (currentType != OrderType.VWAP)
      {
      boolean vwapStrategy = order.getStrategy().equals("VWAP");

      if (vwapStrategy)
        order.setStrategy(order.getDefaultStrategy());
      }

    // an unset price is taken from the quote unless it was entered by hand
    if (orderType.usesQuotePrice()
        && order.getPrimaryPrice() == Double.MAX_VALUE
        && !order.hasManualPrice())
      {
      // Buys take the ask and sells take the bid, and the result goes into the secondary price.
      if (order.isBuy())
        order.setSecondaryPrice(order.getContract().getQuote().getAsk());
      else
        order.setSecondaryPrice(order.getContract().getQuote().getBid());
      }

    // Double.MAX_VALUE is written as the unset marker for the primary price and the offset. The
    // secondary price is cleared only when the type also clears it, which overrides a quote price
    // set just above.
    boolean resetPrices = orderType.clearsPrices();

    if (resetPrices)
      {
      order.setPrimaryPrice(Double.MAX_VALUE);
      order.getOrderParams().setOffset(Double.MAX_VALUE);

      boolean resetSnapPrice = orderType.clearsSecondaryPrice();

      if (resetSnapPrice)
        order.setSecondaryPrice(Double.MAX_VALUE);
      }

    // Leaving a cross order for another type needs a confirmation. While the UI lock is held, or
    // when confirm returns false, the shared editCancelled flag is set and the method returns. The
    // price changes made above stay on the order.
    if (order.isCrossOrder() && orderType != OrderType.CROSS)
      {
      // no dialog can be shown while the UI lock is held
      if (Thread.holdsLock(StringUtils.uiLock())
          || !StringUtils.confirm(AppContext.getMainFrame(),
                          Language.get("Cross_order_reset"),
                          JOptionPane.YES_NO_CANCEL_OPTION))
        {
        RowTreeModel.editCancelled = true;
        return;
        }
      }

    order.applySettings(orderType.defaultSettings());

    if (AddLiquidity.INSTANCE.isSet(order))
      order.getOrderParams().setOption(orderType.defaultOption());

    // AT_OPEN and AT_CLOSE sessions set RthOnly to false before OutsideRth is recomputed from the
    // attributes. Every other session recomputes OutsideRth without touching RthOnly.
    if (order.getSessionType() == OrderType.AT_OPEN)
      {
      order.setAttribute(RthOnly.class, false);
      OutsideRth.HANDLER.update(order, order.getAttributes());
      }
    else if (order.getSessionType() == OrderType.AT_CLOSE)
      {
      order.setAttribute(RthOnly.class, false);
      OutsideRth.HANDLER.update(order, order.getAttributes());
      }
    else
      {
      OutsideRth.HANDLER.update(order, order.getAttributes());
      }

    // An active order is enabled in the order service only for MONITORED; any other type is
    // disabled and then refreshed. An inactive order that OrderInfoUpdater applies to is switched
    // the same way, but only for a supported instrument and with no refresh.
    if (order.isActive())
      {
      if (orderType == OrderType.MONITORED)
        getAppContext().getOrderService().enable(order);
      else
        {
        getAppContext().getOrderService().disable(order);

        getAppContext().getOrderService().refresh(order);
        }
      }
    else if (OrderInfoUpdater.appliesTo(order))
      {
      if (OrderType.isSupported(order.getInstrument()))
        {
        if (orderType == OrderType.MONITORED)
          getAppContext().getOrderService().enable(order);
        else
          getAppContext().getOrderService().disable(order);
        }
      }

    // Block rows are invalidated before they are refreshed.
    if (row instanceof RowBlock)
      {
      RowBlock block = (RowBlock)row;
      block.invalidate();
      block.refresh();
      }

    if (OrderType.MONITORED == orderType)
      feature.messages.Messages.TYPE_CHANGE.show();

    // Delta hedging is updated on every change that gets this far.
    DeltaHedgingContract.update(row, m);
    }

  @Override
  public Comparator getComparator(SortContext key)
    { return comparator; }
  }
