package belvalio;

public class SmartRoutingSettings {
}
