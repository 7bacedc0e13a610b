/*
 * Describes one stage of an animation: a target value, a duration, a type, optional sounds played
 * on start and stop, and the flags that decide whether it loops, advances automatically or jumps
 * to another stage when it ends. Most getters are exposed to scripts under fixed property names.
 * collect builds the stage's value from an attribute set, and the type is turned into a script
 * string by a default method.
 */
package su.ixneren.sourengine.core.api.anims;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.ReflectionCalls;
import su.ixneren.sourengine.StageType;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.utils.IBase;

public interface IStage<T> extends IBase {

    public T getValue();

    @ZenGetter("duration")
    public long getDuration();

    public StageType getType();

    /**
     * Exposes the stage type to scripts as a String. It fetches the type object reflectively from
     * this stage, then reads a String field from that object.
     */
    @ZenGetter("type")
    public default String zenGetType() {
        try {
            // Targets are resolved by encoded keys at runtime
            long seed = 89764589735921L;
            Object[] args = ReflectionCalls.noArgs();
            Method method = ReflectionCalls.method(1071499869521698062L, seed);
            Object type;
            try {
                type = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The field is resolved from a key and read from the type object returned above. A
            // null type or a field that is not a String makes this throw, and the exception is
            // passed on through sneakyThrow.
            return (String) ReflectionCalls.field(1119921126157092476L, seed).get(type);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @ZenGetter("soundOnStart")
    public String getSoundOnStart();

    @ZenGetter("soundOnStop")
    public String getSoundOnStop();

    @ZenGetter("loop")
    public boolean isLoop();

    @ZenGetter("stageOnEnd")
    public int getStageOnEnd();

    @ZenGetter("autoNext")
    public boolean isAutoNext();

    public IStage<T> onStart();

    public IStage<T> onStop();

    @ZenMethod
    public IStage<T> collect(IAttributes attributes);

    /**
     * Lets checked exceptions from the reflective steps escape without being declared; it never
     * returns.
     */
    public static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
