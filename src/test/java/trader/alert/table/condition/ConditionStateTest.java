/*
 * Walks one alert with a single stored price condition through add, reload, commit and remove.
 * After each step it checks the alert's list size and ExpressionBuilder's text, and it counts the
 * change events the state raises.
 */
package trader.alert.table.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import trader.alert.data.AlertData;
import trader.alert.data.ExpressionBuilder;
import trader.alert.data.PriceCondition;

/** The alert editor edits a working copy of the conditions: commit stores it, reload drops it, and the expression is built from it. */
class ConditionStateTest {
    @Test
    void editsReachTheAlertOnlyOnCommit() {
        AlertData alert = new AlertData(false);
        PriceCondition stored = new PriceCondition();
        stored.setPrice(100);
        alert.getConditions().add(stored);
        ConditionState state = new ConditionState(alert);
        List<ConditionState> heard = new ArrayList<ConditionState>();
        state.addChangeHandler(heard::add);

        // A new condition priced at 100 reads as a >= comparison; the added one with above off
        // becomes <= and is joined with AND.
        assertEquals("Price >= 100.0", ExpressionBuilder.build(state));
        PriceCondition added = new PriceCondition();
        added.setAbove(false);
        added.setPrice(90);
        state.add(added);
        assertEquals(1, alert.getConditions().size());
        assertEquals("Price >= 100.0 AND Price <= 90.0", ExpressionBuilder.build(state));

        // Reload drops the unsaved second condition, bringing the state back to the one stored.
        state.reload();
        assertEquals(1, state.size());
        ((PriceCondition) state.get(0)).setPrice(101);
        assertEquals(100.0, stored.getPrice(), "an edit reaches the alert only on commit");
        state.add(added);
        state.commit();
        assertEquals(2, alert.getConditions().size());
        ((PriceCondition) state.get(1)).setPrice(80);
        // After commit the alert holds its own copy: the 80 set on the state's second condition
        // leaves the alert's at 90.
        assertEquals(90.0, ((PriceCondition) alert.getConditions().get(1)).getPrice());
        assertEquals(3, heard.size());

        state.remove(state.get(0));
        state.remove(state.get(0));
        // With both removed, build returns null, while the alert still holds the two committed
        // conditions.
        assertNull(ExpressionBuilder.build(state));
        assertTrue(alert.getConditions().size() == 2);
    }
}
