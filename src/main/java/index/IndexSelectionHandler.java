package index;

public interface IndexSelectionHandler
{
}
