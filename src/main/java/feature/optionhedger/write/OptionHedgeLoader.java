/*
 * Builds the rows of the write-options table and streams them to the table as they are found.
 * doWork asks the position books for all positions of the chosen side, grouped by the option and
 * share counts. It drops each row for which no option qualifies, then picks an expiration and a
 * strike for each remaining row and publishes it at once, so onChunks appends it. In onDone the
 * final sorted list replaces the streamed rows, and the user is told of an error or, when asked
 * for, of an empty result.
 */
package feature.optionhedger.write;

import feature.optionhedger.ExpirationSelector;
import feature.optionhedger.OptionHedgeCalc;
import feature.optionhedger.StrikeSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.Contract2;
import jclient.ScanOwner;

import ji18n.Language;

import jsecdef.ComboList;
import jsecdef.SecDef;

import jutils.StringUtils;
import jutils.thread.ChangeNotifier;

class OptionHedgeLoader extends ChangeNotifier {

    /**
     * Decides only whether an empty result gets a message; error messages do not depend on it.
     */
    final boolean showEmptyMessage;
    final WriteOptionsPanel owner;

    OptionHedgeLoader(WriteOptionsPanel owner, boolean showEmptyMessage) {
        this.owner = owner;
        this.showEmptyMessage = showEmptyMessage;
    }

    /**
     * Rows are removed in place from the list that writeAll returns, so that list must be
     * modifiable; kept rows are published one at a time, before the final sort.
     */
    protected List computeHedges() throws Exception {
        // '1' selects calls, '0' puts
        List hedgeRows = WriteOptionsPanel.getServicesStatic().getPositionBooks().forSpec(WriteOptionsPanel.getServicesStatic().getSpecification())
                .writeAll(WriteOptionsPanel.getContent(owner).isCalls() ? '1' : '0',
                        new HedgeGroup(WriteOptionsPanel.getContent(owner).getNumOptions(),
                                WriteOptionsPanel.getContent(owner).getNumShares()));
        // An explicit iterator is used because rows are removed while the loop runs.
        for (Iterator iterator = hedgeRows.iterator(); iterator.hasNext(); ) {
            HedgeRow row = (HedgeRow) iterator.next();
            Contract2 rowContract = row.getQuote();
            OptionHedgeCalc optionHedgeCalc = new OptionHedgeCalc(rowContract, WriteOptionsPanel.getHost(owner).getFrame());
            optionHedgeCalc.compute();
            ComboList selectedOptions = optionHedgeCalc.getResults();
            // A row with no qualifying option is dropped before it is published, so it appears
            // neither while streaming nor in the final list.
            if (selectedOptions.isEmpty()) {
                iterator.remove();
            } else {
                double currentPrice = Double.MAX_VALUE;
                // Narrows the row's options by the configured expiration duration and days away;
                // the list it returns is the only input to the strike step below.
                ExpirationSelector strikeSelector = new ExpirationSelector(
                    row.getOptionType(),
                    WriteOptionsPanel.getContent(owner).getExpirationDuration(),
                    WriteOptionsPanel.getContent(owner).getDaysAway(),
                    currentPrice,
                    null
                );
                List hedgeUnits = strikeSelector.select(selectedOptions);
                // From that narrowed list, one SecDef is chosen using the row's contract, its
                // option type and the configured percentage above.
                StrikeSelector hedgeOrderBuilder = new StrikeSelector(
                    rowContract,
                    row.getOptionType(),
                    currentPrice,
                    WriteOptionsPanel.getContent(owner).getPercAbove()
                );
                SecDef hedgeOrder = hedgeOrderBuilder.select(hedgeUnits);
                // select may return null. The row is then still kept and published, but it has no
                // order.
                if (hedgeOrder != null) {
                    // The chosen definition becomes an instrument through the instrument factory
                    // and is stored on the row.
                    row.setUnderlyingQuote(WriteOptionsPanel.getServicesStatic().instrumentFactory.create(hedgeOrder));
                }
                // Each kept row is published as its own one-element chunk, so the table grows row
                // by row while the loop runs.
                publishChunks(new HedgeRow[]{row});
            }
        }
        // Sorting uses HedgeRow's natural order and happens only after streaming; onDone then
        // replaces the streamed order with this sorted one.
        Collections.sort(hedgeRows);
        return hedgeRows;
    }

    @Override
    protected void onDone() {
        boolean reversed = WriteOptionsPanel.reversed;
        List arrayList;
        Exception error = null;
        // A failed computation is logged, shown as an empty table instead of leaving the
        // streamed rows, and told to the user.
        try {
            // Any exception from get() takes the error path below, leaving an empty list.
            arrayList = (List) get();
        } catch (Exception e) {
            StringUtils.logError(e);
            arrayList = new ArrayList<>();
            error = e;
        }
        WriteOptionsPanel.getOptionTable(owner).replaceRows(arrayList);
        if (!reversed) {
            if (error != null) {
                // The cause is preferred because the exception from get() can wrap the real
                // failure; with no cause, the exception itself is shown.
                Throwable cause = error.getCause() != null ? error.getCause() : error;
                StringUtils.showMessage(WriteOptionsPanel.getHost(owner).getFrame(), cause.toString());
            } else if (arrayList.isEmpty()) {
                if (showEmptyMessage) {
                    StringUtils.showMessage(WriteOptionsPanel.getHost(owner).getFrame(), Language.getString("There_are_no_items_to_display"));
                }
            }
            // The frame's busy state is cleared only on this branch, after any message has been
            // shown.
            ScanOwner.setBusy(WriteOptionsPanel.getHost(owner).getFrame(), false);
        }
    }

    @Override
    protected void onChunks(List list) {
        // Rows are appended in the order they were published, and the table is refreshed after
        // every chunk.
        WriteOptionsPanel.getOptionTable(owner).appendRows(list);
        WriteOptionsPanel.getOptionTable(owner).refresh();
    }

    @Override
    protected Object doWork() throws Exception {
        return computeHedges();
    }
}
