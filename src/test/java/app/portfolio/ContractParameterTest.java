package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ContractParameterTest {

    @Test
    void unsetQuantitiesStayRecognisableThroughTheNumberRules() {
        // Double.MAX_VALUE means "not set": it rounds to Integer.MAX_VALUE and is never valid
        assertEquals(Integer.MAX_VALUE, ContractParameter.toRoundedInt(Double.MAX_VALUE));
        assertEquals(3, ContractParameter.toRoundedInt(2.5));
        assertFalse(ContractParameter.isValidNumber(Double.MAX_VALUE));
        assertFalse(ContractParameter.isValidNumber(Integer.MAX_VALUE));
        assertTrue(ContractParameter.isValidNumber(0.0));
        // a non-zero number must be both set and non-zero
        assertFalse(ContractParameter.isNonZeroNumber(0.0));
        assertFalse(ContractParameter.isNonZeroNumber(Double.MAX_VALUE));
        assertTrue(ContractParameter.isNonZeroNumber(-100));
    }
}
