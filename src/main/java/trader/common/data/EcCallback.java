package trader.common.data;

public interface EcCallback
{
}
