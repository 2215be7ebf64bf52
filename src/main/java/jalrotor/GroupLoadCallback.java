/*
 * Load callback that, once FA data has loaded, resolves its AccountItem's value to the Group of
 * the same name, or to ALL when there is none, then queues a RegisterGroupTask that removes this
 * callback from the FA listeners.
 */
package jalrotor;

import jclient.AppContext;

import jutils.StringUtils;

import jfa.groups.Group;

import trader.portfolio.LoadCallback;
import trader.common.tag.TagConstants;

class GroupLoadCallback implements LoadCallback {
    final AccountItem item;

    private GroupLoadCallback( AccountItem item) {
        this.item = item;
    }

    /**
     * Marker2 only selects this constructor; the marker itself is ignored.
     */
    GroupLoadCallback( AccountItem item, Marker2 marker) {
        this( item);
    }

    public void onLoaded() {
        loadGroup();
        StringUtils.invokeAsync(
            new RegisterGroupTask( this));
    }

    private void loadGroup() {
        Group group = AppContext.instance().faManager().groups().find( AccountItem.getValue(item).toString());
        if( group != null) {
            AccountItem.setValue(item, group);
        }
        else {
            AccountItem.setValue(item, TagConstants.ALL.text());
        }
    }
}
