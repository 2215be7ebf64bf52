package scanner;

/**
 * A row of the scanner lists that heads its items: such rows sort before the others, by their sort
 * key.
 */
public interface TitlePane
{
    int getSortRow();
}
