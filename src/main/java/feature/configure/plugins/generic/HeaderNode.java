package feature.configure.plugins.generic;

/**
 * The header node that heads the list of windows.
 */
public class HeaderNode extends GenericConfigNode {

    public HeaderNode(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "Windows_Header";
    }
}
