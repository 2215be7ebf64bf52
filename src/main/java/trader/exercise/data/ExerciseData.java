package trader.exercise.data;

public class ExerciseData {
}
