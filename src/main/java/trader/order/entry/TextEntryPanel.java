package trader.order.entry;

public class TextEntryPanel
{
}
