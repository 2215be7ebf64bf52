package riskfeed.refimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;
import riskfeed.api.RiskMeasureDescriptors;

class ExtAttrSeqMapImplBaseTest {

    @Test
    void measureKeepsOnlyTheAttributesOfItsDescriptorSet() {
        ExtAttrSeqMapImplBase measure = new ExtAttrSeqMapImplBase(new EADSeqSet(RiskMeasureDescriptors.DEFAULT_STK_EAD));
        measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, Double.valueOf(0.5));
        measure.setExtAttrByEAD(RiskMeasureDescriptors.GAMMA, Double.valueOf(0.1));

        assertEquals(0.5, (Double) measure.getExtendedAttribute(RiskMeasureDescriptors.DELTA), 0.0);
        assertTrue(measure.isExtendedAttributeSupported(RiskMeasureDescriptors.DELTA));
        // a stock measure has no gamma: the value is not stored
        assertFalse(measure.isExtendedAttributeSupported(RiskMeasureDescriptors.GAMMA));
        assertNull(measure.getExtendedAttribute(RiskMeasureDescriptors.GAMMA));
        assertNull(measure.getEADByName("GAMMA"));
    }

    @Test
    void attributesAreReachedByNameAndByPositionInTheSet() {
        ExtendedAttributeDescriptor[] eads = {RiskMeasureDescriptors.EXPOSURE, RiskMeasureDescriptors.DELTA,
            RiskMeasureDescriptors.EXPOSURE};
        EADSeqSet set = new EADSeqSet(eads);
        ExtAttrSeqMapImplBase measure = new ExtAttrSeqMapImplBase(set);

        // a descriptor given twice is held once, in the order of its first appearance
        assertEquals(2, measure.getNumEAD());
        assertSame(RiskMeasureDescriptors.DELTA, measure.getEADByIndex(1));

        measure.setExtAttrByName("DELTA", Double.valueOf(1.0));
        measure.setExtAttrByIndex(0, Double.valueOf(250.0));
        assertEquals(1.0, (Double) measure.getExtendedAttributeByIndex(1), 0.0);
        assertEquals(250.0, (Double) measure.getExtendedAttributeByName("EXPOSURE"), 0.0);
        assertSame(RiskMeasureDescriptors.DELTA, measure.getEADByName("DELTA"));

        set.addEAD(RiskMeasureDescriptors.GAMMA);
        assertTrue(measure.isExtendedAttributeSupported(RiskMeasureDescriptors.GAMMA));
    }

    @Test
    void couponTypeIsReadFromItsNameInAnyCase() {
        assertEquals(ContractParameterDescriptors.CouponType.Fixed, ContractParameterDescriptors.CouponType.getCouponType(" fixed "));
        assertEquals(ContractParameterDescriptors.CouponType.Zero, ContractParameterDescriptors.CouponType.getCouponType("ZERO"));
        assertEquals(ContractParameterDescriptors.CouponType.Undefined, ContractParameterDescriptors.CouponType.getCouponType("STEP"));
        assertEquals(ContractParameterDescriptors.CouponType.Undefined, ContractParameterDescriptors.CouponType.getCouponType(null));
    }
}
