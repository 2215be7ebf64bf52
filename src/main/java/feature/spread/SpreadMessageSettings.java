package feature.spread;

public class SpreadMessageSettings {
}
