package trader.exercise.data;

public class SelectionData {
}
