package trader.common.data;

public interface SendAwareCallback
{
}
