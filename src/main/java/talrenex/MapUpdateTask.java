/*
 * Runnable that, when run, passes its map and execution to ExecutionMap.update.
 */
package talrenex;

import java.util.Map;

class MapUpdateTask implements Runnable
{
    final Map map;
    final Execution execution;
    
    MapUpdateTask(Map map, Execution execution)
    {
        this.map = map;
        this.execution = execution;
    }
    public void run()
    {
        ExecutionMap.update(map, execution);
    }
}
