/*
 * Lines of text, such as address lines, each wrapped in a Line; get reads them by index from 0 to
 * size() - 1.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class StringList {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public Line get(int index) {
		return (Line) items.get(index);
	}

	/** One line of text, such as an address line. */
	public static class Line {
		private final String text;

		public Line(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
