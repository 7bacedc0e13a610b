package su.ixneren.sourengine.core.api.events;

import stanhebben.zenscript.annotations.ZenGetter;

/**
 * Базовый интерфейс события симуляции.
 * Существует две подкатегории события - post и pre.
 */
public interface ISimulateEvent extends IEvent {

    /**
     * @return true если тэг только что был создан и вызвался первый симулейт
     */
    @ZenGetter("start")
    public boolean isStart();

    /**
     * @return true если тэг только что был удалён и вызвался последний симулейт
     */
    @ZenGetter("end")
    public boolean isEnd();

    /**
     * Simulation has pre and post phases, and these two flags tell which one this event belongs
     * to.
     */
    @ZenGetter("pre")
    public boolean isPre();

    @ZenGetter("post")
    public boolean isPost();

    /**
     * Handler for simulation events. A single handler sees start, end, pre and post events alike.
     */
    @FunctionalInterface
    interface Consumer {
        void accept(ISimulateEvent event);
    }

}
