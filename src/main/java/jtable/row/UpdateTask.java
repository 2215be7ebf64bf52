/*
 * Job body run by ViewportUpdater's scheduler; each run does one refresh.
 */
package jtable.row;

class UpdateTask implements Runnable {
  final ViewportUpdater owner;

  UpdateTask(ViewportUpdater owner) {
    this.owner = owner;
  }

  public void run() {
    ViewportUpdater.runRefresh(owner);
  }
}
