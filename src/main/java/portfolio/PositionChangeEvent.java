package portfolio;

public class PositionChangeEvent {
}
