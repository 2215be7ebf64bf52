/*
 * Marker type with no methods, used to identify whoever registers with the shared summary
 * selection.
 */
package jalrotor.summary;

public interface SummaryClient {
}
