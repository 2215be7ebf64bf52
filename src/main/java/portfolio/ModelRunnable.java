/*
 * Defers MenuController.applyModel: run() applies the boolean captured at construction to the
 * stored controller.
 */
package portfolio;

class ModelRunnable implements Runnable {
    final boolean value;
    final MenuController controller;
    
    ModelRunnable(MenuController controller, boolean value) {
        this.controller = controller;
        this.value = value;
    }
    
    public void run() { 
        MenuController.applyModel(controller, value);
    }
}
