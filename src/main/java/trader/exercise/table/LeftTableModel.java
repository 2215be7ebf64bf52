package trader.exercise.table;

import java.util.List;

import trader.exercise.ExerciseWindowController;
import trader.exercise.data.SelectionData;

/** The option positions of the account, the rows the window's actions act on. */
public class LeftTableModel extends ExerciseTableModel {

    public LeftTableModel(ExerciseWindowController controller) {
        super(controller, new String[] {"Description", "Position"});
    }

    List readRows() {
        return controller.getDataModel().getRows();
    }

    Object valueOf(SelectionData row, int column) {
        return column == 0 ? (Object) row.getDescription() : Integer.valueOf(row.getPositionQuantity());
    }
}
