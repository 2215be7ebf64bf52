package scanner;

/**
 * A column entry that stands for the columns of the column set of its name.
 */
public class ColumnSetRef extends Column
{
}
