package talrenex.ui;

public class ComponentPainter {
}
