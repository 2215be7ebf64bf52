package jalrotor;

import jalrotor.def.AccountSpec;

import java.util.Arrays;
import java.util.List;

import feature.configure.AccountFilter;

import jclient.AppContext;

import jfix.MetricsPanel;

import jutils.StringUtils;

/**
 * The account data of the session.
 */
public class AccountData {
    /**
     * Entries of the account lists that stand for no single account or group: a blank name and
     * the "All" selection.
     */
    public boolean isSpecialAccount(String accountOrGroup) {
        return MetricsPanel.isBlank(accountOrGroup) || StringUtils.safeEquals(accountOrGroup.trim(), "All");
    }

    /**
     * The spec of the account the session shows now; EMPTY while none is chosen.
     */
    public AccountSpec getSpec() {
        String account = AppContext.getInstance().getCurrentAccount();
        return MetricsPanel.isBlank(account) ? AccountSpec.EMPTY : new AccountSpec(account);
    }

    /**
     * Values are converted to the base currency only while the saved account settings show them in
     * base (the flag the column popup's show-in-base item sets).
     */
    public ValueConverter getConverter() {
        return AppContext.getInstance().getSettings().getAccountSettings().isShowInBase() ? ValueConverter.CURRENCY : ValueConverter.IDENTITY;
    }

    /**
     * Active while the session shows an account.
     */
    public boolean isActive() {
        return getSpec() != AccountSpec.EMPTY;
    }

    /**
     * The account the session shows now; null while none is chosen.
     */
    public String getAccount() {
        return AppContext.getInstance().getCurrentAccount();
    }

    /**
     * The net liquidation value of the account in its base currency (the "NetLiquidation" value of
     * the base summary, else its by-currency value); 0 while the account feed has not sent it or
     * the text is no number.
     */
    public double getNetLiquidation() {
        AccountSummary base = AppContext.getInstance().getAccounts().getBaseSummary();
        if (base == null) {
            return 0;
        }
        String text = (String) base.getData().get("NetLiquidation");
        if (StringUtils.isEmpty(text)) {
            text = base.getNetLiquidation();
        }
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        double value = jutils.NumberUtils.parseDouble(text);
        return value == Double.MAX_VALUE ? 0 : value;
    }

    /**
     * The listener hears the session's account events.
     */
    public void addListener(AccountListener listener) {
        AppContext.getInstance().getAccountManager().addListener(listener);
    }

    public void removeListener(AccountListener listener) {
        AppContext.getInstance().getAccountManager().removeListener(listener);
    }

    /**
     * The accounts of the session, as account filters, sorted by their display names.
     */
    public List asList() {
        return Arrays.asList(AccountFilter.fromNames(AppContext.getInstance().getAccountRegistry().names()));
    }

    /**
     * The names of the session's accounts.
     */
    public List getAccounts() {
        return AppContext.getInstance().getAccountRegistry().names();
    }
}
