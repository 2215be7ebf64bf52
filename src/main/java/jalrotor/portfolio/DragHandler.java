package jalrotor.portfolio;

public class DragHandler {
}
