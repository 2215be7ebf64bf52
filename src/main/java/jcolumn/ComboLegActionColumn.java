/*
 * Renders the action cell of an order row as a centered label that names the main combo leg's
 * side. The cell is colored by whether the order is a combo and by its combo action. Clicking a
 * combo row passes the order to a hotkey handler found from the mouse event, aimed at the order
 * ticket panel. The tooltip is an HTML table that pairs each leg's description with its side text.
 * getSideName gives the cell text and getSideText gives the per-leg tooltip text; both give a
 * stock leg that buys on the order's side an action-specific label, and every other leg its buy or
 * sell label.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Order;
import jclient.RowContext;

import jalrorio.ComboLeg;
import jalrorio.ComboLegLabels;
import jalrorio.ComboLegs;

import jfix.OrderType;

import pelbetec.HotkeyAction;

import jtable.basic.ColumnTableModel;

import jutils.Colors;
import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagConstants;
import trader.order.OrderUtils;
import trader.order.entry.OrderTicketPanel;

@SuppressWarnings("serial")
public class ComboLegActionColumn extends ButtonOrderColumn implements DontObfuscate
{
    /**
     * Cells are never edited in place; clicks go to onMouseClicked instead.
     */
    @Override
    public boolean isEditableCell(ColumnTableModel table)
    {
        return false; 
    } 
    
    /**
     * Every cell stays enabled, so rows without an order still render and get clicks, which
     * onMouseClicked then drops.
     */
    @Override
    public boolean isCellEnabled(RowContext ctx, ColumnTableModel table)
    {
        return true; 
    }
    
    public ComboLegActionColumn()
    {
        super(3299, ColumnTypes.ActionsType);
        m_width = 40;
        m_alignment = SwingConstants.CENTER;
    }

    @Override
    public void init(AppContext app, Layout layout, int result)
    {
        // Passes the same value the constructor used and ignores the incoming result.
        super.init(app, layout, 3299);
    }
    
    @Override
    public void onMouseClicked(ColumnTableModel table, Object value, MouseEvent e)
    {
        Order contract = ((RowContext)value).getContract();
        if (contract == null) 
            return;
        
        // Only combo orders react to a click; a click on any other order does nothing.
        if (OrderUtils.isComboOrder(contract))
        {
	    	// The handler comes from the mouse event; when one is found it takes the order and the
	    	// method returns, otherwise a log line is the only effect.
	    	HotkeyHandler handler = HotkeyAction.getHotkeyHandler(e);
	    	if (handler != null)
	    	{
	    		handler.handle(contract, OrderTicketPanel.element);
	    		return;
	    	}
	        StringUtils.log("can't locate hotkey handler, falling back to the old way");
        }
    }

    @Override
    public void renderCell(RowContext ctx, boolean isSelected, Component component)
    {
        Order contract = ctx.getContract();
        // onRenderCell calls this after setting the text, so the colors are applied last.
        applyRowColors(component, OrderUtils.isComboOrder(contract), OrderUtils.getComboAction(contract));
    }

    /**
     * The foreground is always white; the background is dark blue for a non-combo, black for a
     * combo whose action is 5, and red for any other combo, so a combo with action 2 gets red.
     */
    private void applyRowColors(Component component, boolean comboSpread, int action)
    {
        if (!comboSpread) 
        {
            component.setForeground(Color.white);
            component.setBackground(Colors.BLUE_DARK);
            return;
        }

        if (action == 5) 
        {
            component.setForeground(Color.white);
            component.setBackground(Colors.BLACK);
            return;
        }

        component.setForeground(Color.white);
        component.setBackground(Colors.RED);
        return;
    }

    @Override
    public void onRenderCell(ColumnTableModel table, Object value, Component component, boolean isSelected, boolean hasFocus)
    {
        RowContext ctx = (RowContext)value;
        Order contract = ctx.getContract();
        if (contract != null)
        {
            JLabel label = (JLabel)component;
            label.setHorizontalAlignment(m_alignment);
            // The text comes from the main leg; getSideName returns null when there is no main
            // leg.
            label.setText(getSideName(contract.getComboInfo().getMainLeg(), contract.getSide(), OrderUtils.getComboAction(contract)));
            renderCell(ctx, isSelected, component);
        }
    }
    
    @Override
    public String getTooltip(ColumnTableModel table, Object value, MouseEvent evt)
    {
        Order contract = ((RowContext)value).getContract();
        // Non-combo orders and rows without an order return null, so no tooltip shows.
        if (contract == null || !contract.isCombo()) 
            return null;
    	ComboLegs legs = contract.getLegs();
    	// buys[i] is read by the same index as legs.getLeg(i), so the action array must hold at
    	// least as many entries as there are legs.
    	int[] buys = contract.getLegActions().toArray();
        StringBuffer buf = new StringBuffer();
        buf.append("<html><table>"); //$NON-NLS-1$
        
        buf.append("<tr>"); //$NON-NLS-1$
        buf.append(TagConstants.COMBO_LEGS.text());
        buf.append("</tr><br>"); //$NON-NLS-1$

        buf.append("<tr><th>"); //$NON-NLS-1$
        buf.append(TagConstants.LEG.text());
        buf.append("</th><th>"); //$NON-NLS-1$
        buf.append(TagConstants.ACTION.text());
        buf.append("</th></tr>"); //$NON-NLS-1$
        for (int i = 0; i < legs.size(); i++)
        {
            buf.append("<tr><td>"); //$NON-NLS-1$
            buf.append(legs.getLeg(i).getDescription(contract.getSide(), contract.getSizeFormat()));
            buf.append("</td><td align=left><b>"); //$NON-NLS-1$
            buf.append(getSideText(legs.getLeg(i), contract.getSide(), buys[i]));
            buf.append("</b></td></tr>"); //$NON-NLS-1$
        }
        buf.append("</html></table>"); //$NON-NLS-1$
        return buf.toString();
    }

    /**
     * The inner if has no braces: a stock leg that does not buy on the order's side falls through
     * to the generic buy/sell text. For a buying stock leg, actions 0 to 2 pick an entry from the
     * label tables and any other action gives "???".
     */
    private static String getSideText(ComboLeg leg, char orderSide, int action)
    {
        if (leg.getType() == OrderType.STOCK)
            if (leg.isBuy(orderSide))
                switch (action)
                {
                    case 0: return ComboLegLabels.SHORT_LABELS[0];
                    case 1: return ComboLegLabels.SHORT_LABELS[1];
                    case 2: return ComboLegLabels.LONG_LABELS[2];
                    default:  return "???"; 
                } 

        if (leg.isBuy(orderSide))
            return TagConstants.LEG_BUY.text().toUpperCase();
        else
            return TagConstants.LEG_SELL.text().toUpperCase();
    }

    /**
     * Same branching as getSideText, but it yields tag text for the cell: action 0 gives buy, 1
     * gives the sell action and 2 the short action. A stock leg bought on the order side with
     * action 2 shows the short-action text; a non-stock leg that does not buy shows sell.
     */
    private static String getSideName(ComboLeg leg, char orderSide, int action)
    {
    	if (leg == null)
    		return null;
        if (leg.getType() == OrderType.STOCK)
            if (leg.isBuy(orderSide))
                switch (action)
                {
                    case 0: return TagConstants.BUY.text();
                    case 1: return TagConstants.SELL_ACTION.text();
                    case 2: return TagConstants.SHORT_ACTION.text();
                    default: return "??"; 
                } 

        if (leg.isBuy(orderSide))
            return TagConstants.BUY.text();
        return TagConstants.SELL.text();
    }
}
