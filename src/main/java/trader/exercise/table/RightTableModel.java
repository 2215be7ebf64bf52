/*
 * Shows each option exercised from the window with the position still left of it, over the data
 * model's rows whose exercised quantity is nonzero.
 */
package trader.exercise.table;

import java.util.List;

import trader.exercise.ExerciseWindowController;
import trader.exercise.data.SelectionData;

/** The options exercised from the window and the position left of each. */
public class RightTableModel extends ExerciseTableModel {

    public RightTableModel(ExerciseWindowController controller) {
        super(controller, new String[] {"Description", "Remaining"});
    }

    List readRows() {
        return controller.getDataModel().getExercisedRows();
    }

    Object valueOf(SelectionData row, int column) {
        // Position less exercised: 10 held and 4 exercised gives 6.0.
        return column == 0 ? (Object) row.getDescription() : Double.valueOf(row.getPositionQuantity() - row.getQuantity());
    }
}
