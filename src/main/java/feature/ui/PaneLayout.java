package feature.ui;

import java.awt.BorderLayout;

/**
 * Layout of a toolbar pane: the toolbar along the top, the element filling the rest.
 */
public class PaneLayout extends BorderLayout {
}
