package rallero;

public interface RequestListener
{
}
