/*
 * Gives callers access to the ActivityPane whose divider they control.
 */
package trader.common.activity;

public interface ActivityPaneProvider {
    ActivityPane getPane();
}
