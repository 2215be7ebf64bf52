package index;

public interface IndexDataListener
{
}
