/*
 * The phone and fax numbers of a SummaryBlock, read by index from 0 to size() - 1.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class PhoneList {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public PhoneFax get(int index) {
		return (PhoneFax) items.get(index);
	}
}
