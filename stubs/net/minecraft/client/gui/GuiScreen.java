// Stand-in for the Minecraft 1.7.10 client class GuiScreen (plain host, not the real game): only the
// members this mod calls, under their SRG names.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73876_c() {
    }

    public void func_73864_a(int mouseX, int mouseY, int button) {
    }
}
