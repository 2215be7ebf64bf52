package jclient;

/**
 * A bond's terms as its definition sends them: the coupon, how often it pays, the agencies'
 * ratings, whether the bond is listed on an exchange, and the two confirmation flags the bond
 * order dialog reads. A contract that is no bond has none.
 */
public class BondDetails {
    private final jsecdef.CouponRate coupon = jsecdef.CouponRate.NONE;
    private PaymentFrequency paymentFrequency = PaymentFrequency.NONE;
    private final Ratings ratings = new Ratings();
    private final Flags flags = new Flags();
    private boolean exchangeListed;

    public jsecdef.CouponRate getCoupon() {
        return coupon;
    }

    public PaymentFrequency getPaymentFrequency() {
        return paymentFrequency;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public Flags getFlags() {
        return flags;
    }

    public boolean isExchangeListed() {
        return exchangeListed;
    }

    private double amountOutstanding = Double.MAX_VALUE;

    /** The face amount of the issue still outstanding; Double.MAX_VALUE until sent. */
    public double getAmountOutstanding() {
        return amountOutstanding;
    }

    /** How often the coupon is paid, with the number of payments a year. */
    public static enum PaymentFrequency {
        NONE(0), ANNUAL(1), SEMI_ANNUAL(2), QUARTERLY(4), MONTHLY(12);

        private final int periodsPerYear;

        PaymentFrequency(int periodsPerYear) {
            this.periodsPerYear = periodsPerYear;
        }

        public int getPeriodsPerYear() {
            return periodsPerYear;
        }
    }

    /** The primary agency's rating and a second agency's, which is shown beside it when marked so. */
    public static class Ratings {
        private String primaryRating;
        private String secondaryRating;
        private boolean secondaryRatingShown;

        public String getPrimaryRating() {
            return primaryRating;
        }

        public String getSecondaryRating() {
            return secondaryRating;
        }

        public boolean isSecondaryRatingShown() {
            return secondaryRatingShown;
        }
    }

    /** The bond's two confirmation flags, under the names the order dialog reads them by. */
    public static class Flags {
        private boolean flagD;
        private boolean flagE;

        public boolean isFlagD() {
            return flagD;
        }

        public boolean isFlagE() {
            return flagE;
        }
    }
}
