package chart.settings;

public class GraphWindowFinder {
}
