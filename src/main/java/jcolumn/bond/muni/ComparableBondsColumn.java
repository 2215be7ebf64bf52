/*
 * Builds the comparable-bonds table columns, one per column id enum, and the static id lists that
 * panels use to choose which of them to show. buildColumnList sets the order of enum entries for
 * each panel type. The id helpers turn that list into numeric ids by adding 800 to each colId, the
 * same offset the two-argument constructor gives the column itself. A cell is resolved from the
 * row's contract snapshot through ComparableBondValues, and sorting asks the ManagerContext for a
 * comparator keyed by the same enum.
 */
package jcolumn.bond.muni;

import java.util.Comparator;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.TickerColumn;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jsecdef.AccessTag;
import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIdList;

import trader.order.confirm.muni.BaseBondsPanel;
import trader.order.confirm.muni.ComparableBondValues;
import trader.order.confirm.muni.ManagerContext;

import obtator.jutils.AppFlags;

public class ComparableBondsColumn extends TickerColumn
{
    
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null, yet
     * isRequired, getHeaderText and getComparator all read it.
     */
    private ColumnIdEnum m_columnIdEnum;
    // Advanced by getComparator while AppFlags.toggled is set; a non-zero value skips the value lookups.
    public static int toggleCount;
    /**
     * Built once at class load from the ALL list; getComplianceColIds scans it.
     */
    public final static ColumnIdList allColumnIds = buildColumnList(BaseBondsPanel.ColIdType.ALL);


    public ComparableBondsColumn()
    {
        super( 800, 550 + 1650,BuildFlags.COMPARABLE_BONDS);
    }

    /**
     * The column id is 800 plus the enum's colId and the tip id is 2200 plus the colId argument,
     * so colId 3 and argument 3 give id 803 and tip 2203.
     */
    public ComparableBondsColumn(ColumnIdEnum columnIdEnum, int colId)
    {
        super( 800 + columnIdEnum.colId(), 550 + 1650 + colId,BuildFlags.COMPARABLE_BONDS);
        m_columnIdEnum = columnIdEnum;
        setAlignment( columnIdEnum.alignment());
        setWidth( columnIdEnum.width());
    }
    
    @Override
    public boolean isRequired()
    {
        return m_columnIdEnum.isComplianceRequired();
    }
    
    @Override
    public String getHeaderText()
    {
        return getHeaderTitle(m_columnIdEnum);
    }

    @Override
    public Object getValue(RowContext rc)
    {
        int count = toggleCount;
        Contract2 contract = rc.getSnapshot();
        
        Object result = contract;
        if (count == 0)
        {
            // A row without a snapshot shows a null cell.
            result = (contract != null) ? resolveValue(contract) : null;
        }
        else
        {
            AppFlags.toggled = !AppFlags.toggled;
        }
        return result;
    }
    
    
    
    private Object resolveValue(Contract2 contract)
    {
        Object result = null;
        // The bond-specific resolver is asked first; only a null answer falls through to the
        // contract's stored column values, read with false as the second argument.
        result = ComparableBondValues.resolve(contract, m_columnIdEnum);
        if (toggleCount == 0 && result == null)
        {
            result = contract.getColumnValues().get(m_columnIdEnum, false);
        }
        return result;
    }

    public static int[] getAllColIds()
    {
        return getColIds(BaseBondsPanel.ColIdType.ALL);
    }

    /**
     * Keeps list order and maps each entry to 800 plus its colId; COMPARABLE yields five ids.
     */
    public static int[] getColIds(BaseBondsPanel.ColIdType type)
    {
	   
        ColumnIdList columnIds = buildColumnList(type);
        
    	int[] colIdArray = new int[columnIds.size()];
        for (int i = 0; i < colIdArray.length; i++)
        {
            colIdArray[i] = 800+((ColumnIdEnum)columnIds.get(i)).colId();
        }
        return colIdArray;
    }

    public static String getHeaderTitle(ColumnIdEnum columnIdEnum)
    {
        return Language.get(columnIdEnum.getComparableBondsTitleTag());
    }
    
