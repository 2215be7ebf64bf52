/*
 * An interface with no members, so implementing it adds nothing.
 */
package feature.rss.tabable;

public interface NewsTabable {
}
