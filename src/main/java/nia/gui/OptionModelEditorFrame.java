/*
 * Hosts the model navigator view owned by the control hub in a tool window. The constructor
 * installs that view and its menu, binds Ctrl+Alt+T to a queue-test action, registers a
 * volatility-unit preference listener, and restores the saved layout. The static mode field, which
 * is shared with the tool factories, the PDF frame and the unit listener, chooses between two
 * behaviours. When mode is zero, layout save and restore carry the main split pane's divider
 * through the window settings' content. close unregisters the listener that the constructor added,
 * then persists visibility and disposes the frame.
 */
package nia.gui;

import com.ib.jolt.ref.Volatility;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.view.BuildFlags;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

import jclient.AppContext;
import jclient.BaseFrame;

import belvalio.DefaultContent;

import veldaren.SavedSplitPane;

import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.factory.ToolWindow;

import obtator.jutils.AppFlags;

public class OptionModelEditorFrame extends BaseFrame implements ToolWindow {

    public static final String EDITOR_ID = "OptionModelEditor";
    public static final String WINDOW_TITLE = "Model Navigator";
    public static final String SPLIT_PANE_ID = "ModelNavMainSplit";

    /**
     * Zero selects the checked path throughout these classes. The tool factory's constructor
     * increments this value when AppFlags.toggled is set, and a frame built with a nonzero value
     * flips that flag back.
     */
    public static int mode;

    private static AppContext getApp() {
        return AppContext.getInstance();
    }

    public OptionModelEditorFrame() {
        super(getApp(), "OptionModelEditor", IconRegistry.MODEL_NAVIGATOR, HelpLink.DEFAULT);
        // The value is read once, so the whole constructor acts on one mode even if the static
        // changes meanwhile.
        int mode = OptionModelEditorFrame.mode;
        setIcon(IconRegistry.MODEL_NAVIGATOR);

        // build the main editor user interface
        BuildFlags view = ControlHub.getInstance().getView();
        setContentPane(view);
        setJMenuBar(view.getMenuBar());
        view.setCloseAction(new CloseAction(this, "Close"));
        setTitle("Model Navigator");
        pack();

        ActionMap actionMap = getRootPane().getActionMap();
        // The key QUEUE_TEST links this action to the key stroke that the input map registers
        // under the same name, so both strings must match.
        actionMap.put("QUEUE_TEST", new QueueTestAction(this));
        getRootPane().setActionMap(actionMap);

        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // With the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT condition, the binding fires whenever focus
        // is anywhere inside the frame.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK | InputEvent.ALT_MASK), "QUEUE_TEST");
        getRootPane().setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);

        volatilityListener = new VolUnitChangeListener(this);
        getApp().getPreferences().addListener(volatilityListener);
        // This sets the starting unit: PerYear when analytics is disabled and PerTradingDay
        // otherwise. Later preference changes arrive through the listener.
        ControlHub.getInstance().setVolUnit(!getApp().getUserSettings().isAnalyticsEnabled() ?
                Volatility.VolUnit.PerYear : Volatility.VolUnit.PerTradingDay);

        addWindowListener(
        new EditorWindowListener(this));
        restoreLayout();
        if (mode != 0) {
            AppFlags.toggled = !AppFlags.toggled;
        }
    }

    /**
     * The listener is kept so that close can remove the same instance it registered.
     */
    public final PropertyChangeListener volatilityListener;

    public void onDispose() {
    }

    // component should perform default close action
    public void close(boolean isPersistVisibility) {
        int mode = OptionModelEditorFrame.mode;
        getApp().getPreferences().removeListener(volatilityListener);
        boolean visible = isPersistVisibility;
        // In mode zero, close(false) records the window as hidden, and close(true) records whether
        // it is visible right now. In any other mode the argument is stored as given.
        if (mode == 0) {
            if (!visible) {
                persistVisibility(false);
                dispose();
                return;
            }
            visible = isVisible();
        }
        persistVisibility(visible);
        dispose();
    }

    // component visibility
    public void onHidden(boolean flag) {
    }

    // persist the visibility
    public void persistVisibility(boolean mode) {
        // The layout is saved before the showing flag is written to the window settings.
        saveLayout();
        getWindowSettings().setShowing(mode);
    }

    // font change callback
    public void onFontChanged(Font font) {
    }


    @Override
    public void restoreLayout() {
        int mode = OptionModelEditorFrame.mode;
        super.restoreLayout();

        Container content = getContentPane();
        if (mode == 0 && !(content instanceof JSplitPane)) {
            return;
        }

        JSplitPane newSplit = (JSplitPane) content;
        // A temporary SavedSplitPane with placeholder labels carries the divider under the id
        // ModelNavMainSplit. It is seeded with the current location, and restoreSplitPane then
        // loads the saved one into it.
        SavedSplitPane main = new SavedSplitPane(this, "ModelNavMainSplit",
                newSplit.getOrientation(),
                false, new JLabel(),
                new JLabel(),
                newSplit.getDividerLocation());

        main.setDividerLocation(newSplit.getDividerLocation());

        ((DefaultContent) getContent()).restoreSplitPane(main);

        int iDvLocation = main.getDividerLocation();
        // no saved position: fall back to a default divider location
        if (mode == 0 && iDvLocation == -1) {
            // This fallback applies only in mode zero. For example, a restored location of -1 puts
            // the divider at 200 pixels.
            iDvLocation = 200;
        }
        newSplit.setDividerLocation(iDvLocation);
    }

    @Override
    public void saveLayout() {
        Container content = getContentPane();
        // In any nonzero mode nothing is saved, not even the base frame layout.
        if (mode == 0) {
            if (content instanceof JSplitPane) {
                JSplitPane newSplit = (JSplitPane) content;
                SavedSplitPane main = new SavedSplitPane(this, "ModelNavMainSplit",
                        newSplit.getOrientation(),
                        false, new JLabel(),
                        new JLabel(),
                        newSplit.getDividerLocation());

                main.setDividerLocation(newSplit.getDividerLocation());

                ((DefaultContent) getContent()).storeSplitPane(main);
            }

            super.saveLayout();
        }
    }

    /** The frame's content kept in the settings' window states, where restoreLayout and saveLayout keep the main split pane's divider (BaseFrame makes none). */
    @Override
    public Object getContent() {
        return getApp().getWindowsSettings().getSetting(EDITOR_ID).getContent(DefaultContent.class);
    }
}
