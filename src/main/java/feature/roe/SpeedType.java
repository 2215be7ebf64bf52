package feature.roe;

public class SpeedType {
}
