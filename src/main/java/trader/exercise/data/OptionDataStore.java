package trader.exercise.data;

public class OptionDataStore {
}
