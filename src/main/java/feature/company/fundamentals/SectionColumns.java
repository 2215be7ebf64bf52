/*
 * Holds a shared static column list, filled once at class load with a name column and a type
 * column.
 */
package feature.company.fundamentals;

import jtable.basic.ColumnList;

public class SectionColumns {

    private static final int columnWidth = 90;

    public static final ColumnList columns = new ColumnList();

    static {
        columns.add(new FundamentalsSectionsUtil$SectionColumn(FundamentalsSectionsUtil$SectionColumnType.NAME));
        columns.add(new FundamentalsSectionsUtil$SectionColumn(FundamentalsSectionsUtil$SectionColumnType.TYPE));
    }
}
