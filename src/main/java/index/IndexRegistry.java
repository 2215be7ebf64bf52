package index;

public class IndexRegistry
{
}
