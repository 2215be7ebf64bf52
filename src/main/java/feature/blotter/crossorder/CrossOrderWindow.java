package feature.blotter.crossorder;

public class CrossOrderWindow {
}
