package jclient;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import belvalio.WindowsSettings;

import trader.workspace.Workspace;

/**
 * The layout of the session's windows: save keeps where each titled window stands and marks it open
 * or closed in the current workspace's window settings; restore puts the windows back there. While
 * a workspace is switched it is disabled, so the old layout is not saved over the new one.
 */
public class LayoutState {
    private final AppContext context;
    private final Map bounds = new HashMap();
    private boolean enabled = true;

    LayoutState(AppContext context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void save() {
        if (!enabled)
            return;
        Workspace workspace = context.getSettings().getWorkspaceCollection().getCurrent();
        WindowsSettings settings = workspace == null ? null : workspace.getWindowsSettings();
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            String name = frames[i].getTitle();
            if (!frames[i].isDisplayable() || name == null || name.length() == 0)
                continue;
            bounds.put(name, frames[i].getBounds());
            if (settings != null)
                settings.getSetting(name).setOpen(frames[i].isVisible());
        }
    }

    /** Puts each saved window where it stood, and takes saves again. */
    public synchronized void restore() {
        enabled = true;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            Rectangle saved = (Rectangle) bounds.get(frames[i].getTitle());
            if (saved != null && frames[i].isDisplayable())
                frames[i].setBounds(saved);
        }
    }
}
