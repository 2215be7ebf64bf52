package feature.rss;

import jutils.SetChangeListener;
import jutils.StringSet;

/**
  * Monitors the portfolio set and adds listeners to each element in the set
  */
class StringSetListener implements SetChangeListener {
	final ContractNewsBinding owner;

	StringSetListener(ContractNewsBinding owner) {
		this.owner = owner;
	}

	public void setChanged(StringSet newValue) {
		// While watching and not paused, new items are registered and a fetch is triggered;
		// otherwise nodes are only added to the tree.
		if (this.owner.tree.isWatching() && !this.owner.tree.isPaused()) {
			// An empty set skips the fetch trigger.
			if (newValue.size() > 0) {
				newValue.forEachString(new ItemAddCallback(this));

				NewsRegistry.getContext(this.owner.registry).getFetcher().onContractAdded();

			}
		} else {
			newValue.forEachString(new ItemSelectCallback(this));
		}
	}
}
