/*
 * Runs the attribute column for an order's percent-offset value, drawn only for orders of the
 * OFFSET style. For other rows it leaves the cell component as the renderer handed it over.
 */
package jcolumn;

import norrivio.attribs.PercentOffset;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.Xmlable;

class PercentOffsetColumn extends AttributeColumn implements Xmlable
{
    private static final long serialVersionUID = 1L;

    public String getTypeName()
    {
        // The fixed type name returned for the Xmlable interface.
        return "PercentOffsetColumn";
    }

    PercentOffsetColumn()
    {
        super(PercentOffset.ATTRIBUTE, ColumnTypes.OrdPricesType);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.black;
        m_bg = Color.white;

        // The header, tooltip and editor are set in the constructor, since this class has no init
        // of its own.
        m_header = Language.getString("P.Offset");
        m_toolTip = Language.getString("Percent_Offset_Tip");
        m_cellEditor = MiscCellEditor.TEXT;
    }

    @Override
    public void renderCell(RowContext row, boolean isSelected, Component comp)
    {
        Order order = row.getContract();

        if (order == null)
        {
            return;
        }

        // Rows with no order, or a style other than OFFSET, return without touching comp.
        if (order.getStyle() == jibtypes.OrderStyle.OFFSET)
        {
            super.renderCell(row, isSelected, comp);
        }
    }

}
