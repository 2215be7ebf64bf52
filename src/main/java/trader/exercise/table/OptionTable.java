package trader.exercise.table;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** One of the three option tables of the exercise window, showing the rows of its model. */
public class OptionTable extends JTable {

    public OptionTable(TableModel model) {
        super(model);
    }
}
