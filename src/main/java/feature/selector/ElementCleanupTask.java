package feature.selector;

import javax.swing.MenuElement;

import obtator.trader.common.Command;

/**
 * Queued under a menu's task when the builder installs its bindings on an element; running it
 * undoes them through the builder.
 */
class ElementCleanupTask implements Command {
    private final MenuBuilder builder;
    private final MenuElement element;

    ElementCleanupTask(MenuBuilder builder, MenuElement element, Object unused) {
        this.builder = builder;
        this.element = element;
    }

    public void execute() {
        MenuBuilder.releaseElementStatic(builder, element);
    }
}
