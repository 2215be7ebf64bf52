package pelbetec;

public class ChartDebugFrame {
}
