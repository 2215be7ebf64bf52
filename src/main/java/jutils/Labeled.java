package jutils;

/**
 * Exposes a human-readable label.
 */
public interface Labeled {

	/** Returns a display string for {@code this}. */
	public abstract String getLabel();

}
