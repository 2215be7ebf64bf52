/*
 * When the welcome view reports it is ready, calls StringUtils.launch with the owning processor's
 * client frame, false and the stored account id.
 */
package jclient;

import feature.welcome.WelcomeView;

import jutils.StringUtils;

class WelcomeReadyListener implements WelcomeView {
   final String accountId;
   final OrderProcessor owner;

   WelcomeReadyListener(OrderProcessor owner, String accountId) {
     this.owner = owner;
     this.accountId = accountId;
   }
   
   public void onReady() {
      StringUtils.launch(OrderProcessor.getClient(this.owner).getFrame(), false, this.accountId);
   }
 }
