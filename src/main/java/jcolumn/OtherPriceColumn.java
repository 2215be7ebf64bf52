/*
 * Runs the order table's "other price" column, a second price on an order. It shows the price,
 * formatted in the order's price unit when the style uses units, and decides when the cell may be
 * edited. It loads the editor with a PriceSpec and turns the edited PriceSpec back into order
 * changes. onEditCell hands the editor a PriceSpec, and onValueSet receives one back. onValueSet
 * may switch the order's style, or parse and validate the text, confirm it, and apply it. It then
 * carries the price on to the main price, the scale and the parent trade price as the order's
 * style and attributes call for.
 */
package jcolumn;

import norrivio.Attributes;
import norrivio.attribs.scale.UseParentTradePrice;

import java.awt.Color;
import java.awt.Component;
import java.util.Comparator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jcolumn.sort.SortContext;
import jcolumn.unit.PriceUnitCell;

import jfix.OrderType;

import ji18n.Language;

import jmarketrules.MarketRule;

import jtable.basic.CellEditState;
import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.ContractText;
import trader.common.TraderException;
import trader.common.tag.TagConstants;
import trader.order.Unit;

public class OtherPriceColumn extends OrderColumn implements DontObfuscate, ValueFormatter
{
    /**
     * Handed to the unit's parse call in onValueSet. It is transient, so it is not written when
     * the column is serialized.
     */
    private transient JComboBox priceUnitCombo;

    OtherPriceColumn()
    {
        super(3230, ColumnTypes.OrdPricesType);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.black;
        m_bg = Color.white;
    }

    @Override
    public void init(AppContext context, Layout layout, int columnId)
    {
        // Passes the fixed id 3230, the same one the constructor uses, rather than the columnId
        // argument.
        super.init(context, layout, 3230);
        m_header = TagConstants.OTHER_PRICE.text();
        m_toolTip = Language.getString("Column_Tip_25");
        // onEditCell casts the editor component to PriceUnitEditor, and onValueSet casts the
        // incoming value to PriceSpec, so both expect this editor.
        m_cellEditor = PriceUnitCell.EDITOR;
    }

    /**
     * Gives a label for the order's style. A null order or a blank style key yields the generic
     * OTHER_PRICE text, and any other key is looked up as a localized string.
     */
    public String format(Order order)
    {
        if (order == null)
        {
            return TagConstants.OTHER_PRICE.text();
        }

        String styleKey = order.getStyle().getKey();

        if (StringUtils.hasText(styleKey))
        {
            return Language.getString(order.getStyle().getKey());
        }
        else
        {
            return TagConstants.OTHER_PRICE.text();
        }
    }

    @Override
    public void onRenderCell(ColumnTableModel table, Object row,
                           Component component, boolean sel, boolean focus)
    {
        RowContext orow = (RowContext) row;
        Order order = orow.getContract();
        // A row without an order gets null here and falls to the else branch, so its label text is
        // cleared.
        String s = (order == null) ? null : order.getOtherPrice();
        JLabel label = (JLabel) component;

        if (s != null)
        {
            if (order == null)
            {
                label.setText(null);
                CellStyler.apply(component, orow.getSnapshot());
                return;
            }

            // The raw price string is reformatted with the order's own price unit only for styles
            // that use price units.
            if (order.getStyle().usesPriceUnits())
            {
                s = Unit.format(s, order.getAttributes().getPriceUnit());
            }

            label.setText(s);
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            // Alignment and default colors are reset only when there is a price. The snapshot
            // styling below runs after that in both branches.
            applyDefaultColors(component);
        }
        else
        {
            label.setText(null);
        }

        CellStyler.apply(component, orow.getSnapshot());
    }


    /**
     * Checks run in order. A null order or a style without an editable price gives false. For
     * styles that carry an other price, only child orders are editable, and a LINKED child only
     * while UseParentTradePrice is enabled. Any other style leaves the answer to the order's
     * acceptsOtherPrice.
     */
    @Override
    public boolean isEditable(ColumnTableModel table, Object row)
    {
        RowContext orow = (RowContext) row;

        Order order = orow.getContract();

        if (order == null)
        {
            return false;
        }

        if (!order.getStyle().isPriceEditable())
        {
            return false;
        }

        if (order.getStyle().hasOtherPrice())
        {
            if (order.isChild())
            {
                if (order.getStyle() != jibtypes.OrderStyle.LINKED)
                {
                    return true;
                }

                return UseParentTradePrice.isEnabled(order);
            }

            return false;
        }

        return order.acceptsOtherPrice();
    }


    /**
     * The cell text comes from onRenderCell and the ordering from the shared comparator, so no
     * plain value is exposed.
     */
    @Override
    public final Object getValue(RowContext or)
    {
        return null;
    }

    @Override
    public void onEditCell(ColumnTableModel table, Object row,
                               Component editor, boolean sel)
    {
        RowContext orow = (RowContext) row;
        Order order = orow.getContract();

        // The spec carries the current text, whether units apply and the order's current unit.
        // onValueSet later compares the returned unit against the order's.
        jcolumn.unit.PriceSpec spec = new jcolumn.unit.PriceSpec(order.getOtherPrice(), order.getStyle().usesPriceUnits(), order.getAttributes().getPriceUnit());

        ((jcolumn.unit.PriceUnitEditor) editor).setValue(spec, order);
    }


