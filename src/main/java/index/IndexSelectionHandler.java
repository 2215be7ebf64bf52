package index;

/**
 * Told which index the user picked; answers false to keep the choice open.
 */
public interface IndexSelectionHandler
{
	boolean onIndexSelected( IndexDefinition index );
}
