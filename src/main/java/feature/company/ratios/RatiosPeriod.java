package feature.company.ratios;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.TopView;

/**
 * The ratio values of one company for one reporting period, as the ratios service sends them:
 * the value text of each ratio by its key.
 */
public class RatiosPeriod {
	private final Map<String, String> values = new HashMap<String, String>();
	private final List<RatiosListener> listeners = new ArrayList<RatiosListener>();

	public RatiosPeriod(Map<String, String> values) {
		if (values != null)
			this.values.putAll(values);
	}

	/** True when there is no period or it holds no value. */
	public static boolean isEmpty(RatiosPeriod period) {
		return period == null || period.values.isEmpty();
	}

	/** The value text of the ratio, or null when the period does not hold it. */
	public String getValue(RatioDefinition ratio, TopView view) {
		return ratio == null ? null : values.get(ratio.getKey());
	}

	public void addListener(RatiosListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener(RatiosListener listener) {
		listeners.remove(listener);
	}
}
