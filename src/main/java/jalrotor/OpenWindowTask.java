package jalrotor;

public class OpenWindowTask {
}
