package optionmodel.order;

import java.math.BigDecimal;
import java.text.ParseException;

import optionmodel.Expiry;

/**
 * Describes an option by its local symbol in the 21-character option symbology: the root padded
 * to 6 characters, the expiry as yyMMdd, C or P, and the strike in thousandths on 8 digits
 * ("IBM   240119C00150000" is "IBM Jan 19 '24 150 Call").
 */
public class SymbolDescriber
{
    /** The description of the local symbol, or null when it is not an option symbol. */
    public static String describe(String localSymbol)
    {
        if (localSymbol == null || localSymbol.length() != 21)
            return null;
        String root = localSymbol.substring(0, 6).trim();
        String date = localSymbol.substring(6, 12);
        char right = localSymbol.charAt(12);
        String strike = localSymbol.substring(13);
        if (root.length() == 0 || (right != 'C' && right != 'P') || !isDigits(date) || !isDigits(strike))
            return null;
        Expiry expiry;
        try
        {
            expiry = new Expiry("20" + date);
        }
        catch (ParseException e)
        {
            return null;
        }
        BigDecimal price = new BigDecimal(strike).movePointLeft(3).stripTrailingZeros();
        return root + " " + expiry.format() + " " + price.toPlainString() + (right == 'C' ? " Call" : " Put");
    }

    private static boolean isDigits(String s)
    {
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i)))
                return false;
        return true;
    }
}
