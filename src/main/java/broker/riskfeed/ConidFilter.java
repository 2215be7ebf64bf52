package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import riskfeed.api.RiskPositionITF;

public class ConidFilter implements RiskPositionFilter
{
    private final Set conids;

    // conids can be null
    public ConidFilter(final Collection conids)
    {
        // Copies the given ids so later changes to the caller's collection do not alter the
        // filter; null means no filtering.
        this.conids = null == conids ? null : new HashSet(conids);
    }

    public boolean matches(final RiskPositionITF pos)
    {
        // A null id set matches every position.
        if (conids == null)
        {
            return true;
        }
        // Assumes the position's contract parameter is a ContractParameter.
        final ContractID conid =
                ((ContractRisk)pos.getContractRisk()).
                 getContractParameter()
                    .getConid();
        return conids.contains(conid);
    }

    // call this method only if you know what you are doing!!
    // return null if all conids (i.e. no filter) are matched.
    public Set getConids()
    {
        // Hands out the live internal set, not a copy.
        return conids;
    }
}
