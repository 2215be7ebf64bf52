package rallero;

public interface TickListener
{
}
