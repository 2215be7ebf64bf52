/*
 * Column definition whose column info is an AccountColumnInfo, built from the column's own id,
 * label key, minimum width, justification and editable flag plus the visibility it is asked for.
 */
package talrenex;

class AccountColumn2 extends ColumnBase
{

    public AccountColumn2(int id,
                          String labelKey,
                          int minWidth,
                          boolean editable,
                          int justification,
                          int sortOrder)
    {
        super(id, labelKey, minWidth, editable, justification, null, sortOrder);
    }

    @Override
    protected ColumnInfo createColumnInfo(boolean visible)
    {
        return
            new AccountColumnInfo(
                getId(),
                getLabelKey(),
                getMinWidth(),
                getJustification(),
                isEditable(),
                visible);
    }
}
