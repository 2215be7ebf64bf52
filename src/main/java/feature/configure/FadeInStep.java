package feature.configure;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;

/**
 * One timer tick of the fade-in. After step 10 the snapshot label is replaced by the real entry
 * and the timer is released.
 */
class FadeInStep implements ActionListener{

	final BufferedImage snapshot;

	final JLayeredPane layer;

	final HotkeyPopupPanel target;

	FadeInStep(HotkeyPopupPanel opentradeentry,BufferedImage bufferedimage,JLayeredPane jlayeredpane){
		target = opentradeentry;
		snapshot = bufferedimage;
		layer = jlayeredpane;
	}

	public void actionPerformed(ActionEvent e){
		BufferedImage image = new BufferedImage(target.getWidth(),target.getHeight(),3);
		Graphics2D g2d = image.createGraphics();
		// Image type 3 is TYPE_INT_ARGB and rule 3 is SRC_OVER; alpha grows 0.1 per step, reaching
		// 1.0 at step 10.
		g2d.setComposite(AlphaComposite.getInstance(3,0.1F * (float) HotkeyPopupPanel.getFadeStep(target)));
		g2d.drawImage(snapshot,0,0,HotkeyPopupPanel.getFadeLabel(target));
		g2d.dispose();
		HotkeyPopupPanel.getFadeLabel(target).setIcon(new ImageIcon(image));
		// On the first tick the snapshot label is placed on the popup layer.
		if (HotkeyPopupPanel.getFadeStep(target) == 0) layer.add(HotkeyPopupPanel.getFadeLabel(target),JLayeredPane.POPUP_LAYER);
		HotkeyPopupPanel.nextFadeStep(target);
		if (HotkeyPopupPanel.getFadeStep(target) > 10){
			layer.remove(HotkeyPopupPanel.getFadeLabel(target));
			layer.add(target,JLayeredPane.POPUP_LAYER);
			target.requestFocus();
			HotkeyPopupPanel.getFadeTimer(target).stop();
			HotkeyPopupPanel.getFadeTimer(target).removeActionListener(this);
			HotkeyPopupPanel.setFadeTimer(target,null);
		}
		layer.repaint();
		HotkeyPopupPanel.getFadeContainer(target).invalidate();
	}

}
