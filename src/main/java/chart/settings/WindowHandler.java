/*
 * The constructor ignores its argument, and the class holds no state.
 */
package chart.settings;

public class WindowHandler {
	public WindowHandler(Object arg0) {
	}
}
