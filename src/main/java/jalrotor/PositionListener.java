package jalrotor;

public interface PositionListener {
}
