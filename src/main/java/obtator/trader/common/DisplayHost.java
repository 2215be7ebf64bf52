/*
 * Lists what a chart display's host can offer: its chart, frame, settings, hotkeys, dashboard,
 * contract subscriptions, and the chart's editing and view commands. Each one is a default that
 * returns null or false or does nothing. An implementer therefore overrides only what it supports,
 * and a caller must allow for null results.
 */
package obtator.trader.common;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import chart.settings.ChartWindowConfig;
import chart.settings.ManagerContext;
import com.ib.chart.ChartActionManager;
import com.ib.chart.gui.ChartGui;
import java.awt.Color;
import javax.swing.JFrame;
import jclient.Contract2;
import solleza.indicator.Indicator;
import trader.common.hotkey.HotkeyDispatcher;

public interface DisplayHost
{

    /**
     * Returns null unless overridden, so a caller has to check it before using the chart's action
     * manager.
     */
    default ChartActionManager getChart() {
        return null;
    }

    default ChartWindowSetting getChartWindowSetting() {
        return null;
    }

    default JFrame getFrame() {
        return null;
    }

    default ChartGui getChartGui() {
        return null;
    }

    default HotkeyDispatcher getHotkeys() {
        return null;
    }

    /**
     * Returns false unless overridden, so a host that does not override it reports its ticket as
     * attached.
     */
    default boolean isTicketDetached() {
        return false;
    }

    default ManagerContext getChartConfig() {
        return null;
    }

    default void setMaximized(boolean value) {
    }

    default void setBordered(boolean value) {
    }

    default void initDashboard() {
    }

    default void setDashboardVisible(boolean show) {
    }

    default void saveAndApplyConfig() {
    }

    default ChartWindowConfig getChartWindowConfig() {
        return null;
    }

    default void setActive(boolean value) {
    }

    default void onToggleCrosshair() {
    }

    default void setTitleWithColor(String s, Color c) {
    }

    default trader.action.MenuOwner getSettingsMenu() {
        return null;
    }

    default void refreshDashboard() {
    }

    default AbstractContent getContent() {
        return null;
    }

    default void unsubscribe(Contract2 oldContract) {
    }

    default void subscribe(Contract2 contract) {
    }

    /**
     * Both initChart and releaseChart do nothing here, so a host without a chart can be set up and
     * torn down without overriding them.
     */
    default void initChart() {
    }

    default void releaseChart() {
    }

    default void disposeWindow() {
    }

    default void addIndicator(Indicator indicator) {
    }

    default void onShowHotButtons() {
    }

    default void onShowHideVolume() {
    }

    /**
     * Each on-command from here down does nothing by default, so a host silently ignores any
     * command it does not override.
     */
    default void onZoomIn() {
    }

    default void onZoomOut() {
    }

    default void onAddArrow() {
    }

    default void onAddHorizontalMarker() {
    }

    default void onAddVerticalMarker() {
    }

    default void onRemoveMarker() {
    }

    default void onRemoveAllMarker() {
    }

    default void onUndo() {
    }

    default void onRedo() {
    }

    default void onGoTo() {
    }

    default void onRefresh() {
    }

    default void onGoToNow() {
    }

    default void onEdit() {
    }

    default void onPrimaryChartParameters() {
    }

    default void onAddHorizontalSpace() {
    }

    default void onRemoveHorizontalSpace() {
    }

    default void onAddFibonacciLine() {
    }

    default void onToggleBarType() {
    }

    default void onOpenDashboard() {
    }

    /**
     * Returns null rather than an empty string when not overridden.
     */
    default String getTitle() {
        return null;
    }

    /**
     * Returns false by default, so a host that tracks no changes reports its content as
     * unmodified.
     */
    default boolean isContentModified() {
        return false;
    }
}
