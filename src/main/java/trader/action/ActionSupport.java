/*
 * Every method is abstract, so each implementer must supply all of them. They cover accessors for
 * the activity model, main component and hotkey handler, factories for page contexts and feature
 * requests, and hooks to reset, update, validate, show information, handle scan events and run a
 * query.
 */
package trader.action;

import java.awt.Component;
import jclient.PageContext;
import scanner.ScanEvent;
import trader.common.activity.ActivityModel;
import trader.common.hotkey.HotkeyHandler;

public interface ActionSupport {

    ActivityModel getActivityModel();

    Component getMainComponent();

    boolean isScannerTab();

    FeatureRequest createFeatureRequest(Runnable onContinueDelegate);

    HotkeyHandler getHotkeyHandler();

    void resetPanel();

    PageContext createPageContext();

    void resetControls();

    void updateControls(boolean controlsChanged);

    void onParametersLoaded();

    boolean validateSelection();

    void showInformation();

    void onScanEvent(ScanEvent scanEvent);

    void runQuery();
}
