package feature.roe;

public class SpeedSettings {
}
