/*
 * Decides whether a tool descriptor may be advertised, given the recorded history.
 */
package feature.ad;

public interface AdRule {

	boolean isEligible(AdToolDescriptor adTool,AdHistoryStore historyStore);
}
