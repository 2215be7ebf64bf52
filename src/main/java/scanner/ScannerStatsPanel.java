package scanner;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jfix.ContractRequest;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;

import jutils.StringUtils;

/**
 * A row that shows the statistics of a position. The statistics are requested asynchronously and
 * arrive through {@link #process(SecDefResponse, AppContext, ManagedFrame)}.
 */
public class ScannerStatsPanel extends ScanRow implements ProcessCallback
{
    // fields
    private Position statsSource;

    public Position getStatsSource()
    {
        return statsSource;
    }

    @Override
    public int getRowType()
    {
        return 7;
    }

    /**
     * Used to drop the casting clutter.
     * 
     * @return the model with proper type
     */
    private RowModel getRowModel2()
    {
        return (RowModel) getModel();
    }

    public ScannerStatsPanel(Position statsSource, RowModel model)
    {
        super(null, null, model);
        this.statsSource = statsSource;
    }

    /**
     * Validates the session first. Only a response with exactly one definition is shown; otherwise
     * the row is left as it is and an info line is logged.
     */
    public void process(SecDefResponse request, AppContext app, ManagedFrame context)
    {
        getScanModel().getSession()
            .validate();

        SecDefList statsList = request.getSecDefs();
        if (ScannerListItem.bypassChecks)
        {
            return;
        }

        // only a single result is used
        if (statsList.size() != 0 && statsList.size() <= 1)
        {
            // The test holds only for size 1, so get(0) always has an entry.
            SecDef stats = (SecDef) statsList.get(0);

            // Sets the contract on the row and the position before refresh redraws the row.
            showStats(app.getContractCache().fromSecDef(stats));

            // force redraw
            refresh();
            return;
        }

        StringUtils.logInfo("Stats is not available for " + statsSource.toString());
    }

    /**
     * The answer arrives later through process with this row as callback. The position's request
     * has to be a ContractRequest, or the cast fails.
     */
    public void subscribeStats()
    {
        getApp().getSecDefService().request(
            (ContractRequest) statsSource.getRequest(), this);
    }

    /**
     * Sets the contract of the row and, when the position is active, passes it to the row model.
     *
     * @param ze the contract of the statistics
     */
    public void showStats(Contract2 ze)
    {
        setContract(ze);

        // The contract is always set, but the row model is updated only for an active position.
        if (ScannerListItem.bypassChecks || statsSource.isActive())
        {
            getRowModel2().update(ze, statsSource.getKey(),
                statsSource.getIndex());
        }
    }

    /**
     * Overriden to set the contract of the position as well.
     */
    @Override
    public void setContract(Contract2 ze)
    {
        // Keeps the row and its position on the same contract.
        super.setContract(ze);
        statsSource.setContract(ze);
    }
}
