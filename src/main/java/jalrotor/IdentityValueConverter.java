/*
 * Converter that returns every value unchanged and reports that no currency is convertible.
 */
package jalrotor;

class IdentityValueConverter implements ValueConverter {
    public double convert( double value, String currency) {
        return value;
    }

    public boolean isConvertible( String currency) {
        return false;
    }
}
