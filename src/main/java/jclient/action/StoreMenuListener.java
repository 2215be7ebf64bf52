package jclient.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import feature.configupload.ConfigUploadManager;

/**
 * Checks the store-on-server item from the upload manager each time the file menu opens; the
 * item is enabled only while storing on the server is available.
 */
public class StoreMenuListener implements MenuListener {
    final FileMenu owner;

    StoreMenuListener(FileMenu menu) {
        owner = menu;
    }

    public void menuSelected(MenuEvent e) {
        ConfigUploadManager manager = ConfigUploadManager.getInstance();
        FileMenu.getStoreMenu(owner).setEnabled(manager.isAvailable());
        FileMenu.getStoreMenu(owner).setSelected(manager.isStoreOnServer());
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
