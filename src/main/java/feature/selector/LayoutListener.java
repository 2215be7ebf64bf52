package feature.selector;

/**
 * Waits for the fundamentals of a layout that the column feature gates asked for (no server of the
 * session answers such a request).
 */
public class LayoutListener {
	final FeatureLayoutRegistry owner;

	LayoutListener(FeatureLayoutRegistry owner) {
		this.owner = owner;
	}
}
