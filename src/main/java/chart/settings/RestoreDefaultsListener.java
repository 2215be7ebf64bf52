package chart.settings;

public class RestoreDefaultsListener {
}
