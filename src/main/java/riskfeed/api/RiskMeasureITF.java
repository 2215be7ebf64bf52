package riskfeed.api;

/**
 * A value with its extended risk attributes.
 */
public interface RiskMeasureITF {
    Double getValue();

    int getNumEAD();

    ExtendedAttributeDescriptor getEADByIndex(int index);

    Object getExtendedAttribute(ExtendedAttributeDescriptor ead);
}
