package feature.clearing;

/**
 * A clearing task that is started on request.
 */
public interface ClearingJob {
    void start();
}
