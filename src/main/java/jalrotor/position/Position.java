package jalrotor.position;

public class Position extends OpeningPosition {
}
