/*
 * Sets a contract label's text to the contract's display name, or to empty with branchFlag 0 when
 * the contract is empty. It then stores that text and fires an "EC" change carrying the given row
 * and the label's contract.
 */
package jclient;

class TextUpdater implements Runnable {
    public void run() {
        if ((AppContext.branchFlag == 0) && Contract2.isEmpty(ContractLabel.contractOf(label))) {
            label.setText(" ");
            label.setText("");
        } else {
            label.setText(ContractLabel.contractOf(label).getDisplayName());
        }
        ContractLabel.storeText(label, label.getText());
        ContractLabel.notifyChange(label,
                "EC",
                row,
                ContractLabel.contractOf(label));
    }

    TextUpdater(ContractLabel label, Contract2 contract) {
        this.label = label;
        row = contract;
    }

    final ContractLabel label;
    final Contract2 row;
}
