package index;

public class IndexDataLoader
{
}
