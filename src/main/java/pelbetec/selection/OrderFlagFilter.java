/*
 * Accepts non-blank selections with an order that is unlocked, in state C, unfilled, without a
 * parent, not attached, conditional or scaled, and whose limit is Integer.MAX_VALUE; everything
 * else gives false.
 */
package pelbetec.selection;

import jclient.Order;

import jfix.FixOrderState;

class OrderFlagFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        if(!selection.isBlank()){
            final Order order = selection.getOrder();
            if(order != null){
                return !order.isLocked() && order.getState() == FixOrderState.C && order.getFilled()==0 && order.getParent()==null && !order.isAttached() && !order.isConditional() && !order.isScaled() && order.getLimit() == Integer.MAX_VALUE;
            }
        }
        return false;
    }
}
