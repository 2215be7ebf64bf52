package jtable.row;

import jtable.basic.RowContainer;

public class SectionedRows extends RowContainer {
}
