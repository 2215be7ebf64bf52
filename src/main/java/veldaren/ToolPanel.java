package veldaren;

import java.awt.Container;

public class ToolPanel extends Container {
}
