/*
 * Checks when an Alarm is reached by MarketData ticks and fires, and how TriggerSet.update treats
 * a silent and a sound-enabled trigger. It also covers how update drops a stopped trigger.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** When an alarm goes off, and what the alarm manager's trigger set does with one that did. */
class AlarmRulesTest {

    @Test
    void anAlarmGoesOffOnceItsTickReachesItsValueInItsDirection() {
        Contract2 ibm = new Contract2();
        MarketData md = ibm.getMarketData();
        Alarm bidBelow = new Alarm(4, Alarm.DIRECTIONS[1], 150, false, ibm, 0.005);
        Alarm askAtOrAbove = new Alarm(5, Alarm.DIRECTIONS[0], 150.5, false, ibm, 0.005);
        Alarm lastAbove = new Alarm(7, Alarm.DIRECTIONS[0], 150.5, false, ibm, 0.005);
        Alarm volume = new Alarm(22, Alarm.DIRECTIONS[0], 1000, false, ibm, 0.005);
        md.setBidPrice(150);
        md.setAskPrice(150.5);
        md.setVolume(999);
        // The alarm at 150 is not reached while the bid is 150, but is once the bid drops to
        // 149.99, while the ask alarm at 150.5 is already reached at an ask of exactly 150.5.
        assertEquals(false, bidBelow.isReached(md));
        assertEquals(true, askAtOrAbove.isReached(md));
        assertEquals(false, lastAbove.isReached(md)); // no last price yet
        assertEquals(false, volume.isReached(md));
        md.setBidPrice(149.99);
        md.setVolume(1000);
        assertEquals(true, bidBelow.isReached(md));
        // The volume alarm at 1000 is reached at exactly 1000, not at 999.
        assertEquals(true, volume.isReached(md));
        assertEquals(true, bidBelow.fire(md));
        // fire returns true the first time and false on the next call with the same data.
        assertEquals(false, bidBelow.fire(md));
    }

    @Test
    void theTriggerSetSoundsInTheOnPhaseAndDropsAStoppedTrigger() {
        final int[] cancelled = new int[1];
        Triggerable silent = new Triggerable() {
            public void onCancel() {
                cancelled[0]++;
            }
        };
        Triggerable loud = new Triggerable() {
            public boolean isSoundEnabled() {
                return true;
            }
        };
        TriggerSet set = new TriggerSet(null, null);
        TriggerSet.add(set, silent);
        // With only the silent trigger, update returns false; once the sound-enabled trigger is
        // added, an update with true returns true and one with false returns false.
        assertEquals(false, TriggerSet.update(set, true));
        TriggerSet.add(set, loud);
        assertEquals(true, TriggerSet.update(set, true));
        assertEquals(false, TriggerSet.update(set, false));
        // The set stays marked triggered after the false update, while the loud trigger's
        // condition reads as not met.
        assertEquals(true, set.hasTriggered());
        assertEquals(false, loud.isConditionMet());
        silent.stop();
        TriggerSet.update(set, false);
        // After the silent trigger is stopped, the next update calls its onCancel once.
        assertEquals(1, cancelled[0]);
        loud.stop();
        TriggerSet.update(set, true);
        // With both triggers stopped, the set no longer reports itself triggered.
        assertEquals(false, set.hasTriggered());
    }
}
