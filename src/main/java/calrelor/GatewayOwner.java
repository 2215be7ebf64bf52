package calrelor;

public class GatewayOwner {
}
