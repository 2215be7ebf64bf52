/*
 * Runnable that defers one resolver call. When run, it fetches FrameManager's current resolver and
 * passes on the stored ids, types, label, persist flag and report flag. The arrays are kept by
 * reference, so changes made before it runs are seen.
 */
package app.portfolio;

class ResolveWithFlagsTask implements Runnable {
   final int[] ids;
   final int[] types;
   final String label;
   final boolean persistFlag;
   final boolean updateReport;
   final FrameManager service;

   ResolveWithFlagsTask(FrameManager service, int[] ids, int[] types, String label, boolean persistFlag, boolean updateReport) {
      this.service = service;

      this.ids = ids;
      this.types = types;
      this.label = label;
      this.persistFlag = persistFlag;
      this.updateReport = updateReport;
   }

   public void run() {
      this.service.getResolver().resolve(this.ids, this.types, this.label, this.persistFlag, this.updateReport);
   }
}
