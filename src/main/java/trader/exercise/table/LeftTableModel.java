package trader.exercise.table;

public class LeftTableModel {
}
