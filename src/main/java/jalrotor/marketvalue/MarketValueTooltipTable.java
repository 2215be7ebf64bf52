/*
 * Market value table whose tooltip shows only when the flag check accepts the mouse event;
 * otherwise it returns null, so Swing shows no tooltip.
 */
package jalrotor.marketvalue;

import java.awt.event.MouseEvent;

import jalrotor.base.ObfuscationFlags;
import jtable.basic.BaseTable;

class MarketValueTooltipTable extends BaseTable {
    MarketValueTooltipTable(MarketValueTable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        if (!ObfuscationFlags.isTooltipEnabled(event))
            return null;
        return super.getToolTipText(event);
    }

    final MarketValueTable owner;
}
