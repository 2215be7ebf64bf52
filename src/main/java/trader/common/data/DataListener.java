package trader.common.data;

public interface DataListener
{
}
