package chart.settings;

public class CommonConfigPage {
}