    public static int[] getColIdArray(BaseBondsPanel.ColIdType type)
    {
        ColumnIdList columnIds = buildColumnList(type);
        int[] colIdArray = new int[columnIds.size()];
        for (int i = 0; i < colIdArray.length; i++)
        {
            colIdArray[i] = 800+((ColumnIdEnum)columnIds.get(i)).colId();
        }
        return colIdArray;
    }


    @Override
    public Comparator getComparator(SortContext sortContext)
    {
        int count = toggleCount;
        Comparator result = null;
        // The sort context must be a ManagerContext, or the cast throws ClassCastException.
        ManagerContext managerContext = (ManagerContext) sortContext;
        result = managerContext.comparatorFor(getColumnIdEnum());
        if (AppFlags.toggled) toggleCount = count + 1;
        return result;
    }
    
    
    public ColumnIdEnum getColumnIdEnum()
    {
        return m_columnIdEnum;
    }

    
    // Column ids of all columns whose data is required for compliance.
    public static int[] getComplianceColIds()
    {
        // Sized for every column, since the compliance count is known only after the scan; count
        // is both the next free slot and the final length.
        int[] colIdArray = new int[allColumnIds.size()];
        int count = 0;
        for (int i = 0; i < colIdArray.length; i++)
        {
            ColumnIdEnum columnIdEnum = (ColumnIdEnum)allColumnIds.get(i);
            if (columnIdEnum.isComplianceRequired())
            {
                colIdArray[count] = 800+ columnIdEnum.colId();
                count++;
            }
        }
        // trim array
        int[] newColIdArray = new int[count];
        // Copies just the filled prefix, so 3 compliance columns out of 20 give an array of length
        // 3.
        System.arraycopy(colIdArray, 0, newColIdArray, 0, count );
        return newColIdArray;
    }

    
    /**
     * Order: comparable one and two, flat one to eight, comparable three and four, shared, common
     * one to six, flat nine. ALL, and any type other than COMPARABLE and COMMON_ALLOWED, gets all
     * 20 entries; COMPARABLE gets the four comparable ones plus shared (5); COMMON_ALLOWED gets
     * shared plus the six common ones (7).
     */
    public static ColumnIdList buildColumnList(BaseBondsPanel.ColIdType type)
    {
        ColumnIdList columnIds = new ColumnIdList();

        if (type != BaseBondsPanel.ColIdType.COMMON_ALLOWED)
        {
            columnIds.add(AccessTag.COMPARABLE_FIRST);
            columnIds.add(AccessTag.COMPARABLE_SECOND);
        }

        if (type != BaseBondsPanel.ColIdType.COMMON_ALLOWED && type != BaseBondsPanel.ColIdType.COMPARABLE)
        {
            columnIds.add(AccessTag.FLAT_FIRST);
            columnIds.add(AccessTag.FLAT_SECOND);
            columnIds.add(AccessTag.FLAT_THIRD);
            columnIds.add(AccessTag.FLAT_FOURTH);
            columnIds.add(AccessTag.FLAT_FIFTH);
            columnIds.add(AccessTag.FLAT_SIXTH);
            columnIds.add(AccessTag.FLAT_SEVENTH);
            columnIds.add(AccessTag.FLAT_EIGHTH);
        }
        
        if (type != BaseBondsPanel.ColIdType.COMMON_ALLOWED)
        {
            columnIds.add(AccessTag.COMPARABLE_THIRD);
            columnIds.add(AccessTag.COMPARABLE_FOURTH);
        }

        columnIds.add(AccessTag.SHARED);
        
        if (type != BaseBondsPanel.ColIdType.COMPARABLE)
        {
            columnIds.add(AccessTag.COMMON_FIRST);
            columnIds.add(AccessTag.COMMON_SECOND);
            columnIds.add(AccessTag.COMMON_THIRD);
            columnIds.add(AccessTag.COMMON_FOURTH);
            columnIds.add(AccessTag.COMMON_FIFTH);
            columnIds.add(AccessTag.COMMON_SIXTH);
        }
        
        if (type != BaseBondsPanel.ColIdType.COMMON_ALLOWED && type != BaseBondsPanel.ColIdType.COMPARABLE)
        {
            columnIds.add(AccessTag.FLAT_NINTH);
        }

        return columnIds;
    }

}
