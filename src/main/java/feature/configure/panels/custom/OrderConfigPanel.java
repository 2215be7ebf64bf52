/*
 * A ConfigPanel subclass that declares no fields or methods itself.
 */
package feature.configure.panels.custom;

import feature.configure.panels.generic.ConfigPanel;

public class OrderConfigPanel extends ConfigPanel {
}
