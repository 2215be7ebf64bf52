/*
 * Empty marker interface with no methods.
 */
package jclient.record;

public interface RecordTag {
}
