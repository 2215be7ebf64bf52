package feature.rss.tabable;

import java.util.Set;

/** A tab's content that selects the rows of the given items (contracts). */
public interface SelectionTabable {
	void selectItems(Set items);
}
