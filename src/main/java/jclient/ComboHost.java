/*
 * Adds nothing to ComboDescriptor and inherits its four getters unchanged.
 */
package jclient;

public class ComboHost extends ComboDescriptor {
}
