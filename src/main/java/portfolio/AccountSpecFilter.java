/*
 * Decides whether an order falls under an account spec: the constructor either keeps the spec or
 * stores null, and matches tests an order against what was kept. An inactive order never matches,
 * and an active one matches when no spec was kept or the order has no allocation. Otherwise a spec
 * with a model compares model names, and one without compares the accounts behind the order's
 * allocation with the spec's parsed accounts.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.List;

import jclient.Order;

import jfa.groups.ListOfAccts;

import jfix.AccountIds;

import jutils.StringUtils;

import trader.portfolio.AccountSettings;

class AccountSpecFilter {
    private final AccountSpec spec;

    /**
     * With ENABLED false the spec is kept only when its account-or-group value has text and
     * AccountIds.isReserved is false for it; a blank or reserved value stores null.
     */
    private AccountSpecFilter(AccountSpec spec) {
        boolean enabled = PortfolioFlags.ENABLED;
        AccountSpec stored;
        boolean check = StringUtils.hasText(spec.getAcctOrGroup());
        if (!enabled) {
            if (!check) {
                stored = null;
                this.spec = stored;
                return;
            }
            stored = spec;
            if (enabled) {
                this.spec = stored;
                return;
            }
            check = AccountIds.isReserved(stored.getAcctOrGroup());
        }
        this.spec = (check ? null : spec);
    }

    // A model spec must match the order's model; otherwise the order's accounts must overlap the spec's accounts.
    public boolean matches(Order order) {
        boolean enabled = PortfolioFlags.ENABLED;
        boolean b = order.isActive();
        boolean result = b;
        if (!enabled) {
            done: {
                // With ENABLED true this block is skipped and the result is the order's active
                // state alone.
                if (result && this.spec != null && order.getAllocation() != null) {
                    boolean matched = this.spec.hasModel();
                    byAccounts: {
                        if (!enabled) {
                            if (!matched) {
                                break byAccounts;
                            }
                            // A model spec decides by name only; the account lists are not
                            // consulted.
                            matched = StringUtils.isEqual(this.spec.getModel(), order.getAllocation().getModelName());
                        }
                        b = matched;
                        if (!enabled) {
                            break done;
                        }
                    }
                    ListOfAccts acctList = PortfolioManager.getClient().getGroupManager().getAccountsFor(order.getAllocation());
                    List specified = AccountSettings.parseAccounts(this.spec.getAcctOrGroup());
                    ListOfAccts accts = acctList;
                    boolean overlaps;
                    check: {
                        if (!enabled) {
                            // A null account list from the group manager counts as no overlap, so
                            // the order fails.
                            if (accts == null) {
                                overlaps = false;
                                break check;
                            }
                            accts = acctList;
                        }
                        // The disjoint result is negated below, so true means the lists share an
                        // account; order accounts A1, A2 against spec accounts A2 give true.
                        overlaps = Collections.disjoint(accts, specified);
                        if (!enabled) {
                            overlaps = !overlaps;
                        }
                    }
                    b = overlaps;
                }
            }
            result = b;
        }
        return result;
    }

    /**
     * The observer argument is not read; this builds the same filter as the one-argument
     * constructor.
     */
    AccountSpecFilter(AccountSpec spec, PortfolioUpdateObserver unused) {
        this(spec);
    }
}
