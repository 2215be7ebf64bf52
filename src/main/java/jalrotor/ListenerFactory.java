package jalrotor;

public class ListenerFactory {
}
