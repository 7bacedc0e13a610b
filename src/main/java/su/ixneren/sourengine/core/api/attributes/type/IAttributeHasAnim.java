/*
 * An attribute that carries an animation timer typed to its value; scripts read and replace it
 * through the anim property, and isAnim detects it.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

import su.ixneren.sourengine.core.api.anims.IAnimationTimer;

public interface IAttributeHasAnim<T> extends IAttribute {

    @ZenSetter("anim")
    void setAnim(IAnimationTimer<T> anim);

    @ZenGetter("anim")
    IAnimationTimer<T> getAnim();

}
