/*
 * Menu action that runs the ticker-export prompt for its tab and then records use of the
 * AutohideImportExport feature. The feature use is recorded even when the prompt is cancelled or
 * the export fails, because promptExportFile returns nothing to check.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import feature.selector.FeatureCatalog;

import jclient.ClientApp;

import jhelp.HelpTopic;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

class ExportTickersAction extends SimpleAction {
    final ClientApp mainWindow;
    final TradingTab tab;

    ExportTickersAction(DescriptionTag tag, HelpTopic helper, ClientApp mainWindow, TradingTab tab) {
        super(tag, helper);
        this.mainWindow = mainWindow;
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        ImportExportMenu.promptExportFileFor(mainWindow, tab);
        ImportExportMenu.promptExportFileWith(mainWindow, FeatureCatalog.AutohideImportExport);
    }
}
