package com.ib.nia.omed.view.volcurve;

import java.awt.Container;

public class ChartPane extends Container {
}
