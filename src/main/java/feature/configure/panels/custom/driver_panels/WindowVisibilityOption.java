/*
 * Stores the window-style flag and applies it at once by running a style visitor over every frame
 * and each window that frame owns. The option's label is a fixed tag.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.Frame;
import java.awt.Window;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

import obtator.trader.common.traverse.Traversal;

class WindowVisibilityOption extends SettingOption {

    WindowVisibilityOption(TitlePaneOptionsPanel parentPanel, String name, StyleSettingsPanel owner) {
        super(name);
        this.parentPanel = parentPanel;
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().getSettings().getUiSettings().isWindowStyleEnabled());
    }

    /**
     * The setting is saved first. Then the first shared visitor is chosen when enabling and the
     * second when disabling.
     */
    @Override
    protected void setValue(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        SettingsPanel.client().getSettings().getUiSettings().setWindowStyleEnabled(enabled);
        // Apply the new style to every open frame and the windows it owns
        Frame frames[] = Frame.getFrames();
        int count = frames.length;
        // Each frame is traversed before its owned windows. With two frames that each own three
        // windows, eight traversals run. This loop visits only windows owned directly by a frame.
        for(int i = 0; i < count; i++) {
            Frame frame = frames[i];
            Traversal.of(enabled ? StyleSettingsPanel.sharedTraverseFirst : StyleSettingsPanel.sharedTraverseSecond, frame).run();
            Window windows[] = frame.getOwnedWindows();
            int windowCount = windows.length;
            for(int k = 0; k < windowCount; k++) {
                Window window = windows[k];
                Traversal.of(enabled ? StyleSettingsPanel.sharedTraverseFirst : StyleSettingsPanel.sharedTraverseSecond, window).run();
            }

        }

    }

    /**
     * The label is this fixed tag, whatever name was given to the constructor.
     */
    @Override
    protected Tag getLabel() {
        return Tags.WINDOW_STYLE_LABEL;
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
