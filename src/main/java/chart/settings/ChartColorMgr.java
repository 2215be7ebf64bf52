package chart.settings;

public class ChartColorMgr {
}
