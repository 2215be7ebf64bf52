/*
 * Receives a model update; UpdateForwarder queues it to be applied.
 */
package jalrotor.models;

import jfix.ModelUpdate;

public interface UpdateCallback {
    void onUpdate(ModelUpdate update);
}
