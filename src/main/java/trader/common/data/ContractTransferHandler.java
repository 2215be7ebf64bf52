package trader.common.data;

import java.awt.event.InputEvent;

import javax.swing.JComponent;

import jclient.Contract2;

/**
 * A transfer handler that drags one contract out of a quote table: the table hands it the
 * contract of the selected row, then starts the drag (TransferHandler.exportAsDrag).
 */
public interface ContractTransferHandler
{
    void setContract(Contract2 contract);

    void exportAsDrag(JComponent component, InputEvent event, int action);
}
