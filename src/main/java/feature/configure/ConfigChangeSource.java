/*
 * Declares how TreeChangeEvent plugins and Swing change listeners are registered with a
 * configuration source.
 */
package feature.configure;

import javax.swing.event.ChangeListener;

import feature.configure.plugins.generic.TreeChangeEvent;

public interface ConfigChangeSource {
    void addPlugin(TreeChangeEvent plugin);

    void addChangeListener(ChangeListener listener);
}
