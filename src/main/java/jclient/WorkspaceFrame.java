package jclient;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;

import trader.common.IconKey;

/** A window of its own for a workspace: made with the session, its title, its icon and its content. */
public class WorkspaceFrame extends JFrame {
    private IconKey frameIcon;

    public WorkspaceFrame(Object context, Object title, Object icon, Object content) {
        if (title != null)
            setTitle(title.toString());
        if (icon instanceof IconKey)
            frameIcon = (IconKey) icon;
        if (content instanceof Component)
            getContentPane().add((Component) content, BorderLayout.CENTER);
    }

    public void setFrameIcon(IconKey frameIcon) {
        this.frameIcon = frameIcon;
    }
}
