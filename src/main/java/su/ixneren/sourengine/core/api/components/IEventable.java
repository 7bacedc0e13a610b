/*
 * Provides default methods that attach event consumers to a component. Each method gets a handler
 * collection from this through a call resolved by key via IxneRenInvoker. It builds a wrapper of
 * type SourAnyEventConsumer<IxneRenEvent> and invokes a second resolved method on that collection,
 * passing an event class and the wrapper. The class is either fixed per method or, in on(), looked
 * up from a string id. When an event reaches a wrapper, the wrapper converts it through a static
 * resolved method and passes the result to the caller's consumer. Every method returns this, so
 * registrations can be chained.
 */
package su.ixneren.sourengine.core.api.components;

import com.google.common.collect.Multimap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.sourengine.IxneRenEvent;
import su.ixneren.sourengine.IxneRenClickEvent;
import su.ixneren.sourengine.IxneRenDrawEvent;
import su.ixneren.sourengine.IxneRenHoverEvent;
import su.ixneren.sourengine.IxneRenMouseDownEvent;
import su.ixneren.sourengine.IxneRenMouseEnterEvent;
import su.ixneren.sourengine.IxneRenMouseLeaveEvent;
import su.ixneren.sourengine.IxneRenMouseUpEvent;
import su.ixneren.sourengine.IxneRenPreRenderEvent;
import su.ixneren.sourengine.IxneRenSimulateEvent;
import su.ixneren.sourengine.IxneRenInvoker;
import su.ixneren.sourengine.core.api.events.IClickEvent;
import su.ixneren.sourengine.core.api.events.IDrawEvent;
import su.ixneren.sourengine.core.api.events.IHoverEvent;
import su.ixneren.sourengine.core.api.events.IMouseDownEvent;
import su.ixneren.sourengine.core.api.events.IMouseEnterEvent;
import su.ixneren.sourengine.core.api.events.IMouseLeaveEvent;
import su.ixneren.sourengine.core.api.events.IMouseUpEvent;
import su.ixneren.sourengine.core.api.events.IPreRenderEvent;
import su.ixneren.sourengine.core.api.events.ISimulateEvent;
import su.ixneren.sourengine.core.api.functions.SourAnyEventConsumer;
import su.ixneren.sourengine.core.api.functions.SourEventConsumer;

// Calls below are resolved at run time by key through IxneRenInvoker.
public interface IEventable {

    /**
     * Implementers supply the map of event class to consumers; a Guava Multimap holds several
     * values per key, so repeated registrations for one class accumulate instead of replacing each
     * other.
     */
    Multimap<Class<? extends IxneRenEvent>, SourAnyEventConsumer<IxneRenEvent>> getHandlers();

