/*
 * Empty marker interface; implementing types gain no methods through it.
 */
package jclient.record;

public interface FilterSource {

}
