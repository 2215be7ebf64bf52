/*
 * Animates the width of a DataPanel's rows. Each step scales the recorded preferred sizes by the
 * progress value, then updates, lays out and revalidates the panel. On finish, a forward run
 * collapses the owner's details, while a reversed run clears the owner's animator and its
 * collapsing and animating flags; both then show the owner's item for its type again.
 */
package feature.company.fundamentals.ui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Set;

import jutils.health.HealthChecks;
import jutils.thread.ComponentAnimator;

/**
 * 尺寸动画
 */
class SizeAnimator extends ComponentAnimator
{

    /**
     * Only rows recorded here are resized by the animation, so each row must be recorded before it
     * runs.
     */
    void recordPreferredSize(FeatureRowPanel row)
    {
        sizes.put(row, row.getPreferredSize());
    }

    public SizeAnimator(DataPanel panel, DataPanel component)
    {
        super(component);
        owner = panel;
        sizes = new HashMap();
    }

    /**
     * Unless HealthChecks reports degraded, the animation stops at once. A forward run then
     * restores the recorded sizes, and a reversed run clears the owner's state and redraws.
     */
    @Override
    protected void onStarted()
    {
        //健康检查标志置位时忽略
        if(HealthChecks.isDegraded())
            return;
        //停止自动执行
        stop();
        //未反向时恢复尺寸后返回
        if(!isReversed()){
            for (FeatureRowPanel row : (Set<FeatureRowPanel>)sizes.keySet()) {
                row.setPreferredSize((Dimension)sizes.get(row));
            }
            return;
        }
        DataPanel.setAnimatorOf(owner, null);
        DataPanel.setCollapsingOf(owner, false);
        //取消动画状态
        DataPanel.setAnimatingOf(owner, false);
        //刷新界面
        owner.showItem(DataPanel.getModelOf(owner).getItems().get(DataPanel.getTypeOf(owner)));
    }

    /**
     * Scales each recorded width and keeps the height; for example, a 200x20 row given 0.25
     * becomes 50x20, with the int cast dropping any fraction.
     */
    @Override
    protected void applyProgress(double percentage)
    {
        //调整各个子项目的尺寸
        for (FeatureRowPanel row : (Set<FeatureRowPanel>)sizes.keySet()) {
            Dimension size = (Dimension)sizes.get(row);
            row.setPreferredSize(new Dimension((int)(size.width * percentage), size.height));
        }
        //重新计算布局
        ((DataPanel)getComponent2()).updateRows();
        ((DataPanel)getComponent2()).layoutRows();
        ((DataPanel)getComponent2()).revalidate();
    }

    /**
     * Lays out once more before branching, so the final sizes are in place when the item is shown.
     */
    @Override
    protected void onFinished()
    {
        //计算布局
        ((DataPanel)getComponent2()).layoutRows();
        ((DataPanel)getComponent2()).revalidate();
        if(!isReversed()){
            DataPanel.getDetailsOf(owner).collapse();
        }else{
            DataPanel.setAnimatorOf(owner, null);
            DataPanel.setCollapsingOf(owner, false);
            //取消动画状态
            DataPanel.setAnimatingOf(owner, false);
        }
        //刷新界面
        owner.showItem(DataPanel.getModelOf(owner).getItems().get(DataPanel.getTypeOf(owner)));
    }

    /**
     * Keys are rows and values their Dimension at recording time; the raw map is why the casts
     * above are needed.
     */
    private HashMap sizes;
    final DataPanel owner;
}
