package rallero;

public class TickInfo
{
}
