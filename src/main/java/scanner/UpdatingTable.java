package scanner;

/**
 * A table whose rows the scanner is updating; cells are not edited while an update runs.
 */
public interface UpdatingTable
{
    boolean isUpdateInProgress();
}
