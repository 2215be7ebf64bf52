package feature.configure;

public class PlotView {
}
