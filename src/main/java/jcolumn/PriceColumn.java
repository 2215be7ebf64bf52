package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

import jibtypes.OrderType;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.PriceHelper;
import trader.common.document.DocumentFactory;
import trader.common.tag.TagConstants;

import veldaren.JTSCellEditor;
import veldaren.PriceTextField;

/**
 * The order's limit price (3220), the price its transmit sends (44=). Shown and edited as the order columns' price
 * cell (jcolumn.model.OrderColumnCellHandler) does it.
 */
public class PriceColumn extends OrderColumn implements DontObfuscate {
    private transient PriceTextField m_field;

    PriceColumn() {
        super(3220, ColumnTypes.OrdPricesType);
        m_alignment = SwingConstants.RIGHT;
        m_width = 50;
    }

    @Override
    public void init(AppContext context, Layout layout, int columnId) {
        super.init(context, layout, 3220);
        m_header = TagConstants.LIMIT_PRICE.text();
        m_toolTip = Language.get("Column_Tip_24");
        m_field = new PriceTextField();
        m_field.setDocument(DocumentFactory.create(4, false));
        m_cellEditor = new JTSCellEditor(m_field);
    }

    /** The limit price as the order's contract writes prices; nothing while the order has none. */
    @Override
    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return order == null ? null : order.getPriceText();
    }

    /** An order of a type that takes a price, whose price is not locked (a child's, while its parent is editable). */
    @Override
    public boolean isEditable(ColumnTableModel table, Object row) {
        Order order = getOrder((RowContext) row);
        if (order == null || order.getContract() == null || order.getOrderType() == null || order.isReadOnly()) {
            return false;
        }
        if (!order.getOrderType().usesPrice(order)) {
            return false;
        }
        return order.hasParent() ? order.isParentEditable() && !order.isPriceLocked() : !order.isPriceLocked();
    }

    @Override
    public void onEditCell(ColumnTableModel table, Object row, Component editor, boolean selected) {
        m_field.setText((String) getValue((RowContext) row));
    }

    /**
     * MARKET (on an order not market-on-close) and VWAP make the order of that type; an empty text clears the price
     * of a type that does not need one or of an order with an aux price, else the cell says the price is missing; a price off
     * the tick is kept only when the user confirms it.
     */
    public void onValueSet(ColumnTableModel table, Object row, Object value) {
        RowContext rc = (RowContext) row;
        Order order = getOrder(rc);
        String text = PriceHelper.normalize(getEditedText(value));
        if (order == null || text == null) {
            return;
        }
        if (text.equals("MARKET") && order.getOrderType() != OrderType.MARKET_ON_CLOSE || text.equals("VWAP")) {
            order.applySettings(text.equals("VWAP") ? OrderType.VWAP : OrderType.MARKET);
            return;
        }
        if (StringUtils.isEmpty(text)) {
            if (order.getOrderType().isPriceOptional() || order.getOtherPrice() != null) {
                order.setLimitPrice(Double.MAX_VALUE);
                return;
            }
            setField(rc, TagConstants.MISSING_PRICE.getText());
            return;
        }
        MarketRule rule = order.getMarketRule();
        double price;
        try {
            price = rule.parsePrice(text, order, true);
        } catch (NumberFormatException e) {
            setField(rc, TagConstants.INVALID_PRICE.format(new String[] {text}));
            return;
        }
        if (price == order.getLimitPrice()) {
            return;
        }
        if (!PriceHelper.confirmRounding(price, rule, getEditorComponent(table, row))) {
            setField(rc, null);
            return;
        }
        order.setLimitPrice(price);
        if (order.isTransmitted() && order.isWorking())
            order.setReadyToTransmit(true);
    }
}
