package trader.order.entry;

public class SecTypeCombo
{
}
