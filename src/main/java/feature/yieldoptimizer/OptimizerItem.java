/*
 * Wraps an optimizer panel in a tagged panel with a text label and a tooltip, and gives it a
 * border that carries one help action built from an access tag path. A static helper creates
 * action items through the application's action factory.
 */
package feature.yieldoptimizer;

import feature.ui.PanelKind;
import feature.ui.TaggedPanel;

import java.awt.Component;

import javax.swing.JLabel;

import jclient.AppContext;

import jhelp.AccessTag;
import jhelp.HelpActions;

import trader.action.ActionItem;
import trader.common.ActionBorders;

// tab based on standard tagged panel
public class OptimizerItem extends TaggedPanel
{
   public OptimizerItem(String title, String text, String tooltip, Component panel)
   {
      super(title, new JLabel(text), tooltip, true, panel, PanelKind.DEFAULT, false, true, false);
      ActionItem action = HelpActions.create(AccessTag.RISK_MODELER_PATH.getPath());
      setBorder(ActionBorders.createBorder(new ActionItem[]
      { action }, true, false));
   }

   static ActionItem createActionItem(String d, String l, String s)
   {
      return AppContext.getInstance().getActionFactory().createActionItem(d, l, s);
   }
}
