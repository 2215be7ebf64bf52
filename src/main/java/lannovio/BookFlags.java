/*
 * Declares abstract switches for filtering columns, reading the split setting and including hidden
 * columns.
 */
package lannovio;

public interface BookFlags {
   public abstract void setFilterColumns(boolean filterLastTrd);

   public abstract boolean getSplitColumns();

   public abstract void setIncludeHidden(boolean include);

   public abstract boolean isIncludeHidden();
}
