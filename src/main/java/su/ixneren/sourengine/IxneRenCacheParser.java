/*
 * Implements ICacheParser by sending nearly every operation through members found with
 * IxneRenReflection.method and IxneRenReflection.field, each lookup taking two long values.
 * Parsers come from the protected constructor or the static create methods. withName keeps a
 * parsed component together with an int taken from the text. When that int matches, it skips
 * reparsing. Otherwise it may run a release call on the old component, then a static parse call
 * stores the new component, the int and the name. Positioning and rendering methods hand
 * coordinates and this parser's item to an object taken from an instance field. Checked failures
 * leave unwrapped through rethrow.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.render.items.IMainRenderItem;
import su.ixneren.sourengine.core.api.utils.ICacheParser;
import su.ixneren.sourengine.core.api.utils.IHasEngine;

/**
 * Caching parser bound to an engine. Fields and methods are reached reflectively
 * through {@link IxneRenReflection} using encoded member keys.
 */
public class IxneRenCacheParser implements ICacheParser {
    /**
     * Created once in the static initializer as a ConcurrentHashMap, so threads can read and write
     * it concurrently without outside locking.
     */
    public static final Map<String, IxneRenCacheParser> registry;
    /**
     * Final, so it is set only in the constructor and never reassigned.
     */
    private final IHasEngine engine;
    private String name;
    private IComponent component;
    private int dynamicCount;

    /**
     * Folded at compile time from two literals; only its low 32 bits are used, through the int
     * cast in the constructor.
     */
    private static final long INITIAL_SLOT_VALUE = 0x7f9644d07887dccdL ^ 0x4480f887dccdL;
    static {
        registry = new ConcurrentHashMap<>();
    }

