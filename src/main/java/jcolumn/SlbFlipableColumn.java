package jcolumn;

public class SlbFlipableColumn {
    public SlbFlipableColumn(int key, int tag, MenuEntry type) {
    }
}
