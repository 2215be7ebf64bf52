package jalrotor.trades;

public class TradesPanels
{
}
