package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jfix.ComboKey;

import jsecdef.SecDef;

class SecDefRequestTest {

    static class Recorder implements ComboPostProcessor {
        ComboInfo info;
        boolean rejected;

        public void process(SecDef secDef, ComboInfo comboInfo) {
            info = comboInfo;
        }

        public void rejected() {
            rejected = true;
        }
    }

    @Test
    void definitionReachesThePostProcessorWithTheKeysLegs() {
        Recorder recorder = new Recorder();
        ComboKey key = new ComboKey("1001/1, 1002/-2");
        new SecDefRequest.PostProcessorListener(recorder, key, "SMART").process(new SecDef(), null);

        ComboInfo info = recorder.info;
        assertEquals(2, info.getLegs().size());
        ComboLeg buy = (ComboLeg) info.getLegs().get(0);
        ComboLeg sell = (ComboLeg) info.getLegs().get(1);
        assertEquals(1001, buy.getConId());
        assertEquals('1', buy.getSide());
        assertEquals(1002, sell.getConId());
        assertEquals(2, sell.getRatio());
        assertEquals('2', sell.getSide());
        assertEquals("SMART", sell.getExchange());
        // a ratio of 2 means the legs do not trade one to one
        assertFalse(info.isOneToOne());
        assertTrue(SecDefRequest.comboInfoOf(new ComboKey("1/1,2/-1"), null).isOneToOne());
    }

    @Test
    void requestThatCannotBeSentIsRejectedAtOnce() {
        Recorder recorder = new Recorder();
        assertFalse(new SecDefRequest(recorder, new ComboKey("1/1,2/-1"), null, null, null).send());
        assertTrue(recorder.rejected);
    }
}
