package jsecdef;

/** Told when a request found nothing. */
public interface EmptyResultHandler {
    void onEmptyResult();
}
