/*
 * Timer listener that fades a HotkeyPopupPanel in. On each tick it paints the panel's snapshot at
 * an alpha that grows with the panel's animation step, and shows the result on the panel's
 * snapshot label. On the first tick the label joins the popup layer. Once the step counter passes
 * 10, the label is replaced by the live panel, which then gets focus. The shared timer is then
 * stopped, detached from this listener and cleared on the panel.
 */
package feature.configure;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;

class FadeInStep implements ActionListener{

	final BufferedImage snapshot;

	final JLayeredPane layer;

	final HotkeyPopupPanel target;

	FadeInStep(HotkeyPopupPanel popup,BufferedImage image,JLayeredPane layeredPane){
		target = popup;
		snapshot = image;
		layer = layeredPane;
	}

	public void actionPerformed(ActionEvent e){
		// A new premultiplied ARGB buffer is made on every tick, sized to the panel's current
		// bounds, so earlier frames never show through.
		BufferedImage image = new BufferedImage(target.getWidth(),target.getHeight(),BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2d = image.createGraphics();
		// Alpha grows 0.1 per step, reaching
		// 1.0 at step 10.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.1F * (float) HotkeyPopupPanel.getAnimationStep(target)));
		g2d.drawImage(snapshot,0,0,HotkeyPopupPanel.getSnapshotLabel(target));
		g2d.dispose();
		HotkeyPopupPanel.getSnapshotLabel(target).setIcon(new ImageIcon(image));
		// The label is added only on step 0, so later ticks just swap its icon.
		if (HotkeyPopupPanel.getAnimationStep(target) == 0) layer.add(HotkeyPopupPanel.getSnapshotLabel(target),JLayeredPane.POPUP_LAYER);
		HotkeyPopupPanel.nextAnimationStep(target);
		// After the last frame the snapshot label is removed and the real panel put in its place,
		// so the popup becomes interactive.
		if (HotkeyPopupPanel.getAnimationStep(target) > 10){
			layer.remove(HotkeyPopupPanel.getSnapshotLabel(target));
			layer.add(target,JLayeredPane.POPUP_LAYER);
			target.requestFocus();
			HotkeyPopupPanel.getAnimationTimer(target).stop();
			HotkeyPopupPanel.getAnimationTimer(target).removeActionListener(this);
			HotkeyPopupPanel.setAnimationTimer(target,null);
		}
		layer.repaint();
		// Marks the fade container for relayout after the layer's children change.
		HotkeyPopupPanel.getFadeContainer(target).invalidate();
	}

}
