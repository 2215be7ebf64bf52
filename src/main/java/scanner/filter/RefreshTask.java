/*
 * Runnable that pushes a value into a filter combo through SearchFilterView.applyValue. When the
 * source tag is not accessible, it falls back to another entry.
 */
package scanner.filter;

import java.util.Collection;

class RefreshTask
	implements Runnable {

	final SearchFilterView owner;
	final FilterComboBox target;
	final AccessTag source;
	final String key;

	RefreshTask(SearchFilterView owner, AccessTag source, String key, FilterComboBox target) {
		this.owner = owner;
		this.source = source;
		this.key = key;
		this.target = target;
	}

	public void run() {
		if(source.isAccessible(owner.getAccessSettings().getPermissions(), owner.getScanner().getMode())) {
			SearchFilterView.applyValue(owner, key, source.getValueName(), target);
			return;
		}
		// An inaccessible but enabled source changes nothing. Otherwise the first enabled entry,
		// in the map's iteration order, supplies both the value name and its own combo.
		if(source.isEnabled())
			return;
		// Apply the first enabled entry
		for(FilterEntry filter : (Collection<FilterEntry>) SearchFilterView.getEntries(owner).values())
		{
			if(filter.isEnabled())
			{
				SearchFilterView.applyValue(owner, key, filter.getValueName(), filter.getField());
				break;
			}
		}

	}
}
