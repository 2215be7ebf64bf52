package trader.exercise.table;

public class OptionTable {
}
