package calrelor;

public class GatewayController {
}
