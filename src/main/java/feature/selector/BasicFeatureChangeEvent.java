package feature.selector;

/**
 * An event that is passed when a Feature changes.
 */
public class BasicFeatureChangeEvent extends FeatureChangeEvent {
	
	/**
	 * Adds nothing to FeatureChangeEvent; it only passes the arguments through.
	 */
	public BasicFeatureChangeEvent(Feature m_feature, int m_event, ChangeData payload) {
		super(m_feature, m_event, payload);
	}
}
