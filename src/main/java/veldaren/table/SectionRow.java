package veldaren.table;

import java.awt.Color;
import jtable.row.RowContainer;

public class SectionRow {
	public SectionRow(RowContainer table, int observerId, String title, Color backgroundColor) {
	}
}
