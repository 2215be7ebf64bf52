package jclient;

import java.awt.Rectangle;
import trader.common.TitleButtonIcon;

import trader.common.HelpLink;

public class Window2 {
    public Window2(UiFactory uiFactory, String title, String subtitle, HelpLink helpLinkKey) {
    }

    private Rectangle bounds;
    private TitleButtonIcon titleIcon;
    private boolean visible;

    public Rectangle getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public void setTitleIcon(TitleButtonIcon titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
