package trader.common.buttons;

public class PriceChangeAction
{
}
