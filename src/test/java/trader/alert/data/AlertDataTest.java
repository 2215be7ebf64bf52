/*
 * Tests the AlertData lifecycle on its own. An alert triggers once, after being activated, when
 * all its price conditions hold against the last prices given to them. The tests also check that
 * copies get separate conditions and a new id, that a disposed alert notifies no one and can't be
 * edited, and how commits, edits and descriptions interact. AlertList filtering is checked as
 * well.
 */
package trader.alert.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** An alert watches its price conditions, triggers once when all hold and tells its listeners. */
class AlertDataTest {
    @Test
    void triggersOnceWhenEveryConditionHolds() {
        AlertData alert = new AlertData(false);
        // A condition from TYPE.create tests at or above its price, as the description at the end
        // shows with ">=".
        PriceCondition above = (PriceCondition) PriceCondition.TYPE.create();
        above.setPrice(100);
        // The second condition is set to below and priced at 120, so the two conditions bound a
        // range from 100 to 120.
        PriceCondition below = new PriceCondition();
        below.setAbove(false);
        below.setPrice(120);
        alert.getConditionSet().add(above);
        alert.getConditions().addCondition(below);
        List<AlertData> heard = new ArrayList<AlertData>();
        alert.addListener(heard::add);

        // At 99.5 the above-100 condition fails, so check stays false whether or not the alert is
        // active.
        above.setLastPrice(99.5);
        below.setLastPrice(99.5);
        assertFalse(alert.check());
        alert.setActive(true);
        assertFalse(alert.check());
        // At 100 both conditions hold: 100 >= 100, and 100 is below 120.
        above.setLastPrice(100);
        below.setLastPrice(100);
        assertTrue(alert.check());
        assertTrue(alert.isTriggered());
        // Once triggered the alert is no longer alive, so the next check returns false even though
        // both conditions still hold; that is the "once".
        assertFalse(alert.isAlive());
        assertFalse(alert.check());
        // The listener was told twice over the steps above.
        assertEquals(2, heard.size());
        alert.setActive(true);
        // Activating the alert again clears the triggered state.
        assertFalse(alert.isTriggered());
        assertEquals("Price >= 100.0", ConditionNames.describe(above));
    }

    @Test
    void copiesConditionsApartAndDisposedAlertsStopListening() {
        AlertData alert = new AlertData(false);
        PriceCondition c = new PriceCondition();
        c.setPrice(5);
        alert.getConditionSet().add(c);
        // The copy holds its own condition object, so the price change below leaves the original
        // at 5.
        AlertData copy = alert.copy();
        assertEquals(1, copy.size());
        assertNotSame(c, copy.getConditions().get(0));
        ((PriceCondition) copy.getConditions().get(0)).setPrice(6);
        assertEquals(5, c.getPrice(), 0);
        assertTrue(copy.getId() != alert.getId());
        List<AlertData> heard = new ArrayList<AlertData>();
        alert.addListener(heard::add);
        // After dispose, a commit reaches no listener and the alert can't be edited.
        alert.dispose();
        alert.commit();
        assertTrue(heard.isEmpty());
        assertFalse(alert.isEditable());
        // An alert built with true is not editable from the start.
        assertFalse(new AlertData(true).isEditable());
    }

    @Test
    void aCommitEndsNewnessAndEditsMarkTheAlertModifiedUntilTheNext() {
        AlertData alert = new AlertData(false);
        assertTrue(alert.isNew());
        // With no name or expression, the description falls back to "Alert " followed by the id.
        assertEquals("Alert " + alert.getId(), alert.getDescription());
        alert.setExpression("AAPL > 100");
        assertEquals("AAPL > 100", alert.getDescription());
        alert.commit();
        assertFalse(alert.isNew() || alert.isModified());
        // After a commit, any edit marks the alert modified until the next commit; the name then
        // takes over from the expression as the description.
        alert.setName("Breakout");
        assertTrue(alert.isModified());
        assertEquals("Breakout", alert.getDescription());
        alert.commit();
        assertFalse(alert.isModified());
        AlertData other = new AlertData(false);
        other.setActive(true);
        AlertList list = new AlertList();
        list.add(alert);
        list.add(other);
        // filter returns a new AlertList holding only the alerts that pass, here just the active
        // one.
        AlertList active = list.filter(AlertData::isActive);
        assertEquals(1, active.size());
        assertTrue(active.get(0) == other);
    }
}
