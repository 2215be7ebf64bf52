package solleza.update;

public class ImpliedVolatilityUpdater {
}
