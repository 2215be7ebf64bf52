package solleza.update;

public class VolatilityType {
}
