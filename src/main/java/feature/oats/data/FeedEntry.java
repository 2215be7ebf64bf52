/*
 * A marker interface with no methods, so implementing it requires nothing.
 */
package feature.oats.data;

public interface FeedEntry {
}
