// Stand-in for metalib's GuiScreenMeta: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.render.IMouse;

/**
 * A screen that remembers the mouse position given to drawScreen and left clicks given to
 * mouseClicked. A click counts during the next drawn frame only.
 */
public class GuiScreenMeta extends GuiScreen implements IMouse {
    private float mouseX, mouseY;
    private boolean clickPending, clicked;

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        clicked = clickPending;
        clickPending = false;
        ScaleManager.screenCenterX = Minecraft.func_71410_x().display.getWidth() / 2F;
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        mouseX = x;
        mouseY = y;
        clickPending |= button == 0;
    }

    @Override
    public float getMouseX() {
        return mouseX;
    }

    @Override
    public float getMouseY() {
        return mouseY;
    }

    /** press takes the click, so one click acts once; false only looks. */
    @Override
    public boolean isClicked(boolean press) {
        boolean result = clicked;
        if (press) clicked = false;
        return result;
    }
}
