/*
 * Allows unused tools only while their show count is below 2, and maps show counts 0, 1 and 2 to
 * day steps 3, 6 and 9. Any other count gives -1.
 */
package feature.ad;

public class SequenceRule implements AdRule {

	private static final int[] SHOW_STEPS = new int[] { 3, 6, 9 };
	
	@Override
	public boolean isEligible(final AdToolDescriptor adTool, final AdHistoryStore historyStore) {
        final int showCount = historyStore.getShowCount(adTool);
        return !adTool.used() && showCount < SHOW_STEPS.length-1;
    }
	
	public static int stepFor(final int i) {
		final int step;
		if(i < 0) {
			step = -1;
		} else if(i <= SHOW_STEPS.length - 1) {
			step = SHOW_STEPS[i];
		} else {
			step = -1;
		}
		return step;
	}	
}
