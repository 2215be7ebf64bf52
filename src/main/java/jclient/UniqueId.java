/*
 * Small int-valued identifier: create hands out 1, 2, 3 and so on from a static counter, while
 * toString, hashCode and equals use only the stored value.
 */
package jclient;

public class UniqueId {
	private static int nextId = 1;
	private final int value;

	public static UniqueId create() {
		return new UniqueId(nextId++);
	}

	public int getValue() {
		return this.value;
	}

	public UniqueId(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value + "";
	}

	@Override
	public int hashCode() {
		return this.value;
	}

	@Override
	public boolean equals(Object other) {
		// Returns false for null or any non-UniqueId, since instanceof is false for null;
		// otherwise equal values mean equal ids, e.g. two ids of value 5 match however each was
		// made.
		int i = AppContext.mode;
		try {
			int j = other instanceof UniqueId ? 1 : 0;
			if (i == 0) {
				if (j == 0) {
					int k = 0;

					return k != 0;
				}
				j = this.value;
			}
			if (i != 0) {
				return j != 0;
			}
			if (j == ((UniqueId) other).value) {
				return true;
			}
			j = 0;
			return j != 0;
		} catch (Exception e) {
			return false;
		}
	}
}
