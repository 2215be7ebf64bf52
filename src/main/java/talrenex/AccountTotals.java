package talrenex;

import jalrotor.def.AccountSpec;

import java.util.List;

import jclient.AppContext;
import jclient.ClientState;
import jclient.Contract2;

import jalrorio.ComboLeg;

import jutils.StringUtils;

import trader.portfolio.AccountSettings;

/**
 * account totals for this contract and account
 * group, kept separately for long and short.
 */
public class AccountTotals
{
    private double longTotal;
    private double shortTotal;

    public double getLongTotal()
    {
        return longTotal;
    }

    public double getShortTotal()
    {
        return shortTotal;
    }

    /**
     * accumulate adds negative values to shortTotal, so for a single account this sum is the net
     * position.
     */
    public double getTotal()
    {
        return longTotal + shortTotal;
    }


    /**
     * Create AccountTotals for one account 
     * @param account AccountKey object to be summed
     * @param contractID contract identifier
     */
    public AccountTotals(AccountSpec account, int contractID)
    {
        accumulateAccount(account, contractID);
    }


    /**
     * Create AccountTotals for a contract; a combination
     * contract uses the smallest absolute per-leg totals.
     * @param group AccountKey object to be summed
     * @param contract Contract object to be summed
     */
    public AccountTotals(AccountSpec group, Contract2 contract)
    {
        if (contract.isCombo())
        {
            accumulateAll(group, contract);
        }
        else
        {
            accumulateAccount(group, contract.getConId());
        }
    }


    /**
     * Read TradeAccount for contractID and add
     * each position for the group.
     * @param group AccountKey
     * @param contractID contract identifier
     */
    private void accumulateAccount(AccountSpec group, int contractID)
    {
        TradeStore store = 
            ClientState.getInstance().getTradeStore();

        // For a model group only that group's own trades are counted; member accounts are not
        // summed.
        if (group.hasModel())
        {
            // only the model account is added.
        	ContractTrades account = 
        	    (ContractTrades)store.getTrades(group,contractID);
        	if (account != null)
        	{
				accumulate(account.getPositionTotal());
        	}
        	return;
        }
        
        // Every account of the group is summed; accounts with no trades for the contract are
        // skipped.
        for (String accountID : (List<String>) AccountSettings.getAccounts(group.getAcctOrGroup()))
        {
			ContractTrades account = 
				(ContractTrades)store.getTrades(new AccountSpec(accountID),contractID);
        	if (account != null)
            {
				accumulate(account.getPositionTotal());
            }
        }
    }

    /**
     * Read each leg of the combination contract and keep the
     * smallest (abs) totals; totals of opposite sign give zero.
     * @param group AccountKey
     * @param contract current Contract2 object
     */
    private void accumulateAll(AccountSpec group, 
                               Contract2 contract)
    {
        // MAX_VALUE means no leg seen yet. selectSmaller treats it as absent, and it becomes 0 if
        // no leg sets a value.
        longTotal = Double.MAX_VALUE;
        shortTotal = Double.MAX_VALUE;
        for (int i=0; i<contract.getComboLegs().size(); ++i)
        {
            ComboLeg ca = (ComboLeg) contract.getComboLegs().get(i);
            AccountTotals account = 
                new AccountTotals(group, ca.getConId());
            // A zero ratio is treated as 1 so perUnit never divides by zero.
            int scale = StringUtils.isZero(ca.getRatio()) ? 1 : ca.getRatio();
            //a negative ratio swaps long and short
            double longSum = scale > 0 ? account.getLongTotal() : account.getShortTotal(); 
            double shortSum = scale > 0 ? account.getShortTotal() : account.getLongTotal();
            // Keeps the tightest leg, e.g. legs with ratio 1 long 10 and ratio 2 long 14 give
            // min(10, 7) = 7.
            longTotal = selectSmaller(longTotal, perUnit(scale, longSum));
            shortTotal = selectSmaller(shortTotal, perUnit(scale, shortSum));
        }
        longTotal = longTotal == Double.MAX_VALUE ? 0 :  longTotal;
        shortTotal = shortTotal == Double.MAX_VALUE ? 0 : shortTotal;
    }

    private double selectSmaller(double left, double right)
    {
        if (left == Double.MAX_VALUE)
        {
            return right;
        }
        if (right == Double.MAX_VALUE)
        {
            return left;
        }
        // Legs of opposite sign cannot form a combination unit, so the total is 0.
        if (left * right  < 0)
        {
            return 0;
        }
        return Math.abs(left) < Math.abs(right) ? left : right;
    }

    private double perUnit(int scale, double value)
    {
        // Integer truncation toward zero, e.g. 10 / 3 gives 3 and -7 / 2 gives -3.
        return
            //scale value, truncated to whole units
            (int)(value / scale); 
    }

    private void accumulate(double value)
    {
        // MAX_VALUE marks a missing total and is never added.
        if (value == Double.MAX_VALUE)
        {
            //skip invalid values
            return;
        }
        // -0 compares equal to 0, so this is value < 0; a zero value is added to neither total.
        if (value < -0)
        {
            shortTotal += value;
            return;
        }
        if (value > 0)
        {
            longTotal += value;
        }
    }


    public boolean isNonZero()
    {
        return
            !(StringUtils.isZero(longTotal) &&
              StringUtils.isZero(shortTotal));
    }

}
