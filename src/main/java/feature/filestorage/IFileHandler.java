package feature.filestorage;

/**
 * Reads, writes and appends a storage's file, and purges what it holds.
 */
public interface IFileHandler {
    Object read();

    void write(Object data);

    void append(Object data);

    void purge();
}
