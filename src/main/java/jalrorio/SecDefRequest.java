package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import jfix.ComboKey;
import jfix.RequestIds;

import jsecdef.SecDef;
import jsecdef.SecurityDef;

/**
 * Asks the server for the security definition of a combination and hands it, with the combination's
 * legs as the combo key gives them, to a post processor.
 */
public class SecDefRequest extends ComboSecDefRequest {

    public SecDefRequest(ComboPostProcessor processor, ComboKey comboKey, String exchange, AppContext context, ComboDataStore dataStore) {
        super(RequestIds.fromPrefix("SecDef"), new PostProcessorListener(processor, comboKey, exchange), comboKey, exchange, context, dataStore);
    }

    /**
     * The legs of a combo key ("conid/ratio,conid/ratio", a negative ratio sells): each leg's
     * contract id and exchange, its ratio and side ('1' buy, '2' sell). The combination trades one
     * to one when every ratio is 1.
     */
    static ComboInfo comboInfoOf(ComboKey comboKey, String exchange) {
        List legs = new ArrayList();
        boolean oneToOne = true;
        String[] parts = comboKey.getKey().split(",");
        for (int i = 0; i < parts.length; i++) {
            String[] leg = parts[i].split("/");
            int ratio = Integer.parseInt(leg[1].trim());
            SecurityDef contract = new SecurityDef();
            contract.setConid(Integer.parseInt(leg[0].trim()));
            contract.setExchange(exchange);
            legs.add(new ComboLeg(contract, Math.abs(ratio), ratio < 0 ? '2' : '1', exchange));
            oneToOne &= Math.abs(ratio) == 1;
        }
        return new ComboInfo(legs, 1.0, oneToOne, true);
    }

    /** Passes the definition on to the post processor with the legs of the combo key. */
    static class PostProcessorListener implements ComboSecDefListener {
        private final ComboPostProcessor processor;
        private final ComboKey comboKey;
        private final String exchange;

        PostProcessorListener(ComboPostProcessor processor, ComboKey comboKey, String exchange) {
            this.processor = processor;
            this.comboKey = comboKey;
            this.exchange = exchange;
        }

        public void process(SecDef content, ComboDefinition def) {
            processor.process(content, comboInfoOf(comboKey, exchange));
        }

        public void rejected() {
            processor.rejected();
        }
    }
}