    /**
     * Chains three reflective calls that share one key: a static no-arg call gives a source
     * object, a no-arg call on that source gives a value, and a static call taking (engine, value)
     * returns the parser.
     */
    public static IxneRenCacheParser create(IHasEngine engine) {
        try {
            long key = 128436158806413L;
            Object[] noArgs = IxneRenReflection.noArgs();
            Method sourceMethod = IxneRenReflection.method(4123463117021338087L, key);
            Object source;
            try {
                source = sourceMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so callers see the exception the invoked method
                // threw rather than InvocationTargetException.
                throw e.getTargetException();
            }
            Object[] noArgs1 = IxneRenReflection.noArgs();
            Method valueMethod = IxneRenReflection.method(4121834523609950036L, key);
            Object value;
            try {
                value = valueMethod.invoke(source, noArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] createArgs = IxneRenReflection.args(engine, value);
            Method createMethod = IxneRenReflection.method(4136914936996889091L, key);
            try {
                return (IxneRenCacheParser) createMethod.invoke(null, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // Passes any Throwable, checked ones included, to rethrow, which throws it unchanged
            // without a throws clause here.
            throw rethrow(t);
        }
    }

    /**
     * Builds the parser with the constructor, then invokes a method on a static field's value with
     * (name, parser). The parser is returned only if that call completes, and the map field above
     * is not touched here.
     */
    public static IxneRenCacheParser create(IHasEngine engine, String name) {
        try {
            long key = 127589826383740L;
            IxneRenCacheParser parser = new IxneRenCacheParser(engine);
            Object cache = IxneRenReflection.field(5760643347404268663L, key).get(null);
            Object[] putArgs = IxneRenReflection.args(name, parser);
            Method putMethod = IxneRenReflection.method(5633335049487238435L, key);
            try {
                putMethod.invoke(cache, putArgs);
                return parser;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reparses only when needed; the outcome depends on the flag snapshot, whether a component is
     * cached, and whether the text's int matches the stored one.
     */
    public IxneRenCacheParser withName(String name) {
        try {
            long key = 46888849482857L;
            // Read once, so every branch below sees the same value even if the static flag changes
            // during the call.
            int flag = IxneRenFlow.flowFlag;
            IComponent current = (IComponent) IxneRenReflection.field(-6493352059817331189L, key).get(this);
            // With the flag at 0 and a component cached, an int from a no-arg call on name is
            // compared with a stored int field. A match returns this at once and keeps the old
            // component.
            if (flag == 0) {
                if (current != null) {
                    Object[] noArgs = IxneRenReflection.noArgs();
                    Method hashMethod = IxneRenReflection.method(-6563760494174584484L, key);
                    int hashCode;
                    try {
                        hashCode = (Integer) hashMethod.invoke(name, noArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Same text as the cached component: nothing to reparse
                    if (hashCode == IxneRenReflection.field(-6575773889697600772L, key).getInt(this)) {
                        return this;
                    }
                }
                // Reads the component field again after the early-return check, so the following
                // branch uses its current value.
                current = (IComponent) IxneRenReflection.field(-6493352059817331189L, key).get(this);
            }
            if (current != null) {
                // A non-zero flag with a component present only replaces the name field, with no
                // parsing. A non-zero flag with no component falls through to the parse path.
                if (flag != 0) {
                    IxneRenReflection.field(-6542260893816652432L, key).set(this, name);
                    return this;
                }
                Object cached = IxneRenReflection.field(-6493352059817331189L, key).get(this);
                Object[] noArgs = IxneRenReflection.noArgs();
                Method checkMethod = IxneRenReflection.method(-6563074976191772861L, key);
                boolean result;
                try {
                    result = (Boolean) checkMethod.invoke(cached, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // When the boolean check on the cached component is true, three chained no-arg
                // calls start from an instance field's value. A value taken from the old component
                // is passed to the last object in that chain before the component is replaced.
                if (result) {
                    Object engineHolder = IxneRenReflection.field(-6565967583574606278L, key).get(this);
                    Object[] noArgs1 = IxneRenReflection.noArgs();
                    Method engineMethod = IxneRenReflection.method(-6567536345269673812L, key);
                    Object engineValue;
                    try {
                        engineValue = engineMethod.invoke(engineHolder, noArgs1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] noArgs2 = IxneRenReflection.noArgs();
                    Method nestedMethod = IxneRenReflection.method(-6578367681465201540L, key);
                    Object nested;
                    try {
                        nested = nestedMethod.invoke(engineValue, noArgs2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] noArgs3 = IxneRenReflection.noArgs();
                    Method receiverMethod = IxneRenReflection.method(-6576634317417850301L, key);
                    Object receiver;
                    try {
                        receiver = receiverMethod.invoke(nested, noArgs3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object oldComponent = IxneRenReflection.field(-6493352059817331189L, key).get(this);
                    Object[] noArgs4 = IxneRenReflection.noArgs();
                    Method argumentMethod = IxneRenReflection.method(-6586068864373150791L, key);
                    Object argument;
                    try {
                        argument = argumentMethod.invoke(oldComponent, noArgs4);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] releaseArgs = IxneRenReflection.args(argument);
                    Method releaseMethod = IxneRenReflection.method(-6575649254540350224L, key);
                    try {
                        releaseMethod.invoke(receiver, releaseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // Reached when the flag is 0 and the ints differ or no component exists, or when the
            // flag is non-zero and no component exists. For example, flag 0 with a null component
            // skips both branches above and comes straight here.
            Object engineHolder = IxneRenReflection.field(-6565967583574606278L, key).get(this);
            Object[] noArgs = IxneRenReflection.noArgs();
            Method engineMethod = IxneRenReflection.method(-6567536345269673812L, key);
            Object engineValue;
            try {
                engineValue = engineMethod.invoke(engineHolder, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Parsing is static and takes the name together with the engine value cast to
            // IxneRenEngine; a different engine type fails here with ClassCastException.
            Object[] parseArgs = IxneRenReflection.args(name, (IxneRenEngine) engineValue);
            Method parseMethod = IxneRenReflection.method(-6582847820242164142L, key);
            Object parsed;
            try {
                parsed = parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Stores the component first, then the int, then the name. If parse throws, all three
            // stay as they were. If the later call on name throws, the new component is kept
            // beside the old int and name.
            IxneRenReflection.field(-6493352059817331189L, key).set(this, parsed);
            Object[] noArgs1 = IxneRenReflection.noArgs();
            Method hashMethod = IxneRenReflection.method(-6563760494174584484L, key);
            int hashCode;
            try {
                hashCode = (Integer) hashMethod.invoke(name, noArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // This stored int is what the early-return check compares against on the next call.
            IxneRenReflection.field(-6575773889697600772L, key).setInt(this, hashCode);
            IxneRenReflection.field(-6542260893816652432L, key).set(this, name);
            return this;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gets an object through a no-arg call on an instance field's value, a static int, and a value
     * from a no-arg call on this, then builds the item through a call on that object.
     */
    public IxneRenMainRenderItem buildRenderItem() {
        try {
            long key = 111766296497932L;
            Object engineHolder = IxneRenReflection.field(-8104878135509576353L, key).get(this);
            Object[] noArgs = IxneRenReflection.noArgs();
            Method engineMethod = IxneRenReflection.method(-8088988855733400631L, key);
            Object inst;
            try {
                inst = engineMethod.invoke(engineHolder, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs1 = IxneRenReflection.noArgs();
            Method idMethod = IxneRenReflection.method(-8088665012049256411L, key);
            int id;
            try {
                id = (Integer) idMethod.invoke(null, noArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs2 = IxneRenReflection.noArgs();
            Method renderableMethod = IxneRenReflection.method(-8103228858536226419L, key);
            Object renderable;
            try {
                renderable = renderableMethod.invoke(this, noArgs2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Both float arguments are fixed at Float.MAX_VALUE instead of coming from any
            // parameter.
            Object[] itemArgs = IxneRenReflection.args(id, Float.MAX_VALUE, Float.MAX_VALUE, renderable);
            Method itemMethod = IxneRenReflection.method(-8191352847639260603L, key);
            Object item;
            try {
                item = itemMethod.invoke(inst, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A result of any other type fails here with ClassCastException.
            return (IxneRenMainRenderItem) item;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes x, y, an item from a no-arg call on this, and the field's own value to a call on the
     * object taken from that field, then returns this for chaining.
     */
    public IxneRenCacheParser setPosition(float x, float y) {
        try {
            long key = 58268768208964L;
            Object engineHolder = IxneRenReflection.field(634410644283757079L, key).get(this);
            Object[] noArgs = IxneRenReflection.noArgs();
            Method engineMethod = IxneRenReflection.method(645829105898966145L, key);
            Object inst;
            try {
                inst = engineMethod.invoke(engineHolder, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArgs1 = IxneRenReflection.noArgs();
            Method itemMethod = IxneRenReflection.method(655193275022553124L, key);
            Object item;
            try {
                item = itemMethod.invoke(this, noArgs1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Reads the same field again, so the object that was the lookup's source also goes in
            // as the fourth argument.
            Object[] renderArgs = IxneRenReflection.args(x, y, item, IxneRenReflection.field(634410644283757079L, key).get(this));
            Method renderMethod = IxneRenReflection.method(590167652724389113L, key);
            try {
                renderMethod.invoke(inst, renderArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gets the width from a no-arg call on this and hands the shifted coordinate to another
     * reflectively found method on this.
     */
    public IxneRenCacheParser setCenteredPosition(float centerX, float y) {
        try {
            long key = 12432290557193L;
            Object[] noArgs = IxneRenReflection.noArgs();
            Method widthMethod = IxneRenReflection.method(3178045879811563135L, key);
            float width;
            try {
                width = (Float) widthMethod.invoke(this, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Shifts only the first coordinate left by half the width; with centerX = 100 and width
            // 40 the call receives 80, and y passes through unchanged.
            Object[] positionArgs = IxneRenReflection.args(centerX - width / 2.0F, y);
            Method positionMethod = IxneRenReflection.method(3209685504203657161L, key);
            try {
                return (IxneRenCacheParser) positionMethod.invoke(this, positionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns whatever the invoked method returns, cast to IxneRenCacheParser, rather than this;
     * any other result type raises ClassCastException.
     */
    public IxneRenCacheParser setCenterX(float y) {
        try {
            long key = 1500994720563L;
            // The first argument is read from a static float field, and the y parameter is
            // passed in second position.
            Object[] positionArgs = IxneRenReflection.args(IxneRenReflection.field(-3286177667676878829L, key).getFloat(null), y);
            Method positionMethod = IxneRenReflection.method(-3301701334911400405L, key);
            try {
                return (IxneRenCacheParser) positionMethod.invoke(this, positionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes one field of this as the only argument to a static method and casts the result to
     * IComponent.
     */
    @Override
    public IComponent get() {
        try {
            long key = 79855851751159L;
            Object[] getArgs = IxneRenReflection.args(IxneRenReflection.field(5151159962928649365L, key).get(this));
            Method getMethod = IxneRenReflection.method(5175132317063048405L, key);
            Object result;
            try {
                result = getMethod.invoke(null, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IComponent) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Writes the int from INITIAL_SLOT_VALUE into a field of this through reflection before engine
     * is assigned.
     */
    protected IxneRenCacheParser(IHasEngine engine) {
        try {
            long key = 45084615622122L;
            int initial = (int) INITIAL_SLOT_VALUE;
            IxneRenReflection.field(-4810640618101329025L, key).setInt(this, initial);
            this.engine = engine;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads the field through reflection instead of returning name directly.
     */
    public String getName() {
        try {
            return (String) IxneRenReflection.field(6765878127116027296L, 44578359041209L).get(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * From here down, each interface method forwards its arguments unchanged to one reflectively
     * found method on this. It casts the result to IxneRenCacheParser, so a null result comes back
     * as null.
     */
    @Override
    public ICacheParser renderCenterX(float y) {
        try {
            long key = 46624920616150L;
            Object[] callArgs = IxneRenReflection.args(y);
            Method callMethod = IxneRenReflection.method(-4866055691746095962L, key);
            try {
                return (IxneRenCacheParser) callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ICacheParser renderCenterX(float centerX, float y) {
        try {
            long key = 62494223768611L;
            Object[] callArgs = IxneRenReflection.args(centerX, y);
            Method callMethod = IxneRenReflection.method(2107185081762154811L, key);
            try {
                return (IxneRenCacheParser) callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ICacheParser render(float x, float y) {
        try {
            long key = 31870328747778L;
            Object[] callArgs = IxneRenReflection.args(x, y);
            Method callMethod = IxneRenReflection.method(-5296232856256047678L, key);
            try {
                return (IxneRenCacheParser) callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public IMainRenderItem getMainRenderItem() {
        try {
            long key = 4312518140064L;
            Object[] noArgs = IxneRenReflection.noArgs();
            Method callMethod = IxneRenReflection.method(-6776930227406366528L, key);
            try {
                return (IxneRenMainRenderItem) callMethod.invoke(this, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ICacheParser parse(String text) {
        try {
            long key = 91478861558807L;
            Object[] callArgs = IxneRenReflection.args(text);
            Method callMethod = IxneRenReflection.method(3859725656751240510L, key);
            try {
                return (IxneRenCacheParser) callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * At each call site T is inferred as RuntimeException, so checked throwables pass the
     * compiler. The cast is erased, so the original object is thrown as is. The method never
     * returns; its return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
