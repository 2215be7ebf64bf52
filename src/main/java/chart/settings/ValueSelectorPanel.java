package chart.settings;

/**
 * The chart's bar count choice: a check box that switches a count field on or off
 * (BarCountPanel).
 */
public class ValueSelectorPanel extends BarCountPanel {
}
