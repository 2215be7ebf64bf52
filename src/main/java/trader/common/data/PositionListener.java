package trader.common.data;

public interface PositionListener
{
}
