package jalrorio.strategy;

public class RatioTypeListener {
}
