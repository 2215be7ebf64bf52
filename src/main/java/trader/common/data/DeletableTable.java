package trader.common.data;

import pelbetec.selection.Selection;

/** A table whose selected entry may be deleted. */
public interface DeletableTable
{
    boolean canDelete(Selection selection);

    void delete(Selection selection);
}
