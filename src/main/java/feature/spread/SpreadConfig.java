package feature.spread;

public class SpreadConfig {
}
