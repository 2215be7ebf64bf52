package cybezo.data;

public class StackRangeCorrector extends RangeCorrector {
}
