package var;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import com.ib.jolt.ref.contract.ContractID;

import org.junit.jupiter.api.Test;

class RateCacheTest {
    @Test
    void ratesReachOnlyTheContractsSubscribers() {
        RateCache cache = new RateCache();
        ContractID ibm = new ContractID(8314);
        ContractID other = new ContractID(1);
        List heard = new ArrayList();
        ContractPriceListener listener = new ContractPriceListener() {
            public void onPrice(ContractID contract, Double rate) {
                heard.add(contract.getConid() + "=" + rate);
            }
        };

        assertNull(cache.getRate(ibm));
        cache.subscribe(ibm, listener);
        cache.update(other, 2.0);
        cache.update(ibm, 1.25);
        assertEquals(List.of("8314=1.25"), heard);
        assertEquals(1.25, cache.getRate(ibm));

        cache.unsubscribe(listener);
        cache.update(ibm, 1.5);
        assertEquals(1, heard.size());
        assertEquals(1.5, cache.getRate(ibm));

        cache.dispose();
        assertNull(cache.getRate(ibm));
    }
}
