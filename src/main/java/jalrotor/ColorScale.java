package jalrotor;

public class ColorScale {
}
