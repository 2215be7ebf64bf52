package trader.common.data;

public interface LegRequestListener
{
}
