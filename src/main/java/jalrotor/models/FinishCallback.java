/*
 * Called by ModelLoader on the event thread after a guarded task completes.
 */
package jalrotor.models;

public interface FinishCallback {
    void onFinishEventHandling();
}
