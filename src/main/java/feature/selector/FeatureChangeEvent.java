/*
 * Immutable carrier of a Feature, an event-type code and a ChangeData payload, which listeners
 * receive through featureChanged.
 */
package feature.selector;

/**
 * An event that is passed when a Feature changes.
 */
public class FeatureChangeEvent {
	
	/**
	 * EVENT_NONE is -1, apart from the 1001 to 1004 range; FeatureLayoutRegistry ignores
	 * EVENT_RESET.
	 */
	public static final int EVENT_NONE = -1;
	public static final int EVENT_ADD = 1001;
	public static final int EVENT_REMOVE = 1002;
	public static final int EVENT_UPDATE = 1003;
	public static final int EVENT_RESET = 1004;
	
	private final int eventType;
	private final Feature feature;
	private final ChangeData payload;
	
	public int getEventType() {
		return eventType;
	}
	
	public Feature getFeature() {
		return feature;
	}
	
	public ChangeData getPayload() {
		return payload;
	}
	
	public FeatureChangeEvent(Feature m_feature, int m_event, ChangeData payload) {
		this.feature = m_feature;
		this.eventType = m_event;
		this.payload = payload;
	}
	
	/**
	 * The payload is left out, e.g. "FeatureChangeEvent m_event [1003], feature [...]".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FeatureChangeEvent").append(' ');
		sb.append("m_event [").append(this.eventType).append(']').append(',');
		sb.append(' ').append("feature [").append(getFeature()).append(']');
		return sb.toString();
	}
}
