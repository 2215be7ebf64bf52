package jalrotor.position;

public interface AccountItem {
}
