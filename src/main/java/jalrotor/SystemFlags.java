package jalrotor;

public class SystemFlags {
}
