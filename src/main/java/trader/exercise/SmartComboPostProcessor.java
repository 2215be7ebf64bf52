/*
 * Handles the reply to the security definition request FixOrderCreator sends for one combo key. On
 * a definition it builds the combo contract and either passes a null order to the entry or builds
 * a limit order from the stored quantity and price and passes that. On rejection the entry also
 * gets null, so every path ends in exactly one execute call.
 */
package trader.exercise;

import norrivio.attribs.Clearing;

import jclient.Contract2;
import jclient.Order;

import jalrorio.ComboInfo;
import jalrorio.ComboPostProcessor;

import jfix.ComboKey;

import jibtypes.OrderKind;

import jsecdef.SecDef;

import jutils.StringUtils;

import trader.exercise.entry.ExerciseEntry;

import trader.order.OrderConstants;

class SmartComboPostProcessor implements ComboPostProcessor {
    final ComboKey comboKey;
    final ExerciseEntry entry;
    final int quantity;
    final double limitPrice;
    final FixOrderCreator owner;

    SmartComboPostProcessor(FixOrderCreator owner, ComboKey comboKey, ExerciseEntry entry, int quantity, double limitPrice) {
        this.owner = owner;
        this.comboKey = comboKey;
        this.entry = entry;
        this.quantity = quantity;
        this.limitPrice = limitPrice;
    }

    @Override
    public void process(SecDef secDef, ComboInfo comboInfo) {
        StringUtils
                .log("ComboFixOrderForOption.SmartComboECPostProcessor: process() called for comboKey=" + comboKey);
        Contract2 contract = FixOrderCreator.getSharedClient().contractBuilder.buildContract(secDef, comboInfo);

        Order order = null;

        boolean whatIf = contract.getOrderOptions().hasFlag("WHATIF");
        // Outside stub mode a contract without the WHATIF flag whose entry asks for a margin check
        // skips the order and executes with null; in stub mode a WHATIF contract does so.
        if (ExerciseWindowManager.stubbed ? whatIf : !whatIf && entry.getCheckMargin()) {
            entry.execute(order);
            return;
        }

        order = new Order(contract, OrderConstants.DEFAULT_SOURCE);
        order.setQuantity(quantity);
        order.setOrderType(OrderKind.STANDARD);
        order.setOpenClose('1');
        // The price arrives signed: outside stub mode a buy entry gets 0.0, and a sell entry
        // priced 2.5 whose contract side is not '1' gets -2.5.
        order.setLimitPrice(limitPrice);
        order.getAttributes().setOverride(0);
        order.setClearing(Clearing.of("", "IB"));

        StringUtils.log("ComboFixOrderForOption.SmartComboECPostProcessor: fixOrder created for comboKey=" + comboKey);

        entry.execute(order);
    }

    /**
     * @see jalrorio.ComboPostProcessor#rejected()
     */
    @Override
    public void rejected() {
        StringUtils.log("ComboFixOrderForOption.SmartComboECPostProcessor: rejected() called for comboKey=" + comboKey);
        entry.execute(null);
    }
}
