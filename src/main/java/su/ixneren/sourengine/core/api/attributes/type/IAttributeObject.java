/*
 * An attribute that holds a typed object. Scripts write it as a string through setValue and read
 * it back through the supplied value-to-string function, getting null when no object is held.
 */
package su.ixneren.sourengine.core.api.attributes.type;

import java.util.function.Function;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

public interface IAttributeObject<T> extends IAttribute {

    Function<T, String> getValue2stringFunction();

    T get();
    void set(T value);

    @ZenSetter("value")
    default void zenSet(String string) {
        setValue(string);
    }

    @ZenGetter("value")
    default String zenGet(){
        T t = get();
        if (t == null) return null;
        return getValue2stringFunction().apply(t);
    }

}
