/*
 * Task that passes a definition event to the definition handler when one exists, then reloads the
 * permission cache and tells the main window that permissions changed.
 */
package jclient;

class PermissionsRefreshRunnable implements Runnable {
    final jfix.FuseEvent definitionEvent;
    final AppContext context;

    PermissionsRefreshRunnable(AppContext appContext, jfix.FuseEvent event) {
        context = appContext;
        definitionEvent = event;
    }

    public void run() {
        if (context.getDefinitionHandler() != null) {
            context.getDefinitionHandler().handle(definitionEvent);
        }
        // The reload and the notification run even when no definition handler is set.
        context.getPermissionCache().reload();
        context.getWindowManager().getMainWindow().onPermissionsChanged();
    }
}
