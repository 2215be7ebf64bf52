package talrenex;

public class ChartWindow2 {
}
