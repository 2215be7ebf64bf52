package jalrotor.position;

public class OpeningPosition {
}
