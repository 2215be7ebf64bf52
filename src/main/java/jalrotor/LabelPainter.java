package jalrotor;

public class LabelPainter {
}
