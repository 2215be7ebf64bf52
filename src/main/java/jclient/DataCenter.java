package jclient;

/** Where the session's layouts are kept: the settings' table layouts and their column layouts. */
public class DataCenter {
    private final AppContext context;

    DataCenter(AppContext context) {
        this.context = context;
    }

    public DataCenter storage() {
        return this;
    }

    /** The table layouts. */
    public jcolumn.ArLayout primaryTable() {
        return context.getSettings().getUiSettings().getLayoutMgr();
    }

    /** The column layouts of the tables. */
    public jtable.layout.ArColumnLayout secondaryTable() {
        return context.getSettings().getUiSettings().getColumnLayouts();
    }

import trader.exercise.ExerciseWindowManager;

/** The session's data modules: the option exercise (its window and its exercise requests). */
public class DataCenter {
    private final ExerciseWindowManager exercise;

    DataCenter(AppContext context) {
        exercise = new ExerciseWindowManager(context);
    }

    public ExerciseWindowManager getExercise() {
        return exercise;
    }
}
