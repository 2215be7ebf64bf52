package jclient;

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
