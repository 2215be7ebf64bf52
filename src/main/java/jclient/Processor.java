/*
 * Empty interface in jclient that declares no methods.
 */
package jclient;

public interface Processor {
}
