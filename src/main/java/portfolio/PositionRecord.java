package portfolio;

public class PositionRecord {
}
