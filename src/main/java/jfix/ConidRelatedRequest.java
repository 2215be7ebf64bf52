/*
 * Builds a request keyed by contract id and exchange pairs, covering either the whole pair list or
 * the slice from fromIndex up to toIndex. The request id joins the formatted tag-320 field for the
 * caller's text, "ReqByConid" and a class-wide counter, so each new instance gets the next suffix.
 * appendFields writes the header and then the chosen pairs, and logSending logs the first pair of
 * that range.
 */
package jfix;

import jutils.StringUtils;

public class ConidRelatedRequest extends FixRequest2 {
   public ConidRelatedRequest(String userReqId) {
      // This form uses an empty pair list with -1 bounds, so pairCount and appendFields cover
      // every pair added later.
      this(new ArConidExchangePair(), -1, -1, userReqId, true);
   }

   public ConidRelatedRequest(ArConidExchangePair pairs, int fromIndex, int toIndex, String userReqId, boolean setRequestId) {
      super(FixMessage.format(320, userReqId) + "ReqByConid" + nextSuffix_++);
      if (StringUtils.isEmpty(userReqId)) {
         StringUtils.warn("Please specify text for the request id");
      }

      this.pairs = pairs;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
      // The summary is copied from the pairs here only when asked, but addPair and removePair
      // refresh it every time.
      if (setRequestId) {
         this.setSummary(pairs.summary());
      }

   }

   @Override
   public void logSending() {
      if (this.pairs.size() > 0) {
         int conidIndex = this.fromIndex == -1 ? 0 : this.fromIndex;
         ConidExchangePair pair = this.pairs.pairAt(conidIndex);
         String msg = "SECDEF  Sending  reqId=" + this.requestId + "  conid=" + pair.conid() + "  exch=" + pair.exchange();
         if (this.pairs.size() > 1) {
            msg = msg + " (more)";
         }

         StringUtils.log(msg);
      }
   }

   public void addPair(ConidExchangePair pair) {
      this.pairs.add(pair);
      this.setSummary(this.pairs.summary());
   }

   public int pairCount() {
      // Slice bounds are half-open: fromIndex 2 and toIndex 5 give 3 pairs, those at 2, 3 and 4.
      return this.fromIndex == -1 ? ArConidExchangePair.count(this.pairs) : this.toIndex - this.fromIndex;
   }

   public void removePair(int index) {
      this.pairs.remove(index);
      this.setSummary(this.pairs.summary());
   }

   public ConidExchangePair getPair(int index) {
      return this.pairs.pairAt(index);
   }

   @Override
   public void appendFields(StringBuffer sb) {
      int conidNumber = this.pairCount();
      // Nothing is written for zero pairs, not even the header.
      if (conidNumber == 0) {
         StringUtils.warn("can't send empty relatedRequests_");
      } else {
         this.appendHeader(sb);
         if (this.fromIndex == -1) {
            ArConidExchangePair.append(sb, this.pairs, 0, conidNumber);
         } else {
            ArConidExchangePair.append(sb, this.pairs, this.fromIndex, this.toIndex);
         }

      }
   }

   private static final String REQ_PREFIX = "ReqByConid";
   private static final int NO_INDEX = -1;
   private static int nextSuffix_ = 1;
   private final ArConidExchangePair pairs;
   private final int fromIndex;
   private final int toIndex;
}