    /**
     * Resolves the id to an event class at call time; when the lookup yields null, nothing is
     * stored and this is still returned, so an unmatched id fails silently.
     */
    @ZenMethod
    default IEventable on(String id, SourEventConsumer consumer) {
        try {
            // Every key resolved in the outer body of this method is passed with this seed; the
            // wrapper resolves its own keys with eventSeed instead.
            long seed = 3408193723288L;
            // Field.get(null) reads a static field, so the resolved field must be static or the
            // read throws NullPointerException.
            Object eventLookup = IxneRenInvoker.field(1958474785960935712L, seed).get(null);
            Object[] lookupArgs = IxneRenInvoker.pack(id);
            Method lookupMethod = IxneRenInvoker.method(1981541278533461729L, seed);
            Object lookupResult;
            try {
                // The id is the only argument; the lookup runs on the object read from the static
                // field.
                lookupResult = lookupMethod.invoke(eventLookup, lookupArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the caller see the exception the target actually threw rather
                // than the reflection wrapper around it.
                throw e.getTargetException();
            }
            // A raw cast: a non-null result that is not a Class throws ClassCastException here,
            // before anything is registered.
            Class eventClass = (Class) lookupResult;
            try {
                // Only a found class leads to registration; the handler collection is not even
                // fetched otherwise.
                if (eventClass != null) {
                    Object[] handlersArgs = IxneRenInvoker.empty();
                    Method handlersGetter = IxneRenInvoker.method(1969420075096376526L, seed);
                    Object handlers;
                    try {
                        // Invoked on this with no arguments; the returned object receives the put
                        // call below.
                        handlers = handlersGetter.invoke(this, handlersArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A new lambda is created on each call and captures consumer, so registering
                    // the same consumer twice yields two distinct wrappers and two deliveries per
                    // event.
                    Object[] putArgs = IxneRenInvoker.pack(eventClass, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                        try {
                            long eventSeed = 56073146649108L;
                            Object[] convertArgs = IxneRenInvoker.pack(event);
                            Method convertMethod = IxneRenInvoker.method(-3786385108411419228L, eventSeed);
                            Object converted;
                            try {
                                // The null receiver means the resolved conversion method must be
                                // static, or invoke throws NullPointerException at dispatch time.
                                converted = convertMethod.invoke(null, convertArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The converted event must be a IxneRenEvent, or this cast throws
                            // during dispatch rather than at registration.
                            Object[] acceptArgs = IxneRenInvoker.pack((IxneRenEvent) converted);
                            Method acceptMethod = IxneRenInvoker.method(-3807581982011643809L, eventSeed);
                            try {
                                // The consumer is called reflectively, so anything it throws
                                // arrives wrapped in InvocationTargetException and is unwrapped
                                // below.
                                acceptMethod.invoke(consumer, acceptArgs);
                                return;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            // rethrow lets checked exceptions from the conversion or the consumer
                            // leave the lambda unchanged, neither declared nor wrapped.
                            throw rethrow(thrown);
                        }
                    });
                    // The wrapper exists before this call; if the put call throws, the consumer
                    // stays unregistered and the exception reaches the caller.
                    Method putMethod = IxneRenInvoker.method(1917933342317006681L, seed);
                    try {
                        putMethod.invoke(handlers, putArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Reached both after a successful put and when the lookup found no class.
                return this;
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked throwables from any reflective step, including the unwrapped target
            // exceptions, leave here undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenClickEvent, and the consumer receives the event converted to
     * IClickEvent. Each call adds a new wrapper, so calling twice gives two handlers.
     */
    @ZenMethod
    default IEventable onClick(IClickEvent.Consumer consumer) {
        try {
            // Only the registration steps use this seed; the wrapper's conversion and accept keys
            // are paired with eventSeed on each dispatch.
            long seed = 102205770630466L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(400423385679436308L, seed);
            Object handlers;
            try {
                // If fetching the collection throws, no wrapper is built and the exception
                // propagates unchanged.
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Unlike on(), the key class is fixed here, so no lookup can fail or come back null.
            Object[] putArgs = IxneRenInvoker.pack(IxneRenClickEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 129187889247965L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    // The conversion and accept methods are requested from IxneRenInvoker on every
                    // dispatch, not once at registration.
                    Method convertMethod = IxneRenInvoker.method(8628133066835839341L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A conversion result that is not an IClickEvent throws ClassCastException
                    // here, during dispatch; null passes the cast.
                    Object[] acceptArgs = IxneRenInvoker.pack((IClickEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(8527065535978881951L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(308357880202187139L, seed);
            try {
                putMethod.invoke(handlers, putArgs);
                // this is returned only after the put call succeeds; any failure throws instead.
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenDrawEvent, and the consumer receives an IDrawEvent. Each call adds
     * another handler.
     */
    @ZenMethod
    default IEventable onDraw(IDrawEvent.Consumer consumer) {
        try {
            // Same steps as onClick, with this method's own seed and keys.
            long seed = 109066892973038L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(-7844521559571034952L, seed);
            Object handlers;
            try {
                // The collection is fetched on each registration, so the wrapper goes into
                // whatever this returns at that moment.
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenDrawEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 121782084477584L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(-6633711047413818080L, eventSeed);
                    Object converted;
                    try {
                        // An exception thrown by the conversion is unwrapped and surfaces to
                        // whatever dispatched the event, and the consumer is not called.
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A result that is not an IDrawEvent fails here with ClassCastException, after
                    // the conversion has already run.
                    Object[] acceptArgs = IxneRenInvoker.pack((IDrawEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-6656616833758677141L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(-7859979692765722833L, seed);
            try {
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenHoverEvent, and the consumer receives an IHoverEvent. Each call adds
     * another handler.
     */
    @ZenMethod
    default IEventable onHover(IHoverEvent.Consumer consumer) {
        try {
            // Keys and seed differ from the other registration methods, but the sequence of fetch,
            // build and put is the same.
            long seed = 78564936387430L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(840639803080414256L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The wrapper is typed for IxneRenEvent, and the conversion narrows each delivered
            // event to IHoverEvent before the consumer sees it.
            Object[] putArgs = IxneRenInvoker.pack(IxneRenHoverEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 25714028875015L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(-8329641351956352329L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] acceptArgs = IxneRenInvoker.pack((IHoverEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-8256580441228772425L, eventSeed);
                    try {
                        // The return after accept ends the wrapper; the catch blocks only run on
                        // failure.
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(748611679925034919L, seed);
            try {
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenMouseDownEvent, and the consumer receives an IMouseDownEvent. Each
     * call adds another handler.
     */
    @ZenMethod
    default IEventable onMouseDown(IMouseDownEvent.Consumer consumer) {
        try {
            // Fetch, wrap and put run in that order; a failure at any step stops the later ones.
            long seed = 103184133251422L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(-2192523087494087160L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Registered under IxneRenMouseDownEvent only, with no link to onMouseUp, so a down
            // handler gets no matching up event unless one is registered there too.
            Object[] putArgs = IxneRenInvoker.pack(IxneRenMouseDownEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 46142688975031L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(-2749705103259212025L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A conversion result of the wrong type fails here during dispatch, not when
                    // the handler is registered.
                    Object[] acceptArgs = IxneRenInvoker.pack((IMouseDownEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-2824176891584798669L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(-2280086986006448737L, seed);
            try {
                // Each registration adds an entry beside any earlier handlers for the same class.
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenMouseEnterEvent, and the consumer receives an IMouseEnterEvent. Each
     * call adds another handler.
     */
    @ZenMethod
    default IEventable onMouseEnter(IMouseEnterEvent.Consumer consumer) {
        try {
            // Enter handlers are kept under their own class, apart from leave and hover handlers.
            long seed = 54858539447100L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(-5480603796242944918L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenMouseEnterEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 18180583999004L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(5151041248545634732L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A result that is not an IMouseEnterEvent throws ClassCastException here.
                    Object[] acceptArgs = IxneRenInvoker.pack((IMouseEnterEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(5111304164514769650L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(-5604187901907539971L, seed);
            try {
                // A failing put leaves nothing registered, because the wrapper is only referenced
                // by putArgs.
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenMouseLeaveEvent, and the consumer receives an IMouseLeaveEvent. Each
     * call adds another handler.
     */
    @ZenMethod
    default IEventable onMouseLeave(IMouseLeaveEvent.Consumer consumer) {
        try {
            // Same sequence as onMouseEnter, keyed on IxneRenMouseLeaveEvent with its own seed and
            // keys.
            long seed = 129877901986899L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(5521338486755414789L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenMouseLeaveEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 25531634658569L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(-6023235708679777607L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The cast to IMouseLeaveEvent is checked on each dispatch, after the
                    // conversion returns.
                    Object[] acceptArgs = IxneRenInvoker.pack((IMouseLeaveEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-5940708100204703047L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(5572829814076053650L, seed);
            try {
                // The same consumer passed twice is stored twice, under two separate wrappers.
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenMouseUpEvent, and the consumer receives an IMouseUpEvent. Each call
     * adds another handler.
     */
    @ZenMethod
    default IEventable onMouseUp(IMouseUpEvent.Consumer consumer) {
        try {
            // Keys resolved here use this seed; the wrapper's keys use eventSeed.
            long seed = 48057024437280L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(-2527397131537923210L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenMouseUpEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 129783349857990L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(5739356379907715446L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A wrong result type fails here, so the problem only shows up when an up
                    // event is delivered.
                    Object[] acceptArgs = IxneRenInvoker.pack((IMouseUpEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(5710898769655719426L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            // The put is the last step, so if it fails the consumer is never registered.
            Method putMethod = IxneRenInvoker.method(-2511330074857502495L, seed);
            try {
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenPreRenderEvent, and the consumer receives an IPreRenderEvent. Each
     * call adds another handler.
     */
    @ZenMethod
    default IEventable onPreRender(IPreRenderEvent.Consumer consumer) {
        try {
            // Same steps as the other fixed-class methods, keyed on IxneRenPreRenderEvent.
            long seed = 36655510763937L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(-5085149672260294921L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenPreRenderEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 79246238717233L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    Method convertMethod = IxneRenInvoker.method(-7759292987458540927L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A result that is not an IPreRenderEvent fails here with ClassCastException;
                    // null passes the cast.
                    Object[] acceptArgs = IxneRenInvoker.pack((IPreRenderEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-7761201868571262353L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(-5141707275291759264L, seed);
            try {
                // Adds another handler without removing any earlier one for the class.
                putMethod.invoke(handlers, putArgs);
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under IxneRenSimulateEvent, and the consumer receives an ISimulateEvent. Each
     * call adds another handler.
     */
    @ZenMethod
    default IEventable onSimulate(ISimulateEvent.Consumer consumer) {
        try {
            // Last of the fixed-class registration methods; it follows the same steps with its own
            // seed and keys.
            long seed = 138261688706753L;
            Object[] handlersArgs = IxneRenInvoker.empty();
            Method handlersGetter = IxneRenInvoker.method(7353735774772066711L, seed);
            Object handlers;
            try {
                handlers = handlersGetter.invoke(this, handlersArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = IxneRenInvoker.pack(IxneRenSimulateEvent.class, (SourAnyEventConsumer<IxneRenEvent>) event -> {
                try {
                    long eventSeed = 55376443471573L;
                    Object[] convertArgs = IxneRenInvoker.pack(event);
                    // Looked up again on every simulate event delivered to this wrapper.
                    Method convertMethod = IxneRenInvoker.method(-597555515172599451L, eventSeed);
                    Object converted;
                    try {
                        converted = convertMethod.invoke(null, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The cast to ISimulateEvent is checked at dispatch, after the conversion
                    // returns.
                    Object[] acceptArgs = IxneRenInvoker.pack((ISimulateEvent) converted);
                    Method acceptMethod = IxneRenInvoker.method(-691380935194811608L, eventSeed);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method putMethod = IxneRenInvoker.method(7477277824182956544L, seed);
            try {
                putMethod.invoke(handlers, putArgs);
                // this is returned for chaining only after the put call succeeds.
                return this;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable, checked or not, is thrown
        // as it is; the method never returns normally, and its return type only lets callers write
        // throw rethrow(x).
        throw (T) thrown;
    }
}
