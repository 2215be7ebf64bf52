package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Typed text is completed with the first choice that starts with it, whatever the case; new
 * choices keep the text being edited.
 */
class AutoCompleteComboTest {
    @Test
    void completesFromChoices() {
        AutoCompleteCombo combo = new AutoCompleteCombo();
        combo.setChoices(Arrays.asList("IBM", "INTC", "AAPL"));
        assertEquals("IBM", combo.completionOf("ib"));
        assertEquals("INTC", combo.completionOf("IN"));
        assertNull(combo.completionOf("MSFT"));
        assertNull(combo.completionOf(""));

        combo.setEditorText("AA");
        combo.setChoices(Arrays.asList("AAPL", "AMZN"));
        assertEquals("AA", combo.getEditor().getItem());
        assertEquals(2, combo.getItemCount());
    }
}
