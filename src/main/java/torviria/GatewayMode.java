package torviria;

public class GatewayMode
{
}
