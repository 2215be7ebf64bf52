package com.ib.chart.gui;

import java.awt.Component;

public class ToolbarActionButton extends Component {
}
