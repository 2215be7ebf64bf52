package jsecdef;

/**
 * A bond's coupon rate in percent a year, as its definition sends it; NONE while none was sent.
 */
public class CouponRate {
    public static final CouponRate NONE = new CouponRate(Double.MAX_VALUE);

    private final double value;

    public CouponRate(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public double doubleValue() {
        return value;
    }

    /** The rate as the coupon column shows it, without trailing zeros (5.25, 4). */
    public String toString() {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
