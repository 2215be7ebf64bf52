package jclient.action;

import java.awt.event.ActionEvent;

import feature.configupload.ConfigUploadManager;

import trader.action.BaseAction;

/**
 * The store-settings-on-server check item: the item's checked state becomes the setting.
 */
public class StoreSettingsAction extends BaseAction {
    final FileMenu owner;

    StoreSettingsAction(FileMenu menu, String text) {
        super(text);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ConfigUploadManager.getInstance().setStoreOnServer(FileMenu.getStoreMenu(owner).isSelected());
    }
}
