package jalrotor.trades;

import talrenex.ReportHandler;

/**
 * The main report handler of a trades storage.
 */
public class TradesReportHandler implements ReportHandler
{
    final TradesStorage owner;

    TradesReportHandler(TradesStorage owner) {
        this.owner = owner;
    }
}
