/*
 * A named core that scripts drive, holding an elements container, a list of callbacks, a map of
 * animations, a Handlers set for script hooks and the engine it was built with. The constructor
 * builds the elements from this core and takes the name from an object that a static call returns.
 * It then registers the core with a static registry. Most script methods resolve a field and a
 * method handle through ReflectionHandles from numeric ids, invoke them and return this for
 * chaining, while the on* methods write straight into handlers. ready() runs queued callbacks in
 * iteration order, and clear() empties three held objects in turn.
 */
package su.ixneren.sourengine.core.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.FlowGuard;
import su.ixneren.sourengine.ReflectionHandles;
import su.ixneren.sourengine.core.Elements;
import su.ixneren.sourengine.core.api.anims.IAnimationTimer;
import su.ixneren.sourengine.core.api.functions.SourRunnable;
import su.ixneren.sourengine.core.api.functions.SourTagConsumer;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.core.api.utils.IBase;
import su.ixneren.sourengine.core.api.utils.IElements;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.ListTag;
import su.ixneren.sourengine.core.utils.Handlers;

/**
 * Класс для работы с ядром. Вызывается через {@link API#getCore(String)}
 */
public class Core implements IBase, ICore {

    /**
     * Имеющиеся элементы
     */
    public final IElements elements;

    /**
     * Название ядра
     */
    public final String name;

    /**
     * Stored by the constructor; no method in this class reads it afterwards.
     */
    protected final IEngine engine;

    /**
     * Список выполняемых при готовности ядра функций
     */
    protected final List<Runnable> readyRunnables;

    /**
     * Имеющиеся анимации для данного ядра
     */
    protected final Map<String, IAnimationTimer<?>> animations;

    /**
     * Script handlers that layout, drawing and clicks call, registered through the on* methods
     */
    public final Handlers handlers = new Handlers();

    /**
     * Static, so shared by every core. Its value when the constructor starts decides whether
     * FlowGuard.guard is toggled. Its value when ready() starts decides whether ready() stops
     * after the first callback. clear() can reassign it.
     */
    public static boolean flag;

    /**
     * Format string passed to the static formatting call in toString, decoded once by the static
     * block below.
     */
    private static final String toStringFormat;

    // Строка хранится в зашифрованном виде и расшифровывается XOR по циклическому ключу
    static {
        char[] chars = "".toCharArray();
        // Same seven-step XOR cycle as in API but with different masks; for example index 10 gives
        // 10 % 7 = 3 and uses mask 9.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 2;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 114;
                    break;
                case 3:
                    mask = 9;
                    break;
                case 4:
                    mask = 59;
                    break;
                case 5:
                    mask = 35;
                    break;
                default:
                    mask = 76;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning keeps a single shared instance of the decoded format.
        toStringFormat = new String(chars).intern();
    }

