/*
 * Plain int counter, starting at zero, without synchronization.
 */
package rallero;

class ReferenceCounter {

	private int count = 0;

	private ReferenceCounter() {
		super();
	}

	/**
	 * Both this and increment return the value after the change.
	 */
	public int decrement() {
		return (--count);
	}

	public int increment() {
		return (++count);
	}

	public String toString() {
		return String.valueOf(count);
	}

	/**
	 * The owner argument is not kept.
	 */
	ReferenceCounter(CounterOwner counterOwner) {
		this();
	}
}
