/*
 * Table popup menu for a MenuController that creates confirm, deny and cancel buttons from the
 * controller's actions and styles each one with a color pair through a PopupMenuWindow wrapping
 * the menu, which it refreshes on every show.
 */
package portfolio;

import java.awt.Point;

import javax.swing.JButton;

import jclient.CustomTable;
import jclient.popup.PopupMenuWindow;
import jclient.popup.TablePopupMenu;
import jutils.Colors;

public class PortfolioPopupMenu extends TablePopupMenu {

    private final PopupMenuWindow buttonMenu;
    final MenuController owner;

    public PortfolioPopupMenu(MenuController owner) {
        // buttonMenu is built from getMenu() before owner is stored and before initMenu runs.
        buttonMenu = new PopupMenuWindow(getMenu());
        this.owner = owner;
        initMenu();
        JButton confirmButton = MenuController.getConfirmAction(owner).createButton();
        buttonMenu.styleItem(confirmButton, Colors.WHITE_FG, Colors.LINK_BLUE);
        JButton denyButton = MenuController.getDenyAction(owner).createButton();
        buttonMenu.styleItem(denyButton, Colors.WHITE_BG, Colors.ERROR_RED);
        JButton cancelButton = MenuController.getCancelAction(owner).createButton();
        buttonMenu.styleItem(cancelButton, Colors.BLACK_FG, Colors.LIGHT_YELLOW_ALT);
    }

    @Override
    public void show(CustomTable table, Point point) {
        // refreshWindow runs after the base popup has been shown, on every display.
        super.show(table, point);
        buttonMenu.refreshWindow();
    }

}
