package feature.mt.shared.history;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The entries of one kind of history, in order. */
public class HistoryEntryList {
	private final HistoryType type;
	private final List entries = new ArrayList();

	public HistoryEntryList(HistoryType type) {
		this.type = type;
	}

	public HistoryType getType() {
		return type;
	}

	public Iterator entries() {
		return entries.iterator();
	}
}
