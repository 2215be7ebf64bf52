/*
 * A ConfigPanel subclass that adds no members of its own.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel;

public class SideOptionsPanel extends ConfigPanel {
}
