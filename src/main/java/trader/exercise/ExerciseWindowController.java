package trader.exercise;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import ji18n.Language;

import jutils.TimeFormat;

import trader.exercise.data.ExerciseDataModel;

/**
 * Controller of the exercise window, holding its client, data model and view.
 */
public class ExerciseWindowController {
    /*
     * Instance methods
     */

    /** Returns a reference to this controller's <code>dataModel</code>. */
    public ExerciseDataModel getDataModel() {
        return dataModel;
    }

    /** Returns a reference to the client member. */
    public AppContext getClient() {
        return client;
    }

    /** Returns a reference to the view member. */
    public ExerciseWindow getView() {
        return view;
    }

    /** Shows the time of the latest refresh in the view's status label. */
    public void refreshStatus() {
        view.getStatusLabel()
                .setText(Language.translate("In_The_Money_refreshed") + " " + TimeFormat.nowString());
    }

    /** Creates a new controller with the specified client reference. */
    public ExerciseWindowController(AppContext client) {
        this.client = client;
        // The data model and view are built in this order because the view reads the controller's
        // model when created.
        this.dataModel = new ExerciseDataModel(this.client, this);
        this.view = new ExerciseWindow(this);
        // The first refresh is deferred to the Swing event thread, after the constructor has
        // returned and the view exists.
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /** Reference to the client. */
    private final AppContext client;
    /** Member holding the model used by this Window. */
    private final ExerciseDataModel dataModel;
    /** Reference to the window's view. */
    private final ExerciseWindow view;

    static AppContext clientOf(ExerciseWindowController owner) {
        return owner.client;
    }

    static ExerciseDataModel dataModelOf(ExerciseWindowController owner) {
        return owner.dataModel;
    }

    static ExerciseWindow viewOf(ExerciseWindowController owner) {
        return owner.view;
    }

}
