/*
 * A per-contract DeepRecord that keeps the MarketDepthHandler owning it and whose subscribe does
 * nothing.
 */
package ixnorel;

import jclient.Contract2;
import jclient.DeepRecord;

class BookWatcher extends DeepRecord
{
	BookWatcher(MarketDepthHandler p_owner, Contract2 p_contract)
	{
		super(p_contract);
		owner = p_owner;
	}
	@Override
	public void subscribe()
	{
	}
	final MarketDepthHandler owner;
}
