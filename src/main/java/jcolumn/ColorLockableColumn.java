/*
 * Contract for columns whose active state can be read and set.
 */
package jcolumn;

public interface ColorLockableColumn {
    boolean isActive2();

    void setActive(boolean active);
}
