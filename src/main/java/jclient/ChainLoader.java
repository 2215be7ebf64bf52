/*
 * Starts a chain fetch from a contract's security iterator at level 0 with a fresh ChainState; the
 * range result goes to a MenuEntry carrying that position, level, iterator and a MenuItemAction
 * wrapping the callback.
 */
package jclient;

import jfix.ContractDescriptor;
import jsecdef.ChainState;
import jsecdef.SecurityIterator;

public class ChainLoader {

	public AppContext getContext() {
		return AppContext.getInstance();
	}

	public void load(ContractDescriptor desc, ChainCallback callback) {
		loadRange(desc.getSecurityIterator(), 0, new ChainState(), new MenuItemAction(this, callback));
	}

	private void loadRange(SecurityIterator securityIteratorForRange, final int level, final ChainState position, final MenuItemAction action) {
		securityIteratorForRange.range(level).fetch(new MenuEntry(this, position, level, securityIteratorForRange, action));
		return;
	}
}
