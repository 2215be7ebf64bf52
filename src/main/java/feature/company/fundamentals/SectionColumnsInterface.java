package feature.company.fundamentals;

import jtable.basic.ColumnLayout;

/** The sections table's columns (name and type) as the layout its model is built from. */
public class SectionColumnsInterface {
    public static final ColumnLayout columns = new ColumnLayout();

    static {
        columns.addAll(SectionColumns.columns);
    }
}
