package chart.settings;

public class ColorSettings {
}
