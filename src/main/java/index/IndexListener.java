package index;

public interface IndexListener
{
}
