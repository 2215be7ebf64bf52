package trader.exercise.data;

public class ExerciseDataModel {
}
