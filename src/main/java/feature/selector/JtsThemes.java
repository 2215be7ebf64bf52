/*
 * An interface that declares no methods, so implementing it adds no members.
 */
package feature.selector;

public interface JtsThemes {
}
