package trader.common.data;

public class EventSource
{
}
