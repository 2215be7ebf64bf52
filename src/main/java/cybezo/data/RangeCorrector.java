package cybezo.data;

public class RangeCorrector {
}
