package trader.order.entry;

public class TrackPanel
{
}
