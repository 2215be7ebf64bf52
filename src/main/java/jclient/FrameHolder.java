package jclient;

import java.awt.Component;

import javax.swing.JFrame;

/** Holds the one shared detail frame (made with its first show, ShowFrameAction) and the content it shows. */
public class FrameHolder {
    private static JFrame frame;

    private final Component content;

    public FrameHolder(Component content) {
        this.content = content;
    }

    /** The action that shows the detail frame. */
    public javax.swing.Action createShowAction(String name, trader.common.TitleButtonIcon icon) {
        return new ShowFrameAction(this, name, icon);
    }

    public static JFrame frame() {
        return frame;
    }

    static void setFrame(JFrame detailFrame) {
        frame = detailFrame;
    }

    static Component frameContent(FrameHolder holder) {
        return holder.content;
    }
}
