package feature.hedgesvc;

/**
 * Told about the result of a hedge request.
 */
public interface HedgeCallback {
    void onReady(HedgeResult result);

    void onError(HedgeResult result, HedgeError error);
}
