/*
 * An interface that declares no members, so implementing it adds no obligations.
 */
package jclient.page;

public interface PageSource {
}
