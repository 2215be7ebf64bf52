package jsecdef;

/** Takes the answer of a security-definition request: the definitions found for it. */
public interface SecDefListener extends SecDefClient, SecurityProvider {
    void onAccountSelected(jclient.RequestFactory request, SecDefList comboData, jclient.ComboRow row);
}
