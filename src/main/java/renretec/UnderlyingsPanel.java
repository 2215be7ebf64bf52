/*
 * Builds the underlyings view. It creates the model from the source, builds an UnderlyingTable on
 * that model's column model with no margin between columns, and places it in a scroll pane. The
 * "Underlyings" border is set only when hasBorder is true.
 */
package renretec;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import trader.common.SwingUtils;

public class UnderlyingsPanel extends JPanel {
    private final JTable table;
    private final UnderlyingTableModel model;
    private final UnderlyingSource source;

    public UnderlyingTableModel getModel() {
        return model;
    }

    public JTable getTable() {
        return table;
    }

    public UnderlyingsPanel(UnderlyingSource source, boolean hasBorder) {
        super(new BorderLayout());
        int ACCUM = RenreTecTabPage.HashMap;
        this.source = source;
        model = UnderlyingTableModel.createModel( this.source);
        table = new UnderlyingTable(this.source, model, model.getColumns().getColumnModel());
        table.getColumnModel().setColumnMargin( 0);
        JScrollPane scrollPane = new JScrollPane( table); 
        if (ACCUM == 0) {
        	add( scrollPane, BorderLayout.CENTER);
	        if (ACCUM == 0) {
		        // Without a border the constructor returns at this point, so setBorder is not
		        // reached.
		        if ( !hasBorder) {
		            return;
		        }
	        }
        }
        setBorder( SwingUtils.createBorder( "Underlyings"));
    }
}
