/*
 * Builds a small tree of order-default nodes by hand and checks two things. The root link of an
 * OrderDefaultSet must find a default by its parent and name, and a default's display name must
 * join the two.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * Named order defaults are found in the tree built from the stored nodes by "parent;name".
 */
class OrderDefaultLinkTest {

    /**
     * Wraps a new OrderDefault with the given parent name and name. The node's children are added
     * by the test, not derived from the parent name.
     */
    private static OrderDefaultNode node(String parent, String name) {
        OrderDefault od = new OrderDefault();
        od.setParentName(parent);
        od.setName(name);
        return new OrderDefaultNode(od);
    }

    @Test
    void findsDefaultsUnderTheirParentOrAtTheTop() {
        // The root holds a default with neither parent nor name.
        OrderDefaultNode root = node(null, null);
        OrderDefaultNode stk = node(null, "STK");
        OrderDefaultNode scalp = node("STK", "Scalp");
        stk.getChildren().add(scalp);
        OrderDefaultNode plain = node(null, "Plain");
        root.getChildren().add(stk);
        root.getChildren().add(plain);

        OrderDefaultLink rootLink = new OrderDefaultSet(root).getRootLink();
        assertSame(scalp.getOrderDefault(), rootLink.find("STK", "Scalp").getOrderDefault());
        // A default stored with a null parent is found with an empty parent string.
        assertSame(plain.getOrderDefault(), rootLink.find("", "Plain").getOrderDefault());
        // Both parent and name must match, so Scalp under OPT and Other under STK are not found.
        assertNull(rootLink.find("OPT", "Scalp"));
        assertNull(rootLink.find("STK", "Other"));

        // The display name is parent and name joined by a space, or the name alone when the parent
        // is null.
        assertEquals("STK Scalp", OrderDefaultLink.getDisplayName(scalp.getOrderDefault()));
        assertEquals("Plain", OrderDefaultLink.getDisplayName(plain.getOrderDefault()));
    }
}
