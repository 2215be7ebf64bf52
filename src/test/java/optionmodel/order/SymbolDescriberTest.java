/*
 * Checks that SymbolDescriber turns a fixed-width option symbol into "root expiry strike
 * Call/Put". The symbol has a six-character padded root, a yymmdd date, C or P, and an eight-digit
 * strike in thousandths. A bare root, an unknown right letter, an impossible month or a blank root
 * gives null.
 */
package optionmodel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import optionmodel.Expiry;

class SymbolDescriberTest {

    @Test
    void describesOptionSymbolsAndRejectsOthers() throws Exception {
        // The expected date text comes from Expiry.format, so the test does not depend on the
        // display format.
        String jan19 = new Expiry("20240119").format();
        assertEquals("IBM " + jan19 + " 150 Call", SymbolDescriber.describe("IBM   240119C00150000"));
        // The strike digits 04712500 are thousandths, which gives 4712.5; the root SPXW fills four
        // of its six places.
        assertEquals("SPXW " + jan19 + " 4712.5 Put", SymbolDescriber.describe("SPXW  240119P04712500"));
        assertNull(SymbolDescriber.describe("IBM"));
        assertNull(SymbolDescriber.describe("IBM   240119X00150000"));
        // Month 13 does not exist, so the symbol is rejected.
        assertNull(SymbolDescriber.describe("IBM   241319C00150000"));
        assertNull(SymbolDescriber.describe("      240119C00150000"));
    }
}
