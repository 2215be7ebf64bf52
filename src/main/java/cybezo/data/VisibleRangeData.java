package cybezo.data;

public class VisibleRangeData {
}
