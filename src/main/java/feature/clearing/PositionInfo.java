package feature.clearing;

public class PositionInfo {
}
