package talrenex;

public class RowCalculator {
}
