package jalrorio.strategy;

public class RatioRequestCallback {
}