    public final void onValueSet(ColumnTableModel table, Object row,
                                Object value)
    {
        final RowContext or = (RowContext) row;

        jcolumn.unit.PriceSpec spec = (jcolumn.unit.PriceSpec) value;

        String sprice = normalizeInput(spec.getText());
        Order order = or.getContract();

        if (order == null)
        {
            return;
        }

        MarketRule rule = order.getMarketRule();
        // Text that names an order style switches the order to that style and stores no price.
        jibtypes.OrderStyle otype = OrderTypeUtils.toOrderTypeEnum(sprice);

        if (otype != null)
        {
            order.setStyle(otype);
            return;
        }

        // Blank input writes the EMPTY_PRICE message into the field and changes nothing on the
        // order.
        if (StringUtils.isBlank(sprice))
        {
            setField(or, TagConstants.EMPTY_PRICE.text());
            return;
        }

        double dprice = 0;

        try
        {
            // Unit styles parse through the unit selected in the editor. Other styles parse
            // through the order's market rule.
            dprice = order.getStyle().usesPriceUnits() ?
                     spec.getUnit().parse(sprice, rule, priceUnitCombo, order.getContractInfo()) :
                     rule.parsePrice(sprice, order, true);
        }
        catch (TraderException te)
        {
            // A TraderException marks the edit as rejected and shows its own message. Any other
            // parse failure writes INVALID_PRICE, filled with the typed text, into the field.
            CellEditState.rejected = true;
            te.showMessage();
            return;
        }
        catch (Exception e)
        {
            setField(or, TagConstants.INVALID_PRICE.format(new String[]{sprice}));
            return;
        }

        boolean valid = true;

        // a zero price skips validation for styles that allow it
        if (dprice != 0 || !order.getStyle().allowsZeroPrice())
        {
            valid = ContractText.validatePrice(dprice, order, getEditorComponent(table, row));
        }

        if (!valid)
        {
            setField(or, (String) null);
            return;
        }

        // For spread orders any nonzero price is refused with PRICE_NOT_ALLOWED. A zero price goes
        // on to confirmation like every other order type.
        if (order.getOrderType() == OrderType.SPREAD)
        {
            if (dprice != 0)
            {
                setField(or, TagConstants.PRICE_NOT_ALLOWED.text());
                return;
            }
            else
            {
                valid = ContractText.confirmPrice(this, or, sprice, dprice);
            }
        }
        else
        {
            valid = ContractText.confirmPrice(this, or, sprice, dprice);
        }

        // A declined confirmation returns without writing any field or touching the order.
        if (!valid)
        {
            return;
        }

        // The unit is applied before the other price is stored. A transmitted order that is still
        // working is then marked ready to transmit again.
        ContractText.applyUnit(order, dprice, spec.getUnit());
        if (order.isTransmitted() && order.isWorking())
            order.setReadyToTransmit(true);

        boolean changeUI = order.getStyle().usesPriceUnits();

        if (changeUI)
        {
            // keep the order's price unit in step with the edited one

            if (order.getAttributes().getPriceUnit() != spec.getUnit())
            {
                // Example: the order holds unit A and the spec returns unit B, so the unit becomes
                // B and unitChanged is flagged. If both hold A, no flag is set.
                changeUI = true;
            }
            else
            {
                changeUI = false;
            }

            order.getAttributes().setPriceUnit(spec.getUnit());

            if (changeUI)
            {
                order.setUnitChanged(true);
            }

            valid = order.setOtherPrice(dprice, getEditorComponent(table, row));
        }
        else
        {
            valid = order.setOtherPrice(dprice, getEditorComponent(table, row));
        }

        // If the order refuses the price, the field is cleared and no further prices are updated.
        if (!valid)
        {
            setField(or, (String) null);
            return;
        }

        // For styles that mirror the price, the same value is also stored as the order's main
        // price.
        if (order.getStyle().mirrorsPrice())
        {
            order.setPrice(dprice);
        }

        Attributes attribs = order.getAttributes();

        // An attached scale is recomputed from the order's size after the price change.
        if (attribs.getScale() != null)
        {
            order.getAttributes().getScale().update(order.getSize());
        }

        // Only parent-priced orders go on to have a parent trade price stored.
        if (!order.getAttributes().isParentPriced())
        {
            return;
        }

        if (UseParentTradePrice.isActive(order))
        {
            // The entered price is converted into the parent's terms for the order's style before
            // it is stored.
            dprice = UseParentTradePrice.toParentPrice(order, order.getStyle(),
                                                       dprice);
            order.getAttributes().setParentTradePrice(dprice);
        }
    }

    /**
     * One comparator is shared by all instances and returned whatever SortContext is passed.
     */
    private final static Comparator sorter = new OtherPriceComparator();

    @Override
    public Comparator getComparator(SortContext rules)
    {
        return sorter;
    }

}
