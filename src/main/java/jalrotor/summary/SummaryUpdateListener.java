/*
 * Single-method callback: SummaryLayoutController notifies its set through it, and one is
 * installed on each layout as its update listener.
 */
package jalrotor.summary;

public interface SummaryUpdateListener {

    void onUpdate();
}
