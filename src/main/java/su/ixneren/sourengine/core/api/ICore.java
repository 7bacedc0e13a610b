/*
 * Declares the script-facing core object: scripts log text, register a callback for readiness, and
 * attach tag handlers to named triggers for click, simulation, render and draw phases. Every
 * method returns ICore, so scripts can chain registrations in one expression.
 */
package su.ixneren.sourengine.core.api;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.core.api.functions.SourRunnable;
import su.ixneren.sourengine.core.api.functions.SourTagConsumer;

@ZenClass("sour.engine.ICore")
public interface ICore {
    @ZenMethod ICore log(String text);
    @ZenMethod ICore onReady(SourRunnable runnable);

    /**
     * Each handler method pairs a trigger string with a SourTagConsumer; the before/after and
     * pre/post pairs split one phase into two hook points.
     */
    @ZenMethod ICore onClick(String trigger, SourTagConsumer handler);

    @ZenMethod ICore onBeforePreSimulate(String trigger, SourTagConsumer handler);
    @ZenMethod ICore onAfterPreSimulate(String trigger, SourTagConsumer handler);

    @ZenMethod ICore onBeforePostSimulate(String trigger, SourTagConsumer handler);
    @ZenMethod ICore onAfterPostSimulate(String trigger, SourTagConsumer handler);

    @ZenMethod ICore onPreRender(String trigger, SourTagConsumer handler);

    @ZenMethod ICore onPreDraw(String trigger, SourTagConsumer handler);
    @ZenMethod ICore onPostDraw(String trigger, SourTagConsumer handler);

    @ZenMethod ICore rebuild();
}
