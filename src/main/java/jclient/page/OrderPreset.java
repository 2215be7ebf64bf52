/*
 * An empty class with no members; only its type carries meaning.
 */
package jclient.page;

public class OrderPreset {
}
