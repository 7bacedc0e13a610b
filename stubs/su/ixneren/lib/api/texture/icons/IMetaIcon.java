// Stand-in for metalib's IMetaIcon: a small working replacement written from this mod's calls.
package su.ixneren.lib.api.texture.icons;

public interface IMetaIcon {
    void render(double x, double y, double w, double h, double alpha);
}
