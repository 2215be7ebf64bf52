package calrelor;

public class PlotView {
}
