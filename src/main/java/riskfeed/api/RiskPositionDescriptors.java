/*
 * Declares five per-position descriptors and a default set listing all five in declaration order,
 * ready for EADSeqSet. That constructor drops nulls and repeats, and none occur here, so the set
 * keeps all five at indexes 0 to 4.
 */
package riskfeed.api;

/**
 * Attributes of a risk position.
 */
public class RiskPositionDescriptors {
    public static final ExtendedAttributeDescriptor POSITION_STATUS = new ExtendedAttributeDescriptor("POSITION_STATUS");
    public static final ExtendedAttributeDescriptor PNL = new ExtendedAttributeDescriptor("PNL");
    public static final ExtendedAttributeDescriptor MODELTAG = new ExtendedAttributeDescriptor("MODELTAG");
    public static final ExtendedAttributeDescriptor CLEARING_BROKERAGE = new ExtendedAttributeDescriptor("CLEARING_BROKERAGE");
    public static final ExtendedAttributeDescriptor CURRENCY_CONVERSION_RATE = new ExtendedAttributeDescriptor("CURRENCY_CONVERSION_RATE");

    public static final ExtendedAttributeDescriptor[] DEFAULT_RISK_POSITION_EAD = {
        POSITION_STATUS, PNL, MODELTAG, CLEARING_BROKERAGE, CURRENCY_CONVERSION_RATE
    };
}
