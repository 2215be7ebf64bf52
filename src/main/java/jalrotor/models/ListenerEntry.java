package jalrotor.models;

public class ListenerEntry {
}
