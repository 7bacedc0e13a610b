// Stand-in for FML/Forge's FMLInitializationEvent (plain host, not the real loader): only what this mod and the
// example host use.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
