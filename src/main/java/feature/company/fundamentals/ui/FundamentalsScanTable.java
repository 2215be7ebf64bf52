/*
 * A scan result model that reads its auto-refresh flag and row limit from the owning
 * ScannerController's scan settings on every call, so setting changes apply without rebuilding it.
 * The base class handles each scan response first, and the first one also schedules a
 * FirstResultNotifier on the Swing event thread.
 */
package feature.company.fundamentals.ui;

import javax.swing.SwingUtilities;

import jcolumn.Layout;

import scanner.AbstractScannerTabable;
import scanner.Contract;
import scanner.ScanResponse;
import scanner.ScanResultModel;

class FundamentalsScanTable extends ScanResultModel
{
    public FundamentalsScanTable(ScannerController panel, Layout layout, AbstractScannerTabable scannerTabColumns)
    {
        super(layout, scannerTabColumns);
        this.owner = panel;
    }

    @Override public boolean isAutoRefresh()
    {
        return ScannerController.getModel(owner).getScanSettings().isAutoRefresh();
    }

    @Override public int getRowLimit()
    {
        return ScannerController.getModel(owner).getScanSettings().getScanner().getRowLimit();
    }

    @Override public void onScanResponse(Contract usContract, ScanResponse line)
    {
        super.onScanResponse(usContract, line);

        // only the first response triggers the notification
        if (!this.notified)
        {
            this.notified = true;
            SwingUtilities.invokeLater(new FirstResultNotifier(this));
        }
    }
    
    /**
     * Set once and never reset in this class, so an instance notifies at most once over its
     * lifetime.
     */
    private boolean notified = false;

    final ScannerController owner;
}
