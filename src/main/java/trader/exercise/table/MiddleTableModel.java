package trader.exercise.table;

public class MiddleTableModel {
}
