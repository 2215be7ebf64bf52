package trader.order.entry;

public class FormRow
{
}
