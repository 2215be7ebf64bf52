package jalrotor.def;

import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * The components of one column of an account row, in the order they were added.
 */
public class ComponentGroup extends ArrayList<JComponent>
{
}
