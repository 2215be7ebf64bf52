package trader.common.data;

public class RowSelection
{
}
