package rallero;

public class Dispatcher
{
}
