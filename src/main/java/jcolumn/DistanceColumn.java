/*
 * Required market-scanner overline column that shows the distance ScannerFormatter computes for
 * scan rows, right-aligned at width 60, with a localized title and tooltip.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.RowContext;

import ji18n.Language;

import jtable.overline.OverlineColumn;
import jtable.overline.OverlineDataType;

import jutils.StringUtils;

import scanner.ScanRow;
import scanner.ScannerFormatter;

class DistanceColumn extends MarketScannerColumn implements OverlineColumn {

    /**
     * Marks the overline data for this column as market data.
     */
    public OverlineDataType getDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public final Object getValue(RowContext ctx)  {
        // Rows that are not a ScanRow, and values that isNotEmpty rejects, are shown as an empty
        // string.
        if( !(ctx instanceof ScanRow) )
            return "";
        String val = ScannerFormatter.formatDistance((ScanRow) ctx);
        if( !StringUtils.isNotEmpty(val))
            return "";
        return val;
    }

    DistanceColumn() {
        super(37, 4500);
        setAlignment(SwingConstants.RIGHT);
        setWidth(60);
    }

    @Override
    public void init( AppContext ctx, Layout layout, int index) {
        // The index argument is ignored, and 37 is always passed up, as in the constructor.
        super.init(ctx, layout, 37);
        setTitle(Language.get("Distance"));
        setTooltip(Language.get("Column_Tip_Distance"));
    }
}
