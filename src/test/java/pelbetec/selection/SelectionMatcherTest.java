/*
 * Checks how selections are matched against a SelectionPredicate and filtered by it. A Selection
 * built with an Order counts as an order. One built with a null order does not.
 */
package pelbetec.selection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.Contract2;
import jclient.Order;
import org.junit.jupiter.api.Test;

class SelectionMatcherTest {
    /**
     * A selection with no contract but with an order, which ORDER_ONLY accepts.
     */
    private static Selection order() {
        return new Selection((Contract2) null, new Order(), SelectionProvider.EMPTY);
    }

    /**
     * A selection with neither contract nor order, which ORDER_ONLY rejects.
     */
    private static Selection blank() {
        return new Selection((Contract2) null, null, SelectionProvider.EMPTY);
    }

    @Test
    void aSelectionMatchesOnlyWhenEveryItemDoesAndAnEmptyOneAlways() {
        // Both SelectionRules and SelectionMatcher are checked. One rejected item makes the whole
        // array fail, while an empty array and a null array both match.
        assertTrue(SelectionRules.matches(new Selection[] { order(), order() }, SelectionPredicate.ORDER_ONLY));
        assertFalse(SelectionRules.matches(new Selection[] { order(), blank() }, SelectionPredicate.ORDER_ONLY));
        assertTrue(SelectionMatcher.matches(new Selection[0], SelectionPredicate.ORDER_ONLY));
        assertTrue(SelectionMatcher.matches(null, SelectionPredicate.ORDER_ONLY));
    }

    @Test
    void filterKeepsTheAcceptedSelectionsInOrderAndDropsGaps() {
        Selection first = order();
        Selection second = order();
        // The blank entry is rejected and the null entry is skipped. The two order selections come
        // back in their original order.
        Selection[] kept = SelectionUtils.filter(new Selection[] { blank(), first, null, second }, SelectionPredicate.ORDER_ONLY);
        assertArrayEquals(new Selection[] { first, second }, kept);
        // A null input gives an empty array, not null.
        assertEquals(0, SelectionUtils.filter(null, SelectionPredicate.ORDER_ONLY).length);
    }
}
