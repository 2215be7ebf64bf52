package jclient;

import trader.exercise.ExerciseWindowManager;

/**
 * The session's data modules: where its layouts are kept (the settings' table layouts and their column
 * layouts) and the option exercise (its window and its exercise requests).
 */
public class DataCenter {
    private final AppContext context;
    private final ExerciseWindowManager exercise;

    DataCenter(AppContext context) {
        this.context = context;
        exercise = new ExerciseWindowManager(context);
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

    public ExerciseWindowManager getExercise() {
        return exercise;
    }
}
