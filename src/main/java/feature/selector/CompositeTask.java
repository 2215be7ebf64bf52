/*
 * Groups Command objects in a HashSet and runs them as one Command, so run order is unspecified
 * and a child added twice is kept once; execute and reset differ only in when the set is emptied,
 * and dispose, release and clear all delegate to reset.
 */
package feature.selector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import obtator.trader.common.Command;

public class CompositeTask implements Command {
	
	private final Set children = new HashSet();
	private final boolean clearOnFinish;
	
	public CompositeTask() {
		this(false);
	}
	
	public CompositeTask(boolean clearOnFinish) {
		this.clearOnFinish = clearOnFinish;
	}
	
	public void addChild(Command child) {
		children.add(child);
	}
	
	public void execute() {
		boolean n_flag = FeatureCatalog.featureFlag;
		Iterator iter = this.children.iterator();
		while (iter.hasNext()) {
			Command task = (Command)iter.next();
			task.execute();
			// With featureFlag set, only the first child the iterator yields runs and the set is
			// kept; with it clear, every child runs and the set is emptied only when clearOnFinish
			// is true.
			if (n_flag) return;
		}
		if (!n_flag && !clearOnFinish) {
			return;
		}
		children.clear();
	}
	
	/**
	 * Runs every child, undoing what each one stands for, and forgets them all.
	 */
	public void reset() {
		Iterator iter = this.children.iterator();
		while (iter.hasNext()) {
			((Command)iter.next()).execute();
		}
		children.clear();
	}
	
	public void dispose() {
		reset();
	}
	
	public void release() {
		reset();
	}
	
	public void clear() {
		reset();
	}
	
}
