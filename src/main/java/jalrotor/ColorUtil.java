package jalrotor;

public class ColorUtil {
}
