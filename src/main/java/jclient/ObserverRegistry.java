package jclient;

import java.util.List;

public class ObserverRegistry {

    private double count;
    private int countedSize;
    private double filteredCount;
    private int frozenCount;
    private int level;
    private int secondaryLevel;
    private boolean hasChecked;
    private boolean hasDirty;
    private boolean hasFlagged;
    private boolean hasFrozen;
    private boolean hasInitial;
    private boolean hasOther;
    private boolean hasPending;
    private boolean hasPriority;
    private boolean hasSecondaryLevel;
    private boolean hasVisible;

    public double getCount() {
        return count;
    }

    public int getCountedSize() {
        return countedSize;
    }

    public double getFilteredCount() {
        return filteredCount;
    }

    public int getFrozenCount() {
        return frozenCount;
    }

    public int getLevel() {
        return level;
    }

    public int getSecondaryLevel() {
        return secondaryLevel;
    }

    public boolean hasChecked() {
        return hasChecked;
    }

    public boolean hasDirty() {
        return hasDirty;
    }

    public boolean hasFlagged() {
        return hasFlagged;
    }

    public boolean hasFrozen() {
        return hasFrozen;
    }

    public boolean hasInitial() {
        return hasInitial;
    }

    public boolean hasOther() {
        return hasOther;
    }

    public boolean hasPending() {
        return hasPending;
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public boolean hasSecondaryLevel() {
        return hasSecondaryLevel;
    }

    public boolean hasVisible() {
        return hasVisible;
    }

}
