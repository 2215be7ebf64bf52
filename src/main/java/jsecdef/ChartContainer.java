package jsecdef;

public class ChartContainer {
}
