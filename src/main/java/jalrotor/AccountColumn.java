package jalrotor;

public interface AccountColumn {
}
