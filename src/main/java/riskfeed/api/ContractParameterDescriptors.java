/*
 * Declares one descriptor constant per contract attribute and groups them into default sets per
 * kind of contract, each ready to hand to the EADSeqSet constructor. Every set starts with the
 * same ten common attributes in the same order, so positions 0 to 9 agree across sets; the longer
 * sets append the attributes of their own product. ExtendedAttributeDescriptor does not override
 * equals, so EADSeqSet.contains and indexOf match only these exact instances. A new descriptor
 * with an equal name is not found by them, although EADSeqSet.find, which compares names, would
 * find it.
 */
package riskfeed.api;

/**
 * Attributes of a contract in the risk feed, with the sets each kind of contract carries.
 */
public class ContractParameterDescriptors {
    /**
     * The string given to each constant is the name that EADSeqSet.find and the by-name accessors
     * match against.
     */
    public static final ExtendedAttributeDescriptor PRODUCT_TYPE = new ExtendedAttributeDescriptor("PRODUCT_TYPE");
    public static final ExtendedAttributeDescriptor MULTIPLIER = new ExtendedAttributeDescriptor("MULTIPLIER");
    public static final ExtendedAttributeDescriptor SETTLEMENT_CURRENCY = new ExtendedAttributeDescriptor("SETTLEMENT_CURRENCY");
    public static final ExtendedAttributeDescriptor FOREIGN_CURRENCY = new ExtendedAttributeDescriptor("FOREIGN_CURRENCY");
    public static final ExtendedAttributeDescriptor IBUNDERLYING = new ExtendedAttributeDescriptor("IBUNDERLYING");
    public static final ExtendedAttributeDescriptor LISTING_EXCHANGE = new ExtendedAttributeDescriptor("LISTING_EXCHANGE");
    public static final ExtendedAttributeDescriptor INDUSTRY_GROUP = new ExtendedAttributeDescriptor("INDUSTRY_GROUP");
    public static final ExtendedAttributeDescriptor LAST_TRADING_DATE = new ExtendedAttributeDescriptor("LAST_TRADING_DATE");
    public static final ExtendedAttributeDescriptor EX_STYLE = new ExtendedAttributeDescriptor("EX_STYLE");
    public static final ExtendedAttributeDescriptor STRIKE = new ExtendedAttributeDescriptor("STRIKE");
    public static final ExtendedAttributeDescriptor RIGHT = new ExtendedAttributeDescriptor("RIGHT");
    public static final ExtendedAttributeDescriptor SETTLEMENT_METHOD = new ExtendedAttributeDescriptor("SETTLEMENT_METHOD");
    public static final ExtendedAttributeDescriptor IB_PHYS_DELIV = new ExtendedAttributeDescriptor("IB_PHYS_DELIV");
    public static final ExtendedAttributeDescriptor PRICE_FORMATTER = new ExtendedAttributeDescriptor("PRICE_FORMATTER");
    public static final ExtendedAttributeDescriptor PRICE_INVALID_CATEGORY = new ExtendedAttributeDescriptor("PRICE_INVALID_CATEGORY");
    public static final ExtendedAttributeDescriptor CONFIDENCE = new ExtendedAttributeDescriptor("CONFIDENCE");
    public static final ExtendedAttributeDescriptor CORRELATION = new ExtendedAttributeDescriptor("CORRELATION");
    public static final ExtendedAttributeDescriptor MATURITY = new ExtendedAttributeDescriptor("MATURITY");
    public static final ExtendedAttributeDescriptor CUSIP = new ExtendedAttributeDescriptor("CUSIP");
    public static final ExtendedAttributeDescriptor COUPON_RATE = new ExtendedAttributeDescriptor("COUPON_RATE");
    public static final ExtendedAttributeDescriptor COUPON_TYPE = new ExtendedAttributeDescriptor("COUPON_TYPE");
    public static final ExtendedAttributeDescriptor OPTIONALITY = new ExtendedAttributeDescriptor("OPTIONALITY");
    public static final ExtendedAttributeDescriptor MOODYS_CREDIT_RATING = new ExtendedAttributeDescriptor("MOODYS_CREDIT_RATING");
    public static final ExtendedAttributeDescriptor FACE_VALUE = new ExtendedAttributeDescriptor("FACE_VALUE");
    public static final ExtendedAttributeDescriptor ISSUER = new ExtendedAttributeDescriptor("ISSUER");

    /** Values of RIGHT. */
    public static final Character PUT = Character.valueOf('P');
    public static final Character CALL = Character.valueOf('C');

    /**
     * The ten common attributes; the index and opaque sets below list exactly these ten, in the
     * same order.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_STK_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION
    };

    public static final ExtendedAttributeDescriptor[] DEFAULT_INDEX_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION
    };

    /**
     * Adds only FOREIGN_CURRENCY to the common ten, at index 10.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_CASH_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION,
        FOREIGN_CURRENCY
    };

    /**
     * Adds the expiry and settlement attributes; FOREIGN_CURRENCY sits at index 13 here but at 10
     * in the cash set, so look it up by descriptor, not by position.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_FUT_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION,
        LAST_TRADING_DATE, SETTLEMENT_METHOD, IB_PHYS_DELIV, FOREIGN_CURRENCY
    };

    /**
     * The futures attributes without FOREIGN_CURRENCY, plus strike, right and exercise style;
     * STRIKE is at index 13, where futures hold FOREIGN_CURRENCY.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_OPT_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION,
        LAST_TRADING_DATE, SETTLEMENT_METHOD, IB_PHYS_DELIV, STRIKE, RIGHT,
        EX_STYLE
    };

    public static final ExtendedAttributeDescriptor[] DEFAULT_OPAQUE_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION
    };

    /**
     * Adds the eight bond attributes after the common ten, up to ISSUER at index 17; it has no
     * expiry or settlement fields.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_BOND_EAD = {
        PRODUCT_TYPE, MULTIPLIER, SETTLEMENT_CURRENCY, IBUNDERLYING, LISTING_EXCHANGE,
        INDUSTRY_GROUP, PRICE_FORMATTER, PRICE_INVALID_CATEGORY, CONFIDENCE, CORRELATION,
        MATURITY, CUSIP, COUPON_RATE, COUPON_TYPE, OPTIONALITY,
        MOODYS_CREDIT_RATING, FACE_VALUE, ISSUER
    };

    public static enum CouponType {
        Fixed, Floating, Zero, Undefined;

        /**
         * The coupon type of that name, any case; Undefined for an empty or unknown name.
         */
        public static CouponType getCouponType(String name) {
            // A null name skips the loop and falls through to Undefined.
            if (name != null) {
                CouponType[] all = values();
                for (int i = 0; i < all.length; i++) {
                    // The name is trimmed on every pass, so surrounding spaces are ignored: "
                    // FIXED " returns Fixed.
                    if (all[i].name().equalsIgnoreCase(name.trim())) {
                        return all[i];
                    }
                }
            }
            return Undefined;
        }
    }

    public static enum Optionality {
        None, Callable, Puttable, Sinkable
    }

    /**
     * Undefined comes first here, so its ordinal is 0; in CouponType it comes last.
     */
    public static enum SettlementMethod {
        Undefined, Cash, Binary, Trunc, Delivery
    }
}
