package jalrotor.trades;

public class TradesReportHandler
{
}
