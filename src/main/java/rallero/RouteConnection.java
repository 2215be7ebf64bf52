package rallero;

public class RouteConnection
{
}
