package jalrotor;

public class MouseTarget {
}
