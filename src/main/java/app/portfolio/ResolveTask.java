/*
 * Runnable that defers one resolver call: when run, it fetches FrameManager's resolver and passes
 * the stored ids, types, label and persist flag, with false as the last argument.
 */
package app.portfolio;

class ResolveTask implements Runnable {
   final int[] ids;
   final int[] types;
   final String label;
   final boolean persistFlag;
   final FrameManager service;

   ResolveTask(FrameManager service, int[] ids, int[] types, String label, boolean persistFlag) {
      this.service = service;

      this.ids = ids;
      this.types = types;
      this.label = label;
      this.persistFlag = persistFlag;
   }

   public void run() {
      this.service.getResolver().resolve(this.ids, this.types, this.label, this.persistFlag, false);
   }
}
