package jcolumn.quantity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfa.groups.ListOfAccts;

import jutils.Filter;
import jutils.StringUtils;

import talrenex.PositionList;

/**
 * The accounts an order is allocated among, as the filter keeps them, with each account's position in the contract,
 * its net liquidation value (NLV), the value its position delivers (DLV: the position times the value of one
 * contract, the base) and that value's share of the NLV in percent; and the totals over the accounts.
 */
public class AccountQuantities {
    private final List accounts = new ArrayList();
    private final PositionList positions;
    /** The value one contract delivers; Double.MAX_VALUE until it is set. */
    private double base = Double.MAX_VALUE;

    public AccountQuantities(ListOfAccts accounts, Filter filter, PositionList positions) {
        for (Iterator i = accounts.iterator(); i.hasNext();) {
            String account = (String) i.next();
            if (filter.accepts(account))
                this.accounts.add(account);
        }
        this.positions = positions;
    }

    public List getAccounts() {
        return accounts;
    }

    public void setBase(double base) {
        this.base = base;
    }

    /** The account's position in the contract; 0 where the list names none. */
    public double getPosition(String account) {
        double position = positions.valueFor(account);
        return position == Double.MAX_VALUE ? 0 : position;
    }

    /** The account's net liquidation value, as the account feed gave it; Double.MAX_VALUE while not known. */
    public double getNlv(String account) {
        return AppContext.getInstance().getAccountStore().getAccount(new AccountSpec(account), true).getValue("NetLiquidation");
    }

    public double getDlv(String account) {
        return StringUtils.isValid(base) ? getPosition(account) * base : Double.MAX_VALUE;
    }

    public double getPercent(String account) {
        return percent(getDlv(account), getNlv(account));
    }

    public double getTotalPosition() {
        double total = 0;
        for (Iterator i = accounts.iterator(); i.hasNext();)
            total += getPosition((String) i.next());
        return total;
    }

    /** The accounts' NLV together: the value a percentage of the accounts is of. */
    public double getTotalNlv() {
        double total = Double.MAX_VALUE;
        for (Iterator i = accounts.iterator(); i.hasNext();) {
            double nlv = getNlv((String) i.next());
            if (StringUtils.isValid(nlv))
                total = (total == Double.MAX_VALUE ? 0 : total) + nlv;
        }
        return total;
    }

    public double getTotalDlv() {
        return StringUtils.isValid(base) ? getTotalPosition() * base : Double.MAX_VALUE;
    }

    public double getTotalPercent() {
        return percent(getTotalDlv(), getTotalNlv());
    }

    public double getTotal() {
        return getTotalNlv();
    }

    /** The position of the accounts of the group or profile the order is allocated to (all accounts for "All"). */
    public double getQuantity(String allocation) {
        jfa.groups.Group group = AppContext.getInstance().getAccountGroups().findGroup(allocation);
        if (group == null)
            return getTotalPosition();
        double total = 0;
        for (Iterator i = group.getMembers().iterator(); i.hasNext();) {
            String account = (String) i.next();
            if (accounts.contains(account))
                total += getPosition(account);
        }
        return total;
    }

    private static double percent(double value, double of) {
        return StringUtils.isValid(value) && StringUtils.isValid(of) && of != 0 ? value / of * 100 : Double.MAX_VALUE;
    }
}
