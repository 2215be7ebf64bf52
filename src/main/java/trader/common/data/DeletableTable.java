package trader.common.data;

public interface DeletableTable
{
}
