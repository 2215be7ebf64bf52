package trader.action;

import java.awt.Component;
import jclient.PageContext;
import scanner.ScanEvent;
import trader.common.activity.ActivityModel;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.ActivationContext;

public interface ActionSupport {

    default ActivityModel getActivityModel() {
        return null;
    }

    default Component getMainComponent() {
        return null;
    }

    default boolean isScannerTab() {
        return false;
    }

    default FeatureRequest createFeatureRequest(Runnable onContinueDelegate) {
        return null;
    }

    default HotkeyHandler getHotkeyHandler() {
        return null;
    }

    default void resetPanel() {
    }

    default PageContext createPageContext() {
        return null;
    }

    default void scheduleRefresh() {
    }

    default boolean isPanelVisible() {
        return false;
    }

    default void resetControls() {
    }

    default void updateControls(boolean controlsChanged) {
    }

    default void onParametersLoaded() {
    }

    default void updateQueryState(boolean isEnabled, boolean clear) {
    }

    default boolean validateSelection() {
        return false;
    }

    default void showInformation() {
    }

    default void onScanEvent(ScanEvent scanEvent) {
    }

    default boolean canReset() {
        return false;
    }

    default void refreshTypeModel() {
    }

    default void clearScan(boolean forceClear) {
    }

    default void runQuery() {
    }

    default void onDeactivate() {
    }

    default void activate(ActivationContext activationContext) {
    }

    default void checkLocations() {
    }
}
