package feature.configure.panels.generic;

public class PlotView {
}
