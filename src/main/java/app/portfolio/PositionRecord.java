package app.portfolio;

public class PositionRecord {
}
