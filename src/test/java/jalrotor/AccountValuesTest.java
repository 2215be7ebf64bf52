/*
 * Unit checks of small account value helpers. It covers reading AccountOrGroup back from its text,
 * Formats.format for numbers and feed text, when an AccountSummary can be closed into the base
 * currency, and which account names AccountData treats as special.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AccountValuesTest {

    @Test
    void accountOrGroupSurvivesItsTextForm() {
        // The text a group writes is read back as a group and not a profile.
        AccountOrGroup group = AccountOrGroup.fromString(new AccountOrGroup("Growth", true, false).toString());
        assertEquals("Growth", group.getName());
        assertTrue(group.isGroup());
        assertFalse(group.isProfile());

        // The "P:" prefix marks a profile, and the name is what follows it.
        AccountOrGroup profile = AccountOrGroup.fromString("P:Pct50");
        assertTrue(profile.isProfile());
        assertEquals("Pct50", profile.getName());

        AccountOrGroup account = AccountOrGroup.fromString("U1234");
        assertFalse(account.isGroup() || account.isProfile());
        assertEquals("U1234", account.toString());

        // Empty text gives null rather than an account.
        assertNull(AccountOrGroup.fromString(""));
    }

    @Test
    void summaryValuesAreShownRawOrGroupedAndUnsetValuesAsNothing() {
        // Ungrouped numbers print as they are. Grouped ones get thousands separators and two
        // decimals.
        assertEquals("1234.5", Formats.format(1234.5, false));
        assertEquals("1,234.50", Formats.format(1234.5, true));
        // Double.MAX_VALUE counts as unset and formats to null.
        assertNull(Formats.format(Double.MAX_VALUE, true));
        // text from the feed is kept as it is unless it is shown grouped
        assertEquals("1000", Formats.format("1000", false));
        assertEquals("1,000.00", Formats.format("1000", true));
        // Text that is not a number is kept as it is, even when grouped.
        assertEquals("n/a", Formats.format("n/a", true));
        assertNull(Formats.format("", false));
    }

    @Test
    void onlyANonBaseCurrencyHoldingCashIsClosedIntoTheBase() {
        // Closable needs all three: a non-base currency, a rate other than 1 and a nonzero cash
        // balance. Each assert below drops one of them.
        assertTrue(summary("EUR", "0.92", "1500").isClosable());
        // the base currency itself trades at a rate of 1
        assertFalse(summary("USD", "1", "1500").isClosable());
        assertFalse(summary(AccountSummary.BASE, null, "1500").isClosable());
        assertFalse(summary("EUR", "0.92", "0").isClosable());
        assertFalse(summary("EUR", "0.92", null).isClosable());
    }

    private static AccountSummary summary(String currency, String rate, String cash) {
        // An EMPTY account spec is enough for a summary. Values are set as strings, and a null
        // value stands for one not sent.
        AccountSummary summary = new AccountSummary(jalrotor.def.AccountSpec.EMPTY, currency);
        summary.setValue("ExchangeRate", rate);
        summary.setValue("CashBalance", cash);
        return summary;
    }

    @Test
    void onlyTheAllEntryAndBlankNamesAreSpecialAccounts() {
        AccountData data = new AccountData();
        assertTrue(data.isSpecialAccount("All"));
        // Blank and null names count as special, just like "All".
        assertTrue(data.isSpecialAccount(" "));
        assertTrue(data.isSpecialAccount(null));
        assertFalse(data.isSpecialAccount("U1234"));
        assertFalse(data.isSpecialAccount("Growth"));
    }
}
