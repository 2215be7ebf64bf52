/*
 * The columns of one date type and entry type; get takes indexes from 0 to size() - 1.
 */
package feature.company.fundamentals.data;

import java.util.ArrayList;
import java.util.List;

public class ColumnSet {
	private final List columns = new ArrayList();

	public int size() {
		return columns.size();
	}

	public Column get(int index) {
		return (Column) columns.get(index);
	}
}
