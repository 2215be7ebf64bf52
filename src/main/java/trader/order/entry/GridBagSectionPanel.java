package trader.order.entry;

public class GridBagSectionPanel
{
}
