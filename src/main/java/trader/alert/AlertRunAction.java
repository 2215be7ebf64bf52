/*
 * Action with a title tag and icon that, when performed, runs AlertEditor.execute on the owning
 * editor. The event is ignored.
 */
package trader.alert;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.Tag;

/**
     * Runs the editor's action.
     */
    class AlertRunAction extends SimpleAction {
		final AlertEditor owner;

		AlertRunAction( final AlertEditor editor, final Tag name, final TitleButtonIcon icon) {
			super( name, icon);
			owner = editor;
		}

		@Override
		public void perform(ActionEvent e) {
			AlertEditor.execute( owner);
		}
	}
