package jalrotor;

public enum Account {
}
