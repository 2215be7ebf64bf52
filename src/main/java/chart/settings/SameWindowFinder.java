package chart.settings;

public class SameWindowFinder {
}
