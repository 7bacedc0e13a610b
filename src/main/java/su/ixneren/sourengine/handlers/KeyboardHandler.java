/*
 * Listens for client tick events through the event bus; the handler body is empty.
 */
package su.ixneren.sourengine.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

public class KeyboardHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
    }
}
