package solleza.xml;

import java.util.ArrayList;
import java.util.List;

/** The adjustments recorded on an event's own day, in the order they were seen. */
public class AdjustmentHistory {
	private final List adjustments = new ArrayList();

	public void add(Adjustment adjustment) {
		adjustments.add(adjustment);
	}
}
