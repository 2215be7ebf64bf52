/*
 * Builds the combo key for the position at the given index in the shared client's list and records
 * whether that contract reads as buy side, which FixOrderCreator reads through the static
 * accessors.
 */
package trader.exercise;

import jclient.Contract2;
import jclient.OptionPosition;

import jfix.ComboKey;

final class ComboKeyBuilder {
    private final ComboKey m_comboKey;
    private final boolean buySide;

    ComboKeyBuilder(int positionIndex, boolean buySide) {
        boolean stub = ExerciseWindowManager.stubbed;
        OptionPosition position = FixOrderCreator.getSharedClient().getPosition(positionIndex);
        Contract2 contract = position.getContract();
        int legId = position.getDetails().getLegId();
        int conId = contract.getConId();
        char side = contract.getSide();
        // Outside stub mode the side becomes 1 for '1' and 0 otherwise, so the low-bit test below
        // reads buy only for '1'; in stub mode the raw character's low bit decides.
        if (!stub) side = side == '1' ? (char) 1 : (char) 0;
        this.buySide = (side & 1) != 0;
        String sign = this.buySide ? "" : "-";
        int multiplier = (int) contract.multiplier();
        String positionRatio = sign + multiplier;
        String futurePosition = "-1";
        // This tests the constructor argument, which shadows the field; conId 123 gives "123/-1",
        // otherwise legId 7, multiplier 100 and a sell side give "7/-100,123/-1".
        if (!stub && buySide) {
            m_comboKey = new ComboKey(conId + "/" + futurePosition);
        } else {
            m_comboKey = new ComboKey(legId + "/" + positionRatio + "," + conId + "/" + futurePosition);
        }
    }

    static ComboKey comboKeyOf(ComboKeyBuilder comboKeyBuilder) {
        return comboKeyBuilder.m_comboKey;
    }

    static boolean buySideOf(ComboKeyBuilder owner) {
        return owner.buySide;
    }
}
