package feature.company.fundamentals.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class StatementGridTest {

    @Test
    void valuesAreFormattedWithGroupingAndZeroReadsZero() {
        assertEquals("1,234.5", ValueFormat.DEFAULT.format("1234.5"));
        assertEquals("0", ValueFormat.DEFAULT.format("0.00"));
        assertEquals("-12.35", ValueFormat.DEFAULT.format("-12.345"));
        // text that is no number is kept, null is empty
        assertEquals("n/a", ValueFormat.DEFAULT.format("n/a"));
        assertEquals("", ValueFormat.DEFAULT.format(null));
        assertEquals("3", new ValueFormat(0).format("2.6"));
    }

    @Test
    void cellsAreFoundByLineDateTypeAndColumn() {
        DateType annual = new DateType("Annual");
        DateType interim = new DateType("Interim");
        EntryType income = new EntryType("INC");
        FundamentalsData.Layout layout = new FundamentalsData.Layout();
        LineItem sales = new LineItem("RTLR", "Revenue", null);
        layout.addLine(income, sales);
        FundamentalsData data = new FundamentalsData("Income", layout);
        ColumnSet columns = new ColumnSet();
        data.setColumns(annual, income, columns);
        data.setValue(sales, annual, 1, new CellValue("100"));

        assertSame(columns, data.getColumns(annual, income));
        assertNull(data.getColumns(interim, income));
        assertEquals("100", data.getValue(sales, annual, 1).getValue());
        assertNull(data.getValue(sales, annual, 0));
        assertNull(data.getValue(sales, interim, 1));
        assertEquals(1, layout.getLines(income).size());
        assertEquals(0, layout.getLines(new EntryType("BAL")).size());
        // a line without a formatter of its own uses the default one
        assertSame(ValueFormat.DEFAULT, sales.getFormatter());
    }
}
