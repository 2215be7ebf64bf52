package scanner;

import java.awt.Component;

/**
 * The table model of a scanner page's result rows (ScanRow). Its implementer is a row table
 * (jtable.row.BaseRowTable), as the rows' TradingRow base requires.
 */
public interface ScanTable
{
    /**
     * @return the page that shows this table: its panel model applies the contracts to the rows
     */
    ScanContext getHost();

    /**
     * @return the component whose colours the result rows take
     */
    Component getColors();

    /**
     * Redraws the row.
     */
    void requestUpdate(ScanRow row);

    /**
     * Sorts the rows again: a row bound to its contract takes its sorted place.
     */
    void resortAndEnableValidation();

    /**
     * @return the scan whose results the table shows
     */
    ScanSession getSession();
}
