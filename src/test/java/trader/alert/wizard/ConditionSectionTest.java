/*
 * Loads a fresh price condition into a ConditionSection, types into its price field and saves,
 * checking a padded number, an empty field and a non-number.
 */
package trader.alert.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import trader.alert.data.PriceCondition;
import trader.common.TraderException;

/** The price a condition section writes back: a number, nothing (unset), or refused. */
class ConditionSectionTest {

    @Test
    void theTypedPriceIsSavedAndTextThatIsNoNumberIsRefused() throws Exception {
        PriceCondition condition = new PriceCondition();
        ConditionSection section = new ConditionSection("Price");
        section.load(condition, true, null);
        // The price field is taken by position, as the section's second child component.
        JTextField price = (JTextField) section.getComponent(1);

        // The surrounding spaces are trimmed before parsing, so 101.25 is stored.
        price.setText(" 101.25 ");
        section.save(condition);
        assertEquals(101.25, condition.getPrice());

        price.setText("");
        section.save(condition);
        assertEquals(Double.MAX_VALUE, condition.getPrice(), "an empty field leaves the price unset");

        condition.setPrice(99);
        price.setText("abc");
        assertThrows(TraderException.class, () -> section.save(condition));
        assertEquals(99.0, condition.getPrice(), "a refused price leaves the condition as it was");
    }
}
