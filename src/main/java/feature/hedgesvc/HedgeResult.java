package feature.hedgesvc;

/**
 * The answer of the hedge service to one request, handed to its HedgeCallback.
 */
public class HedgeResult {
    private final HedgeRequest request;

    public HedgeResult(HedgeRequest request) {
        this.request = request;
    }

    /** The request this result answers. */
    public HedgeRequest getRequest() {
        return request;
    }
}
