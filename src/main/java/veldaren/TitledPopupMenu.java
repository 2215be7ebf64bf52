package veldaren;

import javax.swing.JPopupMenu;

import jclient.AppContext;

/** A popup menu titled with the product's (branding's) name. */
public class TitledPopupMenu extends JPopupMenu {

    /** Takes the title from the branding again, which may have changed since the menu was built. */
    public void refreshTitle() {
        setLabel(AppContext.getInstance().getBranding().getProductName());
    }
}
