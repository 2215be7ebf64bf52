/*
 * Fills the advisor controller of a new AppContext with two account aliases and one group holding
 * both accounts. It then checks AccountSettings' static lookups: whether a name is a group or an
 * account, expanding a name into its accounts, and parsing a comma-separated list. The static
 * calls take no context, so this data is set up before any of them runs.
 */
package trader.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import jclient.AppContext;

import jfa.alias.AccountAlias;
import jfa.groups.Group;

import org.junit.jupiter.api.Test;

class AccountSettingsTest {

    /**
     * The group's name is written by reflection into its private m_name field; the accounts are
     * added to its own list.
     */
    private static Group group(String name, String... accounts) throws Exception {
        Group group = new Group();
        Field field = Group.class.getDeclaredField("m_name");
        field.setAccessible(true);
        field.set(group, name);
        group.getAccounts().addAll(Arrays.asList(accounts));
        return group;
    }

    @Test
    void namesStandForTheAccountsOfTheAdvisorData() throws Exception {
        AppContext context = new AppContext();
        context.getFaController().getData().getAliases().setItems(new Vector(Arrays.asList(
            new AccountAlias("U100", "Growth"), new AccountAlias("U200", "Income"))));
        context.getFaController().getGroups().add(group("Retirees", "U100", "U200"));

        // "retirees" matches the group named "Retirees", so the group lookup ignores case; an
        // account id is not a group.
        assertTrue(AccountSettings.isFaGroup("retirees"));
        assertFalse(AccountSettings.isFaGroup("U100"));
        assertTrue(AccountSettings.isFaAccount("U200"));
        assertFalse(AccountSettings.isFaAccount("U999"));
        assertFalse(AccountSettings.isFaAccount(null));

        assertEquals(Arrays.asList("U100", "U200"), AccountSettings.getAccounts("Retirees"));
        // A name that is neither a group nor a known alias comes back as a one-element list, and
        // the empty string as an empty list.
        assertEquals(Collections.singletonList("U300"), AccountSettings.getAccounts("U300"));
        assertEquals(Collections.emptyList(), AccountSettings.getAccounts(""));

        // groups are expanded, each account counted once, in the order first named
        assertEquals(Arrays.asList("U200", "U100", "U300"), AccountSettings.parseAccounts("U200, Retirees,U300,U100"));
        assertEquals(Collections.emptyList(), AccountSettings.parseAccounts(null));
    }
}
