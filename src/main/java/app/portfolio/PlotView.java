package app.portfolio;

public class PlotView {
}
