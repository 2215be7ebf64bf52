package trader.exercise.data;

import jalrotor.def.AccountSpec;

/** The data of the exercise window: the option positions shown and the exercises made from them. */
public class ExerciseDataModel {
    /** The quantities exercised from the window, by option and account. */
    private final ExerciseData exercised = new ExerciseData();

    /** Records an exercise of the selected option for the account. */
    public void addExercise(int quantity, SelectionData selection, AccountSpec account) {
        exercised.add(selection.getConid(), account, quantity);
    }
}
