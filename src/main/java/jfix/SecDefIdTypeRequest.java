/*
 * Builds a request that asks by an id type and value taken from a SecIdQuery, with its request id
 * made from a fixed prefix. appendFields writes the header, then the id source (22), security id
 * (48), the encoded destination (100) and security exchange (207), and the currency (15).
 * Municipal-bond queries also add tag 6697 set to 1 and the bond security type under tag 167.
 */
package jfix;

import jclient.SecIdQuery;
import jutils.StringUtils;
import trader.order.confirm.muni.MuniSecIdQuery;

public class SecDefIdTypeRequest extends FixRequest2 {
   public SecDefIdTypeRequest(SecIdQuery req) {
      super(RequestIds.fromPrefix("FixSecDefReqByIdTypeValue"));
      this.request = req;
   }

   @Override
   public void appendFields(StringBuffer sb) {
      // A null query writes nothing, not even the header.
      if (this.request == null) {
         StringUtils.warn("can't send empty request");
      } else {
         this.appendHeader(sb);
         this.appendField(sb, 22, this.request.idSource().fixValue());
         this.appendField(sb, 48, this.request.securityId());
         this.appendField(sb, 100, FixUtil.encodeExchange(this.request.exDestination()));
         this.appendField(sb, 207, FixUtil.encodeExchange(this.request.securityExchange()));
         this.appendField(sb, 15, this.request.currency());
         if (this.request instanceof MuniSecIdQuery) {
            this.appendField(sb, 6697, 1);
            this.appendField(sb, 167, OrderType.MUNICIPAL_BOND.fixCode());
         }

      }
   }

   private final SecIdQuery request;
}
