package trader.common.data;

public interface DataMessageListener
{
}
