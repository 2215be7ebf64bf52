/*
 * Registers one account directly and gives two others advisor aliases, then checks how
 * AccountDirectory names and finds accounts. An alias that differs from its account shows as
 * "alias (account)". That account is found by the alias, by the combined form or by the account
 * itself. An alias equal to its account, or an account with no alias, shows as the account alone,
 * and an unknown name or null finds nothing.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import jfa.alias.AccountAlias;

import org.junit.jupiter.api.Test;

class AccountDirectoryTest {

    @Test
    void accountsAreShownAndFoundThroughTheAdvisorAliases() {
        AppContext context = new AppContext();
        context.getAccountRegistry().register("U200", null);
        // The alias list is handed over as a Vector, the type setItems takes here.
        context.getFaController().getData().getAliases().setItems(new Vector(Arrays.asList(
            new AccountAlias("U100", "Growth"), new AccountAlias("U300", "U300"))));
        AccountDirectory directory = context.getAccountDirectory();

        assertEquals("Growth (U100)", directory.displayName("U100"));
        assertEquals("U300", directory.displayName("U300"));
        assertEquals("U200", directory.displayName("U200"));
        assertEquals("Growth", directory.getShortName("U100"));
        assertEquals("U200", directory.getShortName("U200"));

        assertEquals("U100", directory.findAccount("Growth"));
        assertEquals("U100", directory.findAccount("Growth (U100)"));
        assertEquals("U100", directory.findAccount("U100"));
        assertEquals("U200", directory.findAccount("U200"));
        assertNull(directory.findAccount("U999"));
        assertNull(directory.findAccount(null));

        assertEquals("U100", directory.getAliasMap().accountFor("Growth"));
        assertEquals("U200", directory.getAliasMap().accountFor("U200"));
    }
}
