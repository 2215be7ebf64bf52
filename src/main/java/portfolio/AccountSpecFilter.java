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
     * With ENABLED false, a spec whose acct/group has no text or is reserved is stored as null. A
     * null spec puts no account restriction on matches.
     */
    private AccountSpecFilter(AccountSpec spec) {
        boolean flag = PortfolioFlags.ENABLED;
        AccountSpec spec2;
        boolean check = StringUtils.hasText(spec.getAcctOrGroup());
        if (!flag) {
            if (!check) {
                spec2 = null;
                this.spec = spec2;
                return;
            }
            spec2 = spec;
            if (flag) {
                this.spec = spec2;
                return;
            }
            check = AccountIds.isReserved(spec2.getAcctOrGroup());
        }
        this.spec = (check ? null : spec);
    }

    // A model spec must match the order's model; otherwise the order's accounts must overlap the spec's accounts.
    public boolean matches(Order order) {
        boolean flag = PortfolioFlags.ENABLED;
        // Inactive orders never match. With ENABLED true activity is the only test.
        boolean b = order.isActive();
        boolean result = b;
        if (!flag) {
            done: {
                // A null spec or a missing allocation leaves an active order matching.
                if (result && this.spec != null && order.getAllocation() != null) {
                    boolean matched = this.spec.hasModel();
                    byAccounts: {
                        if (!flag) {
                            if (!matched) {
                                break byAccounts;
                            }
                            matched = StringUtils.isEqual(this.spec, order.getAllocation().getModelName());
                        }
                        b = matched;
                        if (!flag) {
                            break done;
                        }
                    }
                    ListOfAccts acctList = PortfolioManager.getClient().getGroupManager().getAccountsFor(order.getAllocation());
                    List specified = AccountSettings.parseAccounts(this.spec.getAcctOrGroup());
                    ListOfAccts accts = acctList;
                    boolean overlaps;
                    check: {
                        if (!flag) {
                            // No account list for the allocation means no match.
                            if (accts == null) {
                                overlaps = false;
                                break check;
                            }
                            accts = acctList;
                        }
                        // disjoint is inverted, so true means at least one shared account. For
                        // example, [A, B] against [B, C] gives true.
                        overlaps = Collections.disjoint(accts, specified);
                        if (!flag) {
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
     * The second argument is ignored; this only delegates to the private constructor.
     */
    AccountSpecFilter(AccountSpec spec, PortfolioUpdateObserver unused) {
        this(spec);
    }
}
