/*
 * Outgoing message built on a feed character. Its body is field 6040 set to 46, and it also holds
 * the RegionModel that created it.
 */
package feature.disaster;

import jfix.FixMessage;

class RegionStatusRefresh extends FixMessage
{
    final RegionModel owner;

    RegionStatusRefresh(final RegionModel owner,
        final char feedchar)
    {
        super(feedchar);
        this.owner = owner;
    }

    @Override
    public void write(final StringBuffer out)
    {
        appendField(out, 6040, 46);
    }
}
