package jutils;

/**
 * Generic consumer of untyped values.
 */
public interface ValueSink {

	/**
	 * Receives {@code value}.
	 *
	 * @param value the value; its meaning is defined by the producer
	 */
	public abstract void accept(Object value);

}
