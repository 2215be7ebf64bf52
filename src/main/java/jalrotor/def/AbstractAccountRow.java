package jalrotor.def;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.tag.DescriptionTag;

/**
 * base class for a default-account combo's panel
 */
public abstract class AbstractAccountRow extends ToggledPanel implements AccountDefaultPane {
	/**
	 * Count of components added so far; modulo 3 gives the next component's column, so the fourth
	 * component starts a new row.
	 */
	private int columnCount;
	private JPanel rowPanel;
	/**
	 * Widest preferred size seen per column; it is only ever replaced by a wider one, so it never
	 * shrinks between calls.
	 */
	private final Dimension[] maxColumnSizes = new Dimension[3];
	private final ComponentGroup[] columns = new ComponentGroup[] {
	    new ComponentGroup(), new ComponentGroup(), new ComponentGroup()
	};
	private final PaneGroup owner;

	protected abstract void buildComponents();

	public abstract void resetSelection();

	public abstract boolean save() throws TraderException;

	public abstract void applyDefault();

	public abstract void cancelEdit();

	/**
	 * Registers with the owner and joins the shared radio group before any component is built;
	 * rows stack vertically in the panel.
	 */
	protected AbstractAccountRow(DescriptionTag sectionTag, ButtonGroup accountSource, PaneGroup pOwner) {
		super(new JRadioButton(sectionTag.getText()), new JPanel());
		owner = pOwner;
		owner.register(this);
		accountSource.add(getDefaultRadio());
		getPanel().setLayout(new BoxLayout(getPanel(), BoxLayout.Y_AXIS));
	}

	protected final void notifyOwner() { owner.selectPane(this); }

	/** Collects the preferred sizes of the components after building them.
	 *  <code>setSizes(Dimension[])</code> applies such sizes.
	 * @return an array, indexed by column, of the widest preferred size found in that column
	 */
	public Dimension[] getSizes() {
		boolean testMode=AccountSpec.testMode;

	    // Each preferred size is reset to null first, so a size applied earlier by setSizes does
	    // not hide the component's natural width.
	    for (int columnIndex=0;!testMode&&columnIndex < columns.length;columnIndex++) {
	        for (JComponent c : columns[columnIndex]) {
	            c.setPreferredSize(null);
	            if (maxColumnSizes[columnIndex] != null) {
	                if (maxColumnSizes[columnIndex].getWidth() < c.getPreferredSize().width)
	                    maxColumnSizes[columnIndex] = c.getPreferredSize();
	            } else
	                maxColumnSizes[columnIndex] = c.getPreferredSize();
	        }
	    }

	    return maxColumnSizes;
	}

	/** Sets the selection state of this pane's radio button, then reloads the pane.
	 * @param selected <code>true</code> selects this pane
	 */
	public void setSelected2(boolean selected) {
	    getDefaultRadio().setSelected(selected);
	    // The radio state is set before loadSettings runs, so the reload sees the new selection.
	    loadSettings();
	}

	public boolean isSelected2() { return getDefaultRadio().isSelected(); }

	/**
	 * Simple pattern for adding components into a HBox layout, and arranging layout into
	 * 3 columns. Components added subsequent to the first 3 will be placed on new rows.
	 */
	protected void addComponent(JComponent component) {
        boolean testMode=AccountSpec.testMode;

		SwingUtils.initComponent(component);
		// Column 0 opens a new row panel. The leading glue pushes the row's components to the
		// right, and a spacer follows each row.
		int columnIndex=columnCount%3;
        if (!testMode&&columnIndex == 0) {
            rowPanel = new JPanel();
            rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.X_AXIS));
            rowPanel.add(Box.createHorizontalGlue());
            getPanel().add(rowPanel);
            getPanel().add(SwingUtils.createSpacer());
        }
        columns[columnIndex].add(component);
        rowPanel.add(component);
        rowPanel.add(SwingUtils.createSpacer());
        columnCount++;
	}

	/** Mirror of <code>getSizes()</code>: applies the given sizes, indexed by column,
	 *  as the preferred size of every component in that column.
	 */
	public void setSizes(Dimension[] sizes) {
        boolean testMode=AccountSpec.testMode;

	    for (int columnIndex=0;testMode||columnIndex < columns.length;columnIndex++) {
	        for (JComponent component : columns[columnIndex]) {
	            component.setPreferredSize(sizes[columnIndex]);
	            if (testMode) break;
	        }
	        if (testMode) break;
	    }
	}

	@Override
	public void setEnabled(boolean enable) {
        boolean testMode=AccountSpec.testMode;

		getDefaultRadio().setEnabled(enable);

		for (ComponentGroup group : columns)
			for (JComponent c : group) {
			    if (testMode) return;
			    // Components stay disabled unless this pane's radio is selected, even when enable
			    // is true.
			    c.setEnabled(enable?getDefaultRadio().isSelected():false);
			}
	}

	public void refreshView() {
	    // Only the radio is re-enabled; the column components keep their state until setEnabled is
	    // called.
	    getDefaultRadio().setEnabled(true);
	}

}
