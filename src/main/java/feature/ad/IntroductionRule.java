/*
 * Makes a used, not yet introduced tool eligible once other originators have more than five orders
 * of its sec type and more than its own count. For example, 6 others against 2 own qualifies.
 */
package feature.ad;

public class IntroductionRule implements AdRule {
	
	private static final int MAX_SHOWS = 5;
	
	@Override
	public boolean isEligible(final AdToolDescriptor adTool,final AdHistoryStore historyStore) {
		return !adTool.introduced() && adTool.used() &&
				historyStore.countForOriginator(adTool) > MAX_SHOWS &&
				historyStore.getSecTypeCount(adTool) < historyStore.countForOriginator(adTool);
	}
}
