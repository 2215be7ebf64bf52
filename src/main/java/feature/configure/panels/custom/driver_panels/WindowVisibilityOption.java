package feature.configure.panels.custom.driver_panels;

import java.awt.Frame;
import java.awt.Window;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

import obtator.trader.common.traverse.Traversal;

/**
 * Window style option; changing it restyles every open frame and the windows it owns.
 */
class WindowVisibilityOption extends SettingOption {

    WindowVisibilityOption(TitlePaneOptionsPanel paramTitlePaneOptionsPanel, String s, StyleSettingsPanel paramStyleSettingsPanel) {
        super(s);
        parentPanel = paramTitlePaneOptionsPanel;
        owner = paramStyleSettingsPanel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().getSettings().getUiSettings().isWindowStyleEnabled());
    }

    @Override
    protected void setValue(Object paramObject) {
        boolean flag = ((Boolean) paramObject).booleanValue();
        // The setting is saved before the traversal, so the restyled windows can read the new
        // value.
        SettingsPanel.client().getSettings().getUiSettings().setWindowStyleEnabled(flag);
        // Apply the new style to every open frame and the windows it owns
        Frame frames[] = Frame.getFrames();
        int count = frames.length;
        for(int i = 0; i < count; i++) {
            Frame frame = frames[i];
            // The on visitor is used when the flag is true, the off visitor when it is false.
            Traversal.of(flag ? StyleSettingsPanel.sharedTraverseFirst : StyleSettingsPanel.sharedTraverseSecond, frame).run();
            // Owned windows are visited one level deep; windows owned by them are not reached
            // here.
            Window windows[] = frame.getOwnedWindows();
            int j = windows.length;
            for(int k = 0; k < j; k++) {
                Window window = windows[k];
                Traversal.of(flag ? StyleSettingsPanel.sharedTraverseFirst : StyleSettingsPanel.sharedTraverseSecond, window).run();
            }

        }

    }

    @Override
    protected Tag getLabel() {
        return Tags.WINDOW_STYLE_LABEL;
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
