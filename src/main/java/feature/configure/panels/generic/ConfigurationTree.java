package feature.configure.panels.generic;

import javax.swing.JTree;

public class ConfigurationTree extends JTree {
}
