package jtable.row;

import jcolumn.Layout;
import jtable.layout.ColumnLayout;

public class JtsTableLayout extends ColumnLayout {
	public JtsTableLayout(String id, Layout layout) {
		super(id, layout);
	}
}
