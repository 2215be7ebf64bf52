package torviria;

public class ConnectOptions
{
}
