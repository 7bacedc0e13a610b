// Stand-in for FML/Forge's Event (plain host, not the real loader): only what this mod and the
// example host use.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
