package calrelor;

public class GatewayAdapter {
}
