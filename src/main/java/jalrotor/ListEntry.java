package jalrotor;

public class ListEntry {
}
