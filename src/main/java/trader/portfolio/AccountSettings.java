package trader.portfolio;

import java.util.ArrayList;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfa.FAController;
import jfa.groups.Group;

import jutils.StringUtils;

/**
 * What the session's advisor data says about account names: which name is a managed account, which
 * a group, and the accounts a group or a list of names stands for.
 */
public class AccountSettings {
    private boolean expandable = true;
    private boolean drillDownEnabled = true;
    private boolean drillDownShown = true;
    private AccountSpec currentAccount;

    private static FAController advisor() {
        return AppContext.getInstance().getFaController();
    }

    /** A managed account: one the advisor data holds an alias entry for. */
    public static boolean isFaAccount(String name) {
        return name != null && advisor().getData().getAliases().find(name) != null;
    }

    /** An account group of the advisor data. */
    public static boolean isFaGroup(String name) {
        return name != null && advisor().isGroup(name);
    }

    /** The member accounts of a group, or the one account the name is; none for an empty name. */
    public static List getAccounts(String acctOrGroup) {
        List accounts = new ArrayList();
        if (StringUtils.isEmpty(acctOrGroup)) {
            return accounts;
        }
        Group group = advisor().getGroups().find(acctOrGroup);
        if (group != null) {
            accounts.addAll(group.getAccounts());
        } else {
            accounts.add(acctOrGroup);
        }
        return accounts;
    }

    /** A rebalance of an account group uses its member accounts (its models) by default. */
    public static boolean isModelDefault(String account) {
        return isFaGroup(account);
    }

    /** The model accounts a rebalance of the account or group applies: the group's members, in order. */
    public static List getModelAccounts(String acctOrGroup) {
        return getAccounts(acctOrGroup);
    }

    /**
     * The accounts a comma-separated list of accounts and groups stands for, each once, in the order
     * they are first named.
     */
    public static List parseAccounts(String spec) {
        List accounts = new ArrayList();
        if (StringUtils.isEmpty(spec)) {
            return accounts;
        }
        String[] names = spec.split(",");
        for (int i = 0; i < names.length; i++) {
            List named = getAccounts(names[i].trim());
            for (int j = 0; j < named.size(); j++) {
                if (!accounts.contains(named.get(j))) {
                    accounts.add(named.get(j));
                }
            }
        }
        return accounts;
    }

    /** Whether the session has several accounts. */
    public boolean isMultiAccount() {
        return AppContext.getInstance().isMultiAccount();
    }

    /** Whether the account window may expand an account group's rows into its member accounts. */
    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** The account drill-down column is offered only when the session has several accounts to drill into. */
    public boolean isDrillDownSupported() {
        return isMultiAccount();
    }

    /** Whether drill-down into an account's member accounts is on. */
    public boolean isDrillDownEnabled() {
        return drillDownEnabled;
    }

    public void setDrillDownEnabled(boolean drillDownEnabled) {
        this.drillDownEnabled = drillDownEnabled;
    }

    /** Whether the drill-down column is shown while drill-down is on. */
    public boolean isDrillDownShown() {
        return drillDownShown;
    }

    public void setDrillDownShown(boolean drillDownShown) {
        this.drillDownShown = drillDownShown;
    }

    /** The account (or group, with its model) the account window shows; the session's default account until one is chosen. */
    public AccountSpec getCurrentAccount() {
        return currentAccount != null ? currentAccount : AppContext.getInstance().getDefaultAccountSpec();
    }

    public void setCurrentAccount(AccountSpec currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** The shown name of the current account. */
    public String getDisplayName() {
        return getCurrentAccount().getDisplayName();
    }

    /** The session has account models (its model manager supports them). */
    public boolean hasModels() {
        return AppContext.getInstance().getAccountModels().getManager().supportsModels();
    }

    /** The default group of the "all" choice: the current account when it is an advisor's group. */
    public String getDefaultGroupName() {
        AccountSpec spec = getCurrentAccount();
        return spec != null && isFaGroup(spec.getAcctOrGroup()) ? spec.getAcctOrGroup() : null;
    }
}
