/*
 * Checks FAData's group lookup, and its test for groups made only of subaccounts, on groups filled
 * in by reflection.
 */
package jfa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import jfa.FAController.FAData;
import jfa.groups.Group;

import org.junit.jupiter.api.Test;

class FADataTest {
    // Groups are filled from the advisor's XML, which sets the name field directly.
    private static Group group(String name, String... accounts) throws Exception {
        Group group = new Group();
        Field field = Group.class.getDeclaredField("m_name");
        field.setAccessible(true);
        field.set(group, name);
        group.getAccounts().addAll(Arrays.asList(accounts));
        return group;
    }

    @Test
    void groupNamesStandForTheirMembersAndSubaccountGroupsAreRecognised() throws Exception {
        // A fresh controller's data is filled here by hand: four groups and a subaccount list of
        // S1 and S2.
        FAData data = new FAController().getData();
        data.getGroups().add(group("Growth", "U1", "U2"));
        data.getGroups().add(group("Subs", "S1", "S2"));
        data.getGroups().add(group("Mixed", "S1", "U3"));
        data.getGroups().add(group("Empty"));
        data.getSubaccounts().setItems(new Vector(Arrays.asList("S1", "S2")));

        // The test expects the lookup to ignore case ("growth" finds Growth), to return a one-item
        // list of the name itself when no group matches, and to return an empty list for empty
        // text.
        assertEquals(Arrays.asList("U1", "U2"), data.getGroupFor("growth"));
        assertEquals(Arrays.asList("U9"), data.getGroupFor("U9"));
        assertTrue(data.getGroupFor("").isEmpty());

        // The test expects true only for a group with members that are all subaccounts. Mixed
        // holds U3, Empty has no members, and S1 is a subaccount, not a group.
        assertTrue(data.isSubaccountGroup("Subs"));
        assertFalse(data.isSubaccountGroup("Mixed"));
        assertFalse(data.isSubaccountGroup("Empty"));
        assertFalse(data.isSubaccountGroup("S1"));
    }
}
