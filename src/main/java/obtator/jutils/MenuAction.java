package obtator.jutils;

import veldaren.menu.JtsMenuItem;

/** A menu item that names the public handler method a MenuItemActionListener calls on its component when chosen. */
public class MenuAction extends JtsMenuItem {
    private final String handlerName;

    public MenuAction(String text, String handlerName) {
        super(text);
        this.handlerName = handlerName;
    }

    public String getHandlerName() {
        return handlerName;
    }
}
