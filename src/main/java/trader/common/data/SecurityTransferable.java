package trader.common.data;

import java.awt.datatransfer.Transferable;

public class SecurityTransferable implements Transferable
{
}