    public Core(IEngine engine) {
        // The steps run in a fixed order. The elements are built from this while name, engine and
        // the collections are still unset, so that builder sees a partly constructed core.
        // Registration comes last, after name is assigned, because its arguments are read from
        // this.
        try {
            // Вызовы идут через зашифрованные дескрипторы рефлексии
            long key = 99035539191888L;
            // flag is captured before any call, so changes made by the invoked methods during
            // construction do not alter the final toggle decision.
            boolean flagBefore = flag;
            Object[] elementsArgs = ReflectionHandles.args(this);
            Method createElements = ReflectionHandles.method(4123918605580933158L, key);
            Elements coreElements;
            try {
                coreElements = (Elements) createElements.invoke(null, elementsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            elements = coreElements;
            readyRunnables = new ArrayList<>();
            animations = new HashMap<>();
            this.engine = engine;
            Object[] sourceArgs = ReflectionHandles.noArgs();
            Method getSource = ReflectionHandles.method(4099495048356714554L, key);
            Object source;
            try {
                // The name comes from a no-argument method called on the object a static
                // no-argument call returns, not from the constructor's parameter.
                source = getSource.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = ReflectionHandles.noArgs();
            Method getName = ReflectionHandles.method(4102388334608475785L, key);
            String coreName;
            try {
                coreName = (String) getName.invoke(source, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.name = coreName;
            Object registry = ReflectionHandles.field(4100389393570532175L, key).get(null);
            // The first argument is a field of this core read through a handle, so it sees the
            // fields assigned above; the second is the core itself.
            Object[] registerArgs = ReflectionHandles.args(ReflectionHandles.field(4169518560792543711L, key).get(this), this);
            Method register = ReflectionHandles.method(4107720986237121039L, key);
            try {
                register.invoke(registry, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // FlowGuard.guard is flipped only when flag was true on entry; otherwise the
            // constructor ends right after registration.
            if (!flagBefore) {
                return;
            }
            FlowGuard.guard = !FlowGuard.guard;
        } catch (Throwable thrown) {
            // Any failure, reflective or from the invoked code, propagates unchanged and aborts
            // construction, so no partly built core is returned.
            throw rethrow(thrown);
        }
    }

    /**
     * @param message Сообщение
     * @return Ядро
     */
    @ZenMethod
    public Core log(final String message) {
        // A method is invoked on a static field's value with the message; this is returned so
        // script calls can chain.
        try {
            long key = 116134040123830L;
            Object logger = ReflectionHandles.field(4136786422657351488L, key).get(null);
            Object[] logArgs = ReflectionHandles.args(message);
            Method log = ReflectionHandles.method(4093957825518241813L, key);
            try {
                log.invoke(logger, logArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Выполнит функцию по готовности самого ядра
     *
     * @param runnable Функция
     * @return Ядро
     */
    @ZenMethod
    public Core onReady(final SourRunnable runnable) {
        // The runnable is passed to a method invoked on a field of this core; it is not run here,
        // and this is returned for chaining.
        try {
            long key = 45679958176974L;
            Object target = ReflectionHandles.field(3877588801960619151L, key).get(this);
            Object[] addArgs = ReflectionHandles.args(runnable);
            Method add = ReflectionHandles.method(3797685658199703665L, key);
            try {
                add.invoke(target, addArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @param tag Название
     * @return Элемент
     */
    @ZenMethod
    public ITag get(final String tag) {
        // The looked-up method's result is cast to ITag; a null result passes through the cast and
        // reaches the caller as null.
        try {
            long key = 63485473309025L;
            Object target = ReflectionHandles.field(-4591249007831102170L, key).get(this);
            Object[] getArgs = ReflectionHandles.args(tag);
            Method get = ReflectionHandles.method(-4491710094192823231L, key);
            try {
                return (ITag) get.invoke(target, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Возвращает список элементов
     *
     * @param tag Название списка
     * @return Список элементов
     */
    @ZenMethod
    public ListTag getList(final String tag) {
        // Same lookup pattern as get, but on a different field and method, with the result cast to
        // ListTag.
        try {
            long key = 88449727264106L;
            Object target = ReflectionHandles.field(-845565575611811539L, key).get(this);
            Object[] getArgs = ReflectionHandles.args(tag);
            Method getList = ReflectionHandles.method(-852900651822217244L, key);
            try {
                return (ListTag) getList.invoke(target, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @return Ядро
     */
    @ZenMethod
    public Core rebuild() {
        try {
            long key = 71380456086594L;
            Object target = ReflectionHandles.field(-7143003232039392453L, key).get(this);
            // The looked-up method receives the constant true as its single argument, so scripts
            // cannot choose the other value.
            Object[] rebuildArgs = ReflectionHandles.args(true);
            Method rebuild = ReflectionHandles.method(-7146969303498944129L, key);
            try {
                rebuild.invoke(target, rebuildArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @return Ядро
     */
    @ZenMethod
    public Core clear() {
        // Three field and method handle pairs are invoked in a fixed order with no arguments; if
        // one throws, the later ones do not run.
        try {
            long key = 70882867734532L;
            boolean flagBefore = flag;
            Object first = ReflectionHandles.field(-1677705937949025327L, key).get(this);
            Object[] firstArgs = ReflectionHandles.noArgs();
            Method firstClear = ReflectionHandles.method(-1629862051548897674L, key);
            try {
                firstClear.invoke(first, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object second = ReflectionHandles.field(-1655741896281165755L, key).get(this);
            Object[] secondArgs = ReflectionHandles.noArgs();
            Method secondClear = ReflectionHandles.method(-1696896876535717656L, key);
            try {
                secondClear.invoke(second, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object third = ReflectionHandles.field(-1644409177630579645L, key).get(this);
            Object[] thirdArgs = ReflectionHandles.noArgs();
            Method thirdClear = ReflectionHandles.method(-1693499706966957298L, key);
            try {
                thirdClear.invoke(third, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // flag is reassigned only when FlowGuard.guard is true, and then becomes the negation
            // of its value at entry; for example, true on entry leaves it false.
            if (!FlowGuard.guard) {
                return this;
            }
            flag = !flagBefore;
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Регистрация анимации
     *
     * @param tag           Название
     * @param animation     Анимация
     * @return Ядро
     */
    @ZenMethod
    public Core registerAnimation(final String tag, final IAnimationTimer<?> animation) {
        // Tag and animation go, in that order, as two arguments to a method on a field of this
        // core, and this is returned.
        try {
            long key = 117854670339630L;
            Object target = ReflectionHandles.field(-4711402853907280389L, key).get(this);
            Object[] putArgs = ReflectionHandles.args(tag, animation);
            Method put = ReflectionHandles.method(-4647785890663091087L, key);
            try {
                put.invoke(target, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @param tag Название анимации
     * @return Анимация
     */
    @ZenMethod
    public IAnimationTimer<?> getAnimation(final String tag) {
        // The result is cast to IAnimationTimer<?>, which checks only the raw type, not the
        // timer's type argument.
        try {
            long key = 83024034968475L;
            Object target = ReflectionHandles.field(-5537003515193966514L, key).get(this);
            Object[] getArgs = ReflectionHandles.args(tag);
            Method get = ReflectionHandles.method(-5513371519978107166L, key);
            Object animation;
            try {
                animation = get.invoke(target, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (IAnimationTimer<?>) animation;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void ready() {
        // Walks an iterator obtained from a field of this core. The hasNext, next and run handles
        // are fetched again on every pass, and each element is run on the calling thread before
        // the next is fetched.
        try {
            long key = 99442675155835L;
            boolean flagBefore = flag;
            Object source = ReflectionHandles.field(178601930390444858L, key).get(this);
            Object[] iteratorArgs = ReflectionHandles.noArgs();
            Method getIterator = ReflectionHandles.method(270752563904500525L, key);
            Iterator<?> iterator;
            try {
                iterator = (Iterator<?>) getIterator.invoke(source, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] hasNextArgs = ReflectionHandles.noArgs();
                Method hasNext = ReflectionHandles.method(179061437897275642L, key);
                boolean more;
                try {
                    more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The loop ends only when hasNext reports false, unless the flag check below
                // returns earlier.
                if (!more) {
                    break;
                }
                Object[] nextArgs = ReflectionHandles.noArgs();
                Method next = ReflectionHandles.method(145715283708985551L, key);
                Object element;
                try {
                    element = next.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // An element that is not a Runnable throws ClassCastException here, which stops
                // the walk and skips the clear below.
                Runnable runnable = (Runnable) element;
                Object[] runArgs = ReflectionHandles.noArgs();
                Method run = ReflectionHandles.method(212654673336498598L, key);
                try {
                    run.invoke(runnable, runArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // When flag was true on entry, only the first element runs and the method returns
                // without reaching the clear below.
                if (flagBefore) {
                    return;
                }
            }
            // The same field is read again once every element has run, and a no-argument method is
            // invoked on it before returning.
            Object target = ReflectionHandles.field(178601930390444858L, key).get(this);
            Object[] clearArgs = ReflectionHandles.noArgs();
            Method clear = ReflectionHandles.method(219677264922315671L, key);
            try {
                clear.invoke(target, clearArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            long key = 57919059359336L;
            // A String field of this core is wrapped in an Object[] and passed, after the decoded
            // format, to a static method whose result is cast to String.
            Object[] formatArgs = ReflectionHandles.args(toStringFormat, new Object[]{(String) ReflectionHandles.field(8639440884366528487L, key).get(this)});
            Method format = ReflectionHandles.method(8639908569196626131L, key);
            try {
                return (String) format.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each on* method files the handler in handlers under its own Handlers.Type together with the
     * trigger string, then returns this for chaining.
     */
    @Override
    public Core onClick(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.CLICK, trigger, handler);
        return this;
    }

    @Override
    public Core onBeforePreSimulate(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.BEFORE_PRE_SIMULATE, trigger, handler);
        return this;
    }

    @Override
    public Core onAfterPreSimulate(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.AFTER_PRE_SIMULATE, trigger, handler);
        return this;
    }

    @Override
    public Core onBeforePostSimulate(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.BEFORE_POST_SIMULATE, trigger, handler);
        return this;
    }

    @Override
    public Core onAfterPostSimulate(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.AFTER_POST_SIMULATE, trigger, handler);
        return this;
    }

    @Override
    public Core onPreRender(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.PRE_RENDER, trigger, handler);
        return this;
    }

    @Override
    public Core onPreDraw(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.PRE_DRAW, trigger, handler);
        return this;
    }

    @Override
    public Core onPostDraw(String trigger, SourTagConsumer handler) {
        handlers.add(Handlers.Type.POST_DRAW, trigger, handler);
        return this;
    }

    @ZenGetter("elements")
    @ZenMethod
    public IElements getElements() {
        try {
            // A field is read through a handle and cast to IElements; scripts see it as the
            // elements property.
            return (IElements) ReflectionHandles.field(8684266894257714666L, 22392602851757L).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
