/*
 * Shows each option exercised from the window with its exercised quantity, over the data model's
 * rows whose exercised quantity is nonzero, read again on each model change.
 */
package trader.exercise.table;

import java.util.List;

import trader.exercise.ExerciseWindowController;
import trader.exercise.data.SelectionData;

/** The options exercised from the window and the quantity exercised of each. */
public class MiddleTableModel extends ExerciseTableModel {

    public MiddleTableModel(ExerciseWindowController controller) {
        super(controller, new String[] {"Description", "Exercised"});
    }

    List readRows() {
        return controller.getDataModel().getExercisedRows();
    }

    Object valueOf(SelectionData row, int column) {
        // Column 1 is the exercised quantity as a Double.
        return column == 0 ? (Object) row.getDescription() : Double.valueOf(row.getQuantity());
    }
}
