package jalrotor.trades;

public class TradesBase
{
    public TradesBase(Object monitor, boolean arg1)
    {
    }
}
