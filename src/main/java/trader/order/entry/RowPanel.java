package trader.order.entry;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import obtator.veldaren.GridRowLayout;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagLabel;

/**
 * A form laid out in rows of cells: a label and its fields, each row on its own line; a row with
 * fewer cells than the panel's columns lets its last cell take the rest of the line.
 */
public class RowPanel extends JPanel
{
	private final int columns;
	private int rows;
	private final GridRowLayout gridLayout;

	public RowPanel()
	{
		this(2);
	}

	public RowPanel(int columns)
	{
		super(new GridBagLayout());
		this.columns = columns;
		this.gridLayout = null;
	}

	/** A panel whose cells are added in order and placed by the grid layout's columns. */
	public RowPanel(GridRowLayout layout)
	{
		super(layout);
		this.columns = 0;
		this.gridLayout = layout;
	}

	/** The grid layout this panel was made with; null for a panel of label and field rows. */
	public GridRowLayout getGridLayout()
	{
		return gridLayout;
	}

	public void addRow(Component[] cells)
	{
		for (int i = 0; i < cells.length; i++) {
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = i;
			c.gridy = rows;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(2, i == 0 ? 0 : 4, 2, 0);
			if (i > 0) {
				c.fill = GridBagConstraints.HORIZONTAL;
				c.weightx = 1;
			}
			if (i == cells.length - 1 && cells.length < columns) {
				c.gridwidth = GridBagConstraints.REMAINDER;
			}
			add(cells[i], c);
		}
		rows++;
	}

	public void addRow(Component label, Component field)
	{
		addRow(new Component[] { label, field });
	}

	public void addRow(DescriptionTag label, Component field)
	{
		addRow(new TagLabel(label), field);
	}

	/** A labelled row whose fields take the cells after the label. */
	public void addRowCells(DescriptionTag label, Component[] cells)
	{
		Component[] row = new Component[cells.length + 1];
		row[0] = new TagLabel(label);
		System.arraycopy(cells, 0, row, 1, cells.length);
		addRow(row);
	}

	/** Adds the components as the cells of one row. */
	public void addComponents(Component[] cells)
	{
		addRow(cells);
	}

	/** Adds a label and its field as one row. */
	public void addComponents(Component labelField, Component settingsField)
	{
		addRow(labelField, settingsField);
	}
}
