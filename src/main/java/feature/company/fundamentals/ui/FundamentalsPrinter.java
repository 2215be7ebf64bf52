/*
 * Renders the consensus fundamentals of a FundamentalsModel as HTML through an HtmlBuilder.
 * printFundamentals emits a grid of line items by column for the date type and entry type chosen
 * in the filter, and printSection emits the details text for one column, chosen by the key of that
 * column's info link. printGrid checks for a layout and columns, printColumnHeader writes one
 * header row with an info link per column, and printGridRows writes a row for each line item that
 * holds a value. The tag registry maps each line item's tag to a ViewEntry that decides bold
 * styling, shading resets and gap rows.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.data.CellValue;
import feature.company.fundamentals.data.Column;
import feature.company.fundamentals.data.ColumnDate;
import feature.company.fundamentals.data.ColumnSet;
import feature.company.fundamentals.data.DateType;
import feature.company.fundamentals.data.EntryType;
import feature.company.fundamentals.data.FundamentalsData;
import feature.company.fundamentals.data.LineItem;
import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.DateTypeFilter;
import feature.company.fundamentals.types.EntryTypeFilter;
import feature.company.fundamentals.types.FundamentalsType;

import java.util.List;

import jclient.TopView;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class FundamentalsPrinter implements FundamentalsHtmlProvider
{
    /**
     * Category code of columns that get no info link in the header row.
     */
    private static final String UPDATE_CODE = "UPD";

    /**
     * Category codes that printSection matches, together with CSP and RES below, to pick the
     * details text it appends.
     */
    private static final String CLASS_CODE = "CLA";

    private static final String CSP_CODE = "CSP";

    private static final String RES_CODE = "RES";

    /**
     * Formatted cell text that counts as no value when deciding whether a line item is shown.
     */
    private static final String ZERO_CODE = "0";

    /**
     * Maps line-item tags to their ViewEntry; it is filled by registerTagTypes and read once per
     * shown row in printGridRows.
     */
    private final ViewRegistry tagTypes;

    public FundamentalsPrinter()
    {
        tagTypes = new ViewRegistry();
        registerTagTypes();
    }

    /**
     * Registers a fixed set of tag and ViewEntry pairs; printFundamentals calls it again on every
     * call, which registers the same pairs once more.
     */
    private void registerTagTypes()
    {
        tagTypes.register("RTLR", ViewEntry.DETAIL);
        tagTypes.register("SGRP", ViewEntry.DETAIL);
        tagTypes.register("ETOE", ViewEntry.DETAIL);
        tagTypes.register("SOPI", ViewEntry.DETAIL);
        tagTypes.register("EIBT", ViewEntry.DETAIL);
        tagTypes.register("TIAT", ViewEntry.DETAIL);
        tagTypes.register("NIBX", ViewEntry.DETAIL);
        tagTypes.register("NINC", ViewEntry.DETAIL);
        tagTypes.register("CIAC", ViewEntry.SUMMARY);
        tagTypes.register("XNIC", ViewEntry.DETAIL);
        tagTypes.register("SDWS", ViewEntry.SUMMARY);
        tagTypes.register("SDBF", ViewEntry.DETAIL);
        tagTypes.register("ATOT", ViewEntry.DETAIL);
        tagTypes.register("LTCL", ViewEntry.HEADING);
        tagTypes.register("LTDD", ViewEntry.HEADING);
        tagTypes.register("STLD", ViewEntry.HEADING);
        tagTypes.register("LTLL", ViewEntry.DETAIL);
        tagTypes.register("QTLE", ViewEntry.HEADING);
        tagTypes.register("QTEL", ViewEntry.DETAIL);
        tagTypes.register("QTCO", ViewEntry.HEADING);
        tagTypes.register("OTLO", ViewEntry.DETAIL);
        tagTypes.register("ITLI", ViewEntry.DETAIL);
        tagTypes.register("FTLF", ViewEntry.DETAIL);
        tagTypes.register("SNCC", ViewEntry.DETAIL);
    }

    /**
     * Prints the grid only when the filter holds both a date type and an entry type; when either
     * is missing nothing is written.
     */
    public void printFundamentals(
            HtmlBuilder builder,
            FundamentalsModel model,
            FilterItem filterItem,
            TopView header)
    {
        registerTagTypes();

        // Only the CONSENSUS data set is printed, and the cast requires the model to map that type
        // to a FundamentalsData.
        FundamentalsData data = (FundamentalsData) model.getData().get(FundamentalsType.CONSENSUS);

        DateTypeFilter dateTypeItem = (DateTypeFilter) filterItem.get(DateTypeFilter.KEY);
        EntryTypeFilter entryItem = (EntryTypeFilter) filterItem.get(EntryTypeFilter.KEY);
        if (dateTypeItem != null && entryItem != null)
        {
            printGrid(builder, data, dateTypeItem.getDateType(), entryItem.getEntryType());
        }
    }

    /**
     * Appends the details text for the column named by key, in the form code_index that
     * printColumnHeader writes; for example "CSP_2" selects column 2. Empty keys, keys without an
     * underscore after the first character, out-of-range indexes and codes other than the three
     * known ones write nothing.
     */
    public void printSection(
            HtmlBuilder builder,
            FundamentalsModel model,
            FilterItem filterItem,
            String key)
    {
        if (!StringUtils.isNotEmpty(key))
        {
            return;
        }

        // the key is "<code>_<column index>"
        if (FundamentalsSectionPanel.bypass || key.indexOf("_") > 0)
        {
            FundamentalsData data =
                    (FundamentalsData) model.getData().get(FundamentalsType.CONSENSUS);

            DateTypeFilter dateTypeItem = (DateTypeFilter) filterItem.get(DateTypeFilter.KEY);
            EntryTypeFilter entryItem = (EntryTypeFilter) filterItem.get(EntryTypeFilter.KEY);

            // Unlike printFundamentals, this path requires both filter entries to be present,
            // because their values are used without a null check.
            ColumnSet cols = data.getColumns(dateTypeItem.getDateType(), entryItem.getEntryType());

            // Parses everything after the first underscore, so "RES_10" gives 10; text that is not
            // a number throws NumberFormatException.
            int colIndex = Integer.parseInt(key.substring(key.indexOf("_") + 1));
            // A negative index is skipped, and so is any index at or past the column count.
            if (FundamentalsSectionPanel.bypass || colIndex >= 0)
            {
                if (colIndex < cols.size())
                {
                    Column col = cols.get(colIndex);
                    if (FundamentalsSectionPanel.bypass || col != null)
                    {
                        final String code = col.getCategory().getCode();

                        // The code is tested against CLA, then CSP, then RES; the first match
                        // appends its details tag followed by a space and the column description,
                        // and then stops, so at most one text is written.
                        boolean doRet = CLASS_CODE.equals(code);
                        if (!FundamentalsSectionPanel.bypass)
                        {
                            if (doRet)
                            {
                                builder.append(TagConstants.CLA_DETAILS.withSuffix(" " + col.getDescription()));
                                return;
                            }

                            doRet = CSP_CODE.equals(code);
                            if (doRet)
                            {
                                builder.append(TagConstants.CSP_DETAILS.withSuffix(" " + col.getDescription()));
                                return;
                            }

                            doRet = RES_CODE.equals(code);
                        }

                        if (doRet)
                        {
                            builder.append(TagConstants.RES_DETAILS.withSuffix(" " + col.getDescription()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the table only when the data has a layout and the column set is non-empty; otherwise
     * the builder gets nothing, not even an empty table.
     */
    private void printGrid(
            HtmlBuilder builder,
            FundamentalsData data,
            DateType dateType,
            EntryType entryType)
    {
        ColumnSet cols = data.getColumns(dateType, entryType);
        if (data.getLayout() != null)
        {
            if (FundamentalsSectionPanel.bypass || cols != null)
            {
                if (cols.size() > 0)
                {
                    // The header row and the body rows share one table, so the header is printed
                    // first, between startTable and endTable.
                    builder.startTable();
                    printColumnHeader(builder, cols, data.getTitle());
                    printGridRows(builder, data, dateType, entryType, cols);
                    builder.endTable();
                }
            }
        }
    }

    /**
     * Writes one header row: a title cell with the list name, then, for each non-null column, a
     * spacer and a cell holding the optional qualifier, the period label, a nested one-row table
     * with the date text and info link, and any warning.
     */
    private void printColumnHeader(
            HtmlBuilder builder,
            ColumnSet columns,
            String listName)
    {
        builder.startRow();

        // Header and common attributes are joined once; the title cell prefixes them with title
        // attributes and each column cell prefixes them with column attributes.
        String attrList = builder.headerAttributes() + builder.commonAttributes();

        builder.addHeaderCell(builder.titleAttributes() + attrList, TagConstants.LIST_TITLE.format(new String[]{listName}));

        final String columnAttrList = builder.columnAttributes() + attrList;

        for (int i = 0; i < columns.size(); ++i)
        {
            Column col = columns.get(i);
            if (FundamentalsSectionPanel.bypass)
            {
                return;
            }

            if (col != null)
            {
                // A spacer comes before each column cell, matching the spacer cells in the body
                // rows so that header and value columns line up.
                builder.addHeaderSpacer(columnAttrList);

                builder.openCell(columnAttrList);

                ColumnDate colDate = col.getDate();
                if (StringUtils.isNotEmpty(colDate.getQualifier()))
                {
                    builder.append(builder.formatText(colDate.getQualifier()));
                    builder.append(" ");
                }

                builder.append(col.getDate().getPeriod().getLabel());

                builder.append(builder.lineBreak());

                // The nested table keeps the date text and the info link together on one row
                // beneath the period label.
                builder.startTable();

                builder.startRow();

                builder.addCell(columnAttrList, colDate.getText());

                // Columns whose category code is UPD get no info link; the others get a link keyed
                // code_index, for example "CLA_0" for the first column, which printSection later
                // parses.
                if (!UPDATE_CODE.equals(col.getCategory().getCode()))
                {
                    builder.addLink(builder.headerAttributes(), "info", col.getCategory().getCode() + "_" + i);
                }

                builder.endRow();

                builder.endTable();

                // The warning is shown only when the column has warning text and warning info with
                // a non-empty code; it prints the label, a line break, and then the warning and
                // info text in a red, non-bold span.
                if (StringUtils.isNotEmpty(col.getWarning()))
                {
                    if (col.getWarningInfo() != null)
                    {
                        if (StringUtils.isNotEmpty(col.getWarningInfo().getCode()))
                        {
                            builder.append(TagConstants.WARNING_LABEL.text());
                            builder.append(builder.lineBreak());
                            builder.append("<span style=\"font-weight:normal;color:red\">");

                            builder.append(col.getWarning());
                            builder.append(" ");
                            builder.append(col.getWarningInfo().getText());

                            builder.append("</span>");
                        }
                    }
                }

                builder.closeCell();
            }
        }

        builder.endRow();
    }

    /**
     * Writes one row for each layout line that has a value to show, shades alternate rows, and
     * adds the gap rows that the ViewEntry asks for; gapAfterPrevious stops a gap before a row
     * from doubling a gap just written after the previous row.
     */
    private void printGridRows(
            HtmlBuilder builder,
            FundamentalsData fundamentalsData,
            DateType dateType,
            EntryType summaryType,
            ColumnSet cols)
    {
        List lines = fundamentalsData.getLayout().getLines(summaryType);
        final int lineCount = lines.size();

        final int numColumns = cols.size();
        // Each column takes a spacer cell and a value cell and the label takes one cell, so gap
        // rows span 2n+1 cells, for example 9 for four columns.
        final int gridSpan = cols.size() * 2 + 1;

        // Counts shown rows since the last reset; rows with an odd count are shaded, so the first
        // row after a reset is plain and the second is shaded.
        int evenRowCount = 0;
        boolean gapAfterPrevious = false;
        Column col;

        for (int i = 0; i < lineCount; ++i)
        {
            LineItem item = (LineItem) lines.get(i);

            boolean showItem = false;

            // a line is shown once any column holds a non-empty value other than "0"
            for (int j = 0; j < numColumns; ++j)
            {
                col = cols.get(j);
                if (FundamentalsSectionPanel.bypass)
                {
                    break;
                }

                if (col != null)
                {
                    // Values are looked up by line item, date type and column index j, the same
                    // index the header used for that column.
                    CellValue cellValue = fundamentalsData.getValue(item, dateType, j);
                    if (cellValue != null)
                    {
                        final String formatted = item.getFormatter().format(cellValue.getValue()).trim();
                        if (StringUtils.isNotEmpty(formatted))
                        {
                            if (!ZERO_CODE.equals(formatted))
                            {
                                showItem = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (showItem || FundamentalsSectionPanel.bypass)
            {
                String attrList = builder.rowAttributes() + builder.commonAttributes();

                // The ViewEntry found for the item's tag decides bold styling, the gaps before and
                // after, and whether the shading count goes on or restarts.
                ViewEntry viewEntry = tagTypes.find(item.getTag());

                boolean condition = viewEntry.isBold();
                if (!FundamentalsSectionPanel.bypass)
                {
                    if (condition)
                    {
                        // The count is reset before the odd test, so a bold row itself is never
                        // shaded.
                        evenRowCount = 0;
                        attrList += " style=\"font-weight:bold\"";
                    }

                    if (evenRowCount % 2 == 1)
                    {
                        attrList += builder.shadedAttributes();
                    }

                    condition = viewEntry.hasGapBefore();
                    if (condition)
                    {
                        // No gap is written before this row if the previous shown row already
                        // wrote one after itself.
                        if (!gapAfterPrevious)
                        {
                            builder.addGapRow(gridSpan);
                        }
                    }
                }
                else if (!condition)
                {
                    builder.addGapRow(gridSpan);
                }

                builder.startRow();

                builder.addCell(builder.labelAttributes() + attrList, item.getLabel());

                String valueAttrList = builder.valueAttributes() + attrList;
                for (int j = 0; j < numColumns; ++j)
                {
                    col = cols.get(j);
                    if (FundamentalsSectionPanel.bypass)
                    {
                        break;
                    }

                    if (col != null)
                    {
                        builder.addSpacerCell(attrList);

                        CellValue cellValue = fundamentalsData.getValue(item, dateType, j);
                        if (cellValue != null)
                        {
                            final String text = item.getFormatter().format(cellValue.getValue()).trim();
                            builder.addValueCell(valueAttrList, text);
                        }
                        else
                        {
                            // A missing value still gets an empty cell so that later columns stay
                            // aligned with the header.
                            builder.addEmptyCell(valueAttrList);
                        }
                    }
                }

                builder.endRow();

                // Kept for the gap check of the next shown row; hidden lines never reach this
                // point, so a gap after a row still suppresses the gap before the next visible
                // row.
                gapAfterPrevious = viewEntry.hasGapAfter();
                if (!FundamentalsSectionPanel.bypass && gapAfterPrevious)
                {
                    builder.addGapRow(gridSpan);
                }

                // Any entry other than STANDARD resets the shading count.
                if (viewEntry == ViewEntry.STANDARD)
                {
                    ++evenRowCount;
                }
                else
                {
                    evenRowCount = 0;
                }
            }

            if (FundamentalsSectionPanel.bypass)
            {
                return;
            }
        }
    }
}
