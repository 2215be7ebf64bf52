package jclient;

import trader.common.HelpLink;

public class Window2 {
    public Window2(UiFactory uiFactory, String title, String subtitle, HelpLink helpLinkKey) {
    }
}
