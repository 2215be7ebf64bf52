package com.ib.chart.settings.gui;

public class ColorSetting {
}
