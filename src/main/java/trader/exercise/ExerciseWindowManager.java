package trader.exercise;

import feature.selector.FeatureCatalog;

import java.awt.Font;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import talrenex.ExecRequest;

import jfix.OptionMoneyInfo;

import belvalio.WindowsSettings;

import jutils.StringUtils;

import trader.common.factory.ModuleHandle;
import trader.common.factory.WindowModule;

import trader.exercise.choose.OptionChooserWindow;

import trader.exercise.data.ExerciseDataModel;
import trader.exercise.data.OptionDataStore;
import trader.exercise.data.RefreshThread;
import trader.exercise.data.SelectionData;

public class ExerciseWindowManager implements WindowModule {
    @Override
	public String getName() {
		return "Exercise Window";
	}

	/** Constructs a new <code>ExerciseWindowManager</code> object. */
    public ExerciseWindowManager(AppContext client) {
        this.client = client;
    }

    /** Returns true if the window is shown and visible to the user. */
    @Override
	public boolean isWindowVisible() {
        boolean stub = ExerciseWindowManager.stubbed;
        // Returns false before the window is created; in stubbed mode a missing window is not
        // checked.
        if (!stub && window == null) {
            return false;
        }
        return window.isVisible();
    }

    /** Gets the actions of the exercise window. */
    public ExerciseActions getWindowContent() {
        ExerciseWindow current = window;
        // In stubbed mode the window is assumed to exist; otherwise null is returned before
        // creation.
        return stubbed ? current.getActions() : current == null ? null : window.getActions();
    }

    /** Gets the data model of the exercise window. */
    public ExerciseDataModel getDataModel() {
        ExerciseWindowController current = controller;
        return stubbed ? current.getDataModel()
                : current == null ? null : controller.getDataModel();
    }

    /**
     * Creates the dialog GUI.
     */
    private void createWindow() {
        controller = new ExerciseWindowController(client);
        window = controller.getView();
        // Creating the window also starts the refresh thread, which runs at most once per manager
        // outside stubbed mode.
        startRefreshThread();
    }

    public synchronized void refreshData() {
        startRefreshThread();
    }

    /**
     * Creates the window, if necessary. This method is comparable to
     * showWindow(), but no visibility is set for the window (the window will be
     * hidden).
     */
    public synchronized void ensureWindow() {
        // In stubbed mode every call creates a fresh controller and window.
        if (stubbed || window == null)
            createWindow();
    }

    /*
     * Instance Methods
     */

    /**
     * Shows the window, creating it if necessary.
     */
	public synchronized void showWindow() {
        boolean stub = ExerciseWindowManager.stubbed;
        // Each request to show is recorded in telemetry, even if the window is already visible.
        client.getFeatureUsage().record(FeatureCatalog.OptionsExercise);
        if (!stub) {
            if (window == null) {
                createWindow();
                // A newly created window skips restoreLayout here because its constructor already
                // restored it.
                window.setVisible(true);
                return;
            }
            if (!window.isVisible())
                window.restoreLayout();
        }
        window.setVisible(true);
    }

    /** Helper method that creates and starts a refresh thread. */
    private void startRefreshThread() {
        RefreshThread thread = refreshThread;
        if (!stubbed) {
            // A started thread is never restarted or replaced, so later refreshData calls do
            // nothing.
            if (thread != null)
                return;
            refreshThread = new RefreshThread();
            thread = refreshThread;
        }
        thread.start();
    }

    public OptionDataStore getOptionDataStore() {
        // The store is created lazily on first request and then reused.
        if (!stubbed && optionData == null)
            optionData = new OptionDataStore();
        return optionData;
    }

    /** Refreshes the table entries with given option money information. */
    public void processOptionMoneyInformation(OptionMoneyInfo optionMoneyInfo) {
        boolean stub = ExerciseWindowManager.stubbed;
        if (!stub && window == null) {
            StringUtils.warn("processOptionMoneyInformation called without frame");
            return;
        }
        // The data goes through the window's controller, so nothing is processed before the window
        // exists.
        window.getController().getDataModel().process(optionMoneyInfo);
        if (!stub) {
            return;
        }
        StringUtils.warn("processOptionMoneyInformation called without frame");
    }

    @Override
	public void onStateChanged(boolean state) {
    }

    @Override
	public void onFontUpdate(Font font) {
    }

    @Override
	public void onDeactivated() {
    }

    @Override
	public ModuleHandle getHandle() {
        return handle;
    }

    /** Reference to a client object. */
    private final AppContext client;

    /** Reference to the window object. */
    private ExerciseWindow window;
    /** Controller for the Exercise Window. */
    private ExerciseWindowController controller;

    /** Reference to the new refresh thread. */
    private RefreshThread refreshThread;

    /** Reference to the order data. */
    private OptionDataStore optionData;

    private SelectionData selectionData;

    private boolean autoSelect;

    private final ModuleHandle handle = new ExerciseWindowHandle(this);

    static public boolean stubbed;

    public void setSelection(SelectionData selectionData, boolean autoSelect) {
        this.selectionData = selectionData;
        this.autoSelect = autoSelect;
    }

    // Request type -3 goes to the data model, -1 opens the option chooser.
    public void onRequest(ExecRequest execRequest, int requestType, int eventId) {
        if (!stubbed) {
            switch (requestType) {
            case -3:
                // Requires the controller to exist, so the hidden window is created first if needed.
                ensureWindow();
                controller.getDataModel().handleRequest(execRequest, eventId);
                return;
            case -1:
                break;
            default:
                return;
            }
        }
        if (requestType != -1) {
            return;
        }
        OptionChooserWindow optionChooserWindow = new OptionChooserWindow(window, execRequest, selectionData,
                autoSelect);
        // The chooser is shown later on the Swing event thread, after this method returns.
        SwingUtilities.invokeLater(new ShowWindowTask(this, optionChooserWindow));

        if (stubbed) {
            controller.getDataModel().handleRequest(execRequest, eventId);
        }
    }

    public void syncWindowState() {
        boolean stub = ExerciseWindowManager.stubbed;
        if (!stub) {
            if (window == null) {
                return;
            }
            window.refreshState();
        }
        // The visibility state records whether the window is currently shown.
        window.getWindowSettings().setShowing(window.isVisible());
    }

    public void disposeWindow(boolean disposeContent) {
        boolean stub = ExerciseWindowManager.stubbed;
        if (!stub && window == null) {
            return;
        }
        window.dispose();
        if (disposeContent) {
            // Only when content is disposed is the reference cleared, so a later show creates a
            // new window.
            window = null;
        }
    }

    @Override
	public void restoreFromSettings() {
        boolean stub = ExerciseWindowManager.stubbed;
        WindowsSettings windowsSettings = client.getWindowsSettings();
        if (!stub) {
            // With no saved entry for this window nothing is restored.
            if (!windowsSettings.hasSetting("Exercise Window"))
                return;
            windowsSettings = client.getWindowsSettings();
        }
        // The window is shown only if the saved settings mark it as shown.
        if (windowsSettings.getSetting("Exercise Window").isShown())
            showWindow();
    }

    static ExerciseWindow windowOf(ExerciseWindowManager owner) {
        return owner.window;
    }
}
