/*
 * Callback that ClearingService queues under a clearing code until that code's overrides arrive.
 */
package feature.clearing;

public interface ClearingOverridesListener {
    void overridesChanged(ClearingOverrides overrides);
}
