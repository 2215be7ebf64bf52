package optionmodel.order;

/** The text of an order id as the tables show it: the number without leading zeros or blanks. */
public class OrderIdFormatter
{
    public static String format(String orderId)
    {
        String text = orderId.trim();
        try
        {
            return String.valueOf(Long.parseLong(text));
        }
        catch (NumberFormatException e)
        {
            return text;
        }
    }
}
