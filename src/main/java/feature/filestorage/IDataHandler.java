package feature.filestorage;

/**
 * Holds a storage's data in memory: get, set and add, and purge.
 */
public interface IDataHandler {
    Object getData();

    void setData(Object data);

    void addData(Object data);

    void purge();
}
