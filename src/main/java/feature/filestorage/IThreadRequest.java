/*
 * A marker type for the requests an update handler is given.
 */
package feature.filestorage;

public interface IThreadRequest {
}
