package feature.filestorage;

/**
 * Handles the update requests made to a storage, and purges what it holds.
 */
public interface IUpdateHandler {
    void handle(IThreadRequest request);

    void purge();
}
