package trader.exercise.table;

public class RightTableModel {
}
