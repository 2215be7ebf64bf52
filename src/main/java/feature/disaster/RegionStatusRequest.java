/*
 * Outgoing message built on a feed character. Its body is field 6040 set to 45, and it also holds
 * the RegionModel that created it.
 */
package feature.disaster;

import jfix.FixMessage;

class RegionStatusRequest extends FixMessage
{
    final RegionModel owner;

    RegionStatusRequest(final RegionModel owner,
        final char feedchar)
    {
        super(feedchar);
        this.owner = owner;
    }

    @Override
    public void write(final StringBuffer out)
    {
        appendField(out, 6040, 45);
    }

}
