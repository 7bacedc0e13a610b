/*
 * Holds a list of ITag objects and a Core, and offers chaining operations on them, most of which
 * run through reflection. Each such method resolves a field and a method through MemberResolver
 * from long values, calls the method through the private invoke helper, and passes any failure
 * through rethrow unchanged. Instances come only from the static of factory. remove also reads and
 * writes the shared IterationState.counter, and add and clear call back into methods resolved on
 * this same object.
 */
package su.ixneren.sourengine.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import su.ixneren.sourengine.EngineFlags;
import su.ixneren.sourengine.MemberResolver;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.utils.IElements;

public class Elements implements IElements {

    final Collection<ITag> tags = new ArrayList<>();
    public static final ITag nullTag = null;

    private final Core core;

    /**
     * Reads a resolved field of this object, calls a resolved no-argument method on that value,
     * discards the result and returns this so calls can be chained.
     */
    public Elements apply () {
        try {
            long seed = 52414016594636L;
            invoke(
                    MemberResolver.field(2565825429678143917L, seed).get(this),
                    MemberResolver.noArgs(),
                    MemberResolver.method(2497757518808272010L, seed)
            );
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern as apply, except that tag is passed to the resolved method as its only
     * argument.
     */
    public Elements addTag(ITag tag) {
        try {
            long seed = 108317692559512L;
            invoke(
                    MemberResolver.field(-9092792341829215239L, seed).get(this),
                    MemberResolver.args(tag),
                    MemberResolver.method(-9103117279481144810L, seed)
            );
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public FindIterator iteratorFind(String groupId) {
        return new FindIterator(this, groupId);
    }

    /**
     * First passes tag to a resolved method on a field of this object. It then gets a container
     * from tag and an Iterator over that container. For each IComponent that a Boolean-returning
     * check accepts, a value taken from the component goes to a method resolved on this object.
     */
    @Override
    public IElements remove(ITag tag) {
        try {
            long seed = 63419680626821L;
            // The counter is read once, before the loop. While it is nonzero, the loop stops after
            // its first element. When EngineFlags.enabled is true, the counter plus one is written
            // back. For example, starting at 0, the first call walks the whole loop and stores 1,
            // and the next call stores 2 and stops after one element.
            int counter = IterationState.counter;
            invoke(
                    MemberResolver.field(1860746029993755620L, seed).get(this),
                    MemberResolver.args(tag),
                    MemberResolver.method(1851891552406560947L, seed)
            );

            Object components = invoke(
                    tag,
                    MemberResolver.noArgs(),
                    MemberResolver.method(1748215976426912593L, seed)
            );
            Iterator<?> iterator = (Iterator<?>) invoke(
                    components,
                    MemberResolver.noArgs(),
                    MemberResolver.method(1747268953145657555L, seed)
            );

            while ((Boolean) invoke(
                    iterator,
                    MemberResolver.noArgs(),
                    MemberResolver.method(1838107131632116484L, seed)
            )) {
                IComponent component = (IComponent) invoke(
                        iterator,
                        MemberResolver.noArgs(),
                        MemberResolver.method(1872315023528614705L, seed)
                );
                if ((Boolean) invoke(
                        component,
                        MemberResolver.noArgs(),
                        MemberResolver.method(1731446176926612399L, seed)
                )) {
                    invoke(
                            this,
                            MemberResolver.args(invoke(
                                    component,
                                    MemberResolver.noArgs(),
                                    MemberResolver.method(1762462473156925269L, seed)
                            )),
                            MemberResolver.method(1793512538945400898L, seed)
                    );
                }
                if (counter != 0) {
                    break;
                }
            }

            if (EngineFlags.enabled) {
                counter++;
                IterationState.counter = counter;
            }
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Elements(Core core) {
        this.core = core;
    }

    /**
     * Stands in for the private constructor and stores core as given, with no null check.
     */
    public static Elements of(Core core) {
        return new Elements(core);
    }

    /**
     * Reads a resolved field reflectively rather than the core field directly, so a value of
     * another type throws ClassCastException.
     */
    @Override
    public Core getCore() {
        try {
            return (Core) MemberResolver.field(1689183360673696663L, 109860631811680L).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards tag to a method resolved on this object and casts what it returns to Elements.
     */
    @Override
    public IElements add(ITag tag) {
        try {
            long seed = 44709121771813L;
            return (Elements) invoke(
                    this,
                    MemberResolver.args(tag),
                    MemberResolver.method(5327696505313382771L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public IElements clear() {
        try {
            long seed = 47814013906706L;
            return (Elements) invoke(
                    this,
                    MemberResolver.noArgs(),
                    MemberResolver.method(8028513008382580042L, seed)
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls the method reflectively and throws on what the called method itself threw.
    private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
        // Failures other than InvocationTargetException, such as IllegalAccessException or
        // IllegalArgumentException, propagate unchanged.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(x) to satisfy flow
        // analysis. The cast is erased, so the original throwable, checked or not, leaves as is,
        // and the method never returns.
        throw (T) thrown;
    }
}
