/*
 * Matches items whose text key equals ToolbarItem.textKeyOf of the reference item. Outside swap
 * state, an item with a null key never matches.
 */
package jtoolbar;

 class ItemIdMatcher implements ItemMatcher {
    final ToolbarItem    referenceItem;

    ItemIdMatcher(final ToolbarItem item) {
        this.referenceItem = item;
    }

    @Override
    public boolean matches(final ToolbarItem item) {
        return ToolBar.swapState
               ? item
               .getTextKey()
               .equals( ToolbarItem.textKeyOf( this.referenceItem ) )
               : null == item.getTextKey()
               ? false
               : item.getTextKey().
               equals( ToolbarItem.textKeyOf( this.referenceItem ) );
    }
}
