// Stand-in for metalib's MetaScaleWH: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.notify;

public interface MetaScaleWH {
    float getW();

    float getH();
}
