/*
 * Converts a value into a currency; IDENTITY leaves the value as it is, and CURRENCY applies the
 * session's exchange rates.
 */
package jalrotor;

public interface ValueConverter {
    public static final ValueConverter IDENTITY = new IdentityValueConverter();
    public static final ValueConverter CURRENCY = new CurrencyValueConverter();

    double convert( double value, String currency);
    boolean isConvertible( String currency);
}
