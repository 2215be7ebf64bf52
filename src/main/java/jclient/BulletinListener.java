/*
 * Forwards bulletins to its BulletinMonitor owner, but only those whose type is 1; other types are
 * ignored.
 */
package jclient;

import feature.bulletin.Bulletin;
import feature.bulletin.BulletinHandler;

class BulletinListener implements BulletinHandler {

   public void onBulletin(Bulletin bulletin) {
      if (bulletin.getType() == 1) {
         BulletinMonitor.notifyBulletin(this.owner);
      }
   }

   final BulletinMonitor owner;

   BulletinListener(BulletinMonitor owner) {
     this.owner = owner;
   }
}
