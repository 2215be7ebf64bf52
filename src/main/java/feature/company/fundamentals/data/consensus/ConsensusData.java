/*
 * An ordered list of ConsensusValue; getCount and getValue read it by index, from 0 to getCount()
 * - 1.
 */
package feature.company.fundamentals.data.consensus;

import java.util.ArrayList;
import java.util.List;

/** The consensus figures of one estimate. */
public class ConsensusData {
	private final List values = new ArrayList();

	public int getCount() {
		return values.size();
	}

	public ConsensusValue getValue(int index) {
		return (ConsensusValue) values.get(index);
	}
}
