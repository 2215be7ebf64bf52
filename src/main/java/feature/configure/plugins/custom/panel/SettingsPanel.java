/*
 * Subclasses ConfigRoot without adding or overriding anything, so all its behaviour is inherited.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigRoot;

public class SettingsPanel extends ConfigRoot {
}
