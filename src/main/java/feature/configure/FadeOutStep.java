/*
 * Timer listener that fades a HotkeyPopupPanel out. On the first tick the live panel leaves the
 * popup layer and its snapshot label takes its place. Every tick then redraws the snapshot at
 * alpha 1.0 minus 0.1 per step. Once the step counter passes 10, the label is removed and the
 * shared timer is detached, stopped and cleared. A FocusRequest is then scheduled 300 ms later to
 * hand focus back to the previous owner.
 */
package feature.configure;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;

import obtator.jutils.thread.DelayedRunner;

class FadeOutStep implements ActionListener{


	final BufferedImage snapshot;

	final JLayeredPane layer;

	final HotkeyPopupPanel target;

	FadeOutStep(HotkeyPopupPanel popup,BufferedImage image,JLayeredPane layeredPane){
		target = popup;
		snapshot = image;
		layer = layeredPane;
	}

	public void actionPerformed(ActionEvent e){
		BufferedImage image = new BufferedImage(target.getWidth(),target.getHeight(),BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2d = image.createGraphics();
		// Step 3 gives 0.7 and step 10 gives about 0; the clamp stops float rounding from yielding
		// a negative value, which AlphaComposite.getInstance rejects.
		float alpha = 1.0F - HotkeyPopupPanel.getAnimationStep(target) * 0.1F;
		if (alpha < 0.0F) alpha = 0.0F;
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,alpha));
		g2d.drawImage(snapshot,0,0,HotkeyPopupPanel.getSnapshotLabel(target));
		g2d.dispose();
		HotkeyPopupPanel.getSnapshotLabel(target).setIcon(new ImageIcon(image));
		// The swap happens before any fade frame, so the panel vanishes while its image stays in
		// the same place.
		if (HotkeyPopupPanel.getAnimationStep(target) == 0){
			layer.remove(target);
			layer.add(HotkeyPopupPanel.getSnapshotLabel(target),JLayeredPane.POPUP_LAYER);
		}
		HotkeyPopupPanel.nextAnimationStep(target);
		if (HotkeyPopupPanel.getAnimationStep(target) > 10){
			layer.remove(HotkeyPopupPanel.getSnapshotLabel(target));
			HotkeyPopupPanel.getAnimationTimer(target).removeActionListener(this);
			HotkeyPopupPanel.getAnimationTimer(target).stop();
			HotkeyPopupPanel.setAnimationTimer(target,null);
			// Focus is restored only after the popup has left the layer, on a 300 ms delay.
			DelayedRunner.schedule(300,new FocusRequest(this));
		}
		layer.repaint();
		HotkeyPopupPanel.getFadeContainer(target).invalidate();
	}

}
