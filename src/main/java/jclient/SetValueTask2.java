/*
 * Defers setting a Double on the value editor's target until run, so it can be queued as a
 * Runnable.
 */
package jclient;

class SetValueTask2 implements Runnable {
  final Double value;
  final ValueEditor owner;

   SetValueTask2(ValueEditor owner, Double value) {
     this.owner = owner;
     this.value = value;
   }

   public void run() {
     ValueEditor.getTarget(this.owner).setValue(this.value);
   }
 }
