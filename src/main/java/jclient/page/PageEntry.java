/*
 * An empty marker interface that declares no methods.
 */
package jclient.page;

public interface PageEntry {
}
