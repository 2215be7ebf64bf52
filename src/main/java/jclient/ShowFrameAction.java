/*
 * Action that shows the detail frame held statically in FrameHolder, building it from the holder's
 * content when none exists, and setting its size to 380 by 400 on every call before making it
 * visible.
 */
package jclient;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

class ShowFrameAction extends BaseAction {
	final FrameHolder holder;

	ShowFrameAction(FrameHolder holder, String name,
			TitleButtonIcon icon) {
		super(name, icon);

		this.holder = holder;
	}

	public void actionPerformed(ActionEvent event) {
		JFrame frame = FrameHolder.frame();

		// The frame is created lazily on first use
		if (AppContext.mode == 0) {
			if (frame == null)
				FrameHolder.setFrame(new DetailFrame(FrameHolder.frameContent(this.holder)));
			FrameHolder.frame().setSize(380, 400);
			frame = FrameHolder.frame();
		}

		frame.setVisible(true);
	}
}
