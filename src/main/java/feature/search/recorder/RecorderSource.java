/*
 * An interface with no members, so implementing it adds nothing.
 */
package feature.search.recorder;

public interface RecorderSource {
}
