/*
 * Gets and sets a color on an AWT component.
 */
package chart.settings;

import java.awt.Color;
import java.awt.Component;

public interface ComponentColorAccessor {

	Color getColor(Component comp);

	void setColor(Component comp, Color color);
}
