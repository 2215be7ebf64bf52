/*
 * Declares one method that switches an implementing object's active state on or off.
 */
package jclient;

public interface Activatable {
	public void setActive(boolean active);
}
