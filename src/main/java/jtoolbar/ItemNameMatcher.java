/*
 * Matches items whose filename equals ToolbarItem.filenameOf of the reference item. Outside swap
 * state, an item with a null filename never matches.
 */
package jtoolbar;

class ItemNameMatcher implements ItemMatcher {
    final ToolbarItem    referenceItem;

    ItemNameMatcher(final ToolbarItem item) {
        this.referenceItem = item;
    }

    @Override
    public boolean matches(final ToolbarItem item) {
        return ToolBar.swapState
               ? item.getFilename().equals( ToolbarItem.filenameOf( this.referenceItem ) )
               : null == item.getFilename()
               ? false
               : item.getFilename().equals( ToolbarItem.filenameOf( this.referenceItem ) );
    }
}
