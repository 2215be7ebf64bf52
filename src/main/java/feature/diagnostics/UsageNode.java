/*
 * Tree node for one contract whose display label is built once, at construction, from the
 * contract's symbol, details, exchange, RFQ marker and time since last use. The label is not
 * updated afterwards. Nodes compare by symbol, so ContainerNode.sort orders sibling UsageNodes
 * alphabetically.
 */
package feature.diagnostics;

import javax.swing.tree.TreeNode;

import jclient.Contract2;

public class UsageNode extends ContainerNode {
    protected final Contract2 subject;
    private final String label;

    protected UsageNode(TreeNode parent, Contract2 contract) {
        super(parent);
        this.subject = contract;
        this.label = this.buildLabel();
    }

    @Override
    public String toString() {
        return this.label;
    }

    private String buildLabel() {
        int flag = feature.diagnostics.DiagnosticNode.flag;
        // Milliseconds since last use. It is negative when the recorded time is ahead of the
        // clock, for example a last use 100 ms in the future gives -100.
        long lastUse = System.currentTimeMillis() - this.subject.getLastUsedTime();
        StringBuilder sb = new StringBuilder(this.subject.getSymbol());
        sb.append(" ");
        sb.append(this.subject.getDetails(true));
        sb.append(" on ");
        sb.append(this.subject.getExchange());

        int state = subject.isRfq() ? 1 : 0;
        if (flag == 0) {
            if (state != 0) {
                sb.append(" (RFQ)");
            }

            // state becomes -1, 0 or 1 for negative, zero or positive elapsed time. Only -1
            // changes the text, so 0 prints "Last Used: 0 ms", giving a label such as "SYM details
            // on EXCH (RFQ) Last Used: 1500 ms".
            state = lastUse < 0L ? -1 : (lastUse == 0L ? 0 : 1);
        }

        // a last-use time in the future is reported as still in use
        if (state < 0) {
            sb.append(" Still in Use");
            if (flag != 0) {
                sb.append(" Last Used: ");
                sb.append(lastUse);
                sb.append(" ms");
            }
        } else {
            sb.append(" Last Used: ");
            sb.append(lastUse);
            sb.append(" ms");
        }

        return sb.toString();
    }

    @Override
    public int compareNodes(TreeNode other) {
        // Throws ClassCastException if other is not a UsageNode, so a sort over mixed node types
        // fails.
        UsageNode node = (UsageNode) other;
        // String.compareTo is case-sensitive, so uppercase symbols sort before lowercase ones, and
        // a null symbol on this node throws NullPointerException.
        return this.subject.getSymbol().compareTo(node.subject.getSymbol());
    }

    @Override
    public int compareTo(Object o) {
        return compareNodes((TreeNode) o);
    }
}
