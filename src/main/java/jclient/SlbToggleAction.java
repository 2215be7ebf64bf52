/*
 * Each time the action is performed, flips the enabled setting of the panel's SLB configuration
 * and then applies the configuration so the change takes effect.
 */
package jclient;

import feature.slb.SlbConfig;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class SlbToggleAction extends SimpleAction {
   final SlbPanel owner;

   SlbToggleAction(SlbPanel owner, DescriptionTag descriptionTag, TitleButtonIcon titleButtonIcon) {
     super(descriptionTag, titleButtonIcon);
     this.owner = owner;
   }

   @Override
   public void perform(ActionEvent ae) {
      SlbConfig config = SlbPanel.getConfig(this.owner);
      boolean enabled = SlbPanel.isEnabled(this.owner);
      // The new value is the inverse of the panel's enabled state as read before the change.
      config.setEnabled(!enabled);

      SlbPanel.getConfig(this.owner).apply();

   }
}
