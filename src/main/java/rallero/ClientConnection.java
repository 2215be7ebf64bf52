package rallero;

public class ClientConnection
{
}
