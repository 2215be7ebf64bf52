/*
 * Base for three shared hints (icon, action and status). Each decides whether layout treats a
 * label as visible and how applyTo restyles a label.
 */
package jcolumn.composite;

abstract class UiHint
{
    public static final UiHint ICON = new IconUiHint("icon");
    public static final UiHint ACTION = new ActionUiHint("action");
    public static final UiHint STATUS = new StatusUiHint("status");
    private final String name;

    UiHint(String name)
    {
        this.name = name;
    }

    public abstract boolean isVisible();
    public abstract void applyTo(CompositeColumnLabel composite, CompositeColumnLabel label, boolean opaque);

    public String toString()
    {
        return "UIHint [" + name + "]";
    }
}
