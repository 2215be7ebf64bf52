/*
 * A one-method callback interface; the static helper calls performAction on the handler it is
 * given.
 */
package feature.configure.data_holders;

public interface ActionHandler {
    void performAction();

    static void performAction(ActionHandler handler) {
        handler.performAction();
    }
}
