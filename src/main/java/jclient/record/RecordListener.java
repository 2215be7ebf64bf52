/*
 * An empty interface that declares no methods or constants of its own.
 */
package jclient.record;

public interface RecordListener {
}
