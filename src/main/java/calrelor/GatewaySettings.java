package calrelor;

public class GatewaySettings {
}
