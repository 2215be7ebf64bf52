package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The FX quantity editor's field (a FormattedField on a ScaledDecimalFormat) shows the quantity it is given. */
class ScaledDecimalFormatTest {

    @Test
    void aQuantityGivenBeforeAnyIsTypedShowsAsItsNumber() {
        FormattedField field = new FormattedField(new ScaledDecimalFormat());
        field.setValue(250.0);
        assertEquals("250", field.getText());
    }
}
