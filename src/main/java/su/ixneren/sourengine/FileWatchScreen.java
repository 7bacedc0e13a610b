/*
 * Watches a File held in a static field and rebuilds a displayed object whenever a long taken from
 * that file changes, and it draws a small coloured square. The constructor creates an engine,
 * resets instance fields and hands a Runnable to a static method. Each tick passes through a
 * counter gate and then compares a long from the file with a stored long. When they differ, the
 * tick reads a byte array through a value taken from the file, parses it into an instance field,
 * or on failure stores an error object built from the failure's message. Drawing paints the
 * square, then lays out and draws in the same way as ComponentScreen. The static flag and
 * StateFlags.toggled are shared with ComponentScreen and ModProxy.
 */
package su.ixneren.sourengine;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.IHasEngine;

public class FileWatchScreen extends GuiScreenMeta implements IHasEngine {

   /**
    * Public and static, so any code can set the watched file; the tick reads it afresh at each
    * check, and a null value ends the check unless the flag is set.
    */
   public static File file;
   private final IEngine engine;
   private IComponent component;
   private int tickCounter;
   private long lastModified;
   /**
    * Shared with ComponentScreen, whose constructor may flip it. Draw and tick each read it once
    * per call; when it is true, the tick skips the counter gate and the null check, and the draw
    * skips layout.
    */
   public static boolean flag;
   /**
    * Decoded and interned in the static initializer; the tick places it before the failure's
    * message in the error text.
    */
   private static final String textKey;
   /**
    * Computed once as a constant XORed with the static seed; the constructor writes it into a long
    * instance field of each new screen.
    */
   private static final long keySeed;


   static {
      try {
         long seed = 109617108436895L;
         // XOR-decode the stored text
         char[] chars = "".toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int mask;
            // Indexes 0 through 6 use 93, 63, 49, 35, 101, 7 and 9 in turn, and index 10 uses 10 %
            // 7 = 3, mask 35.
            switch (index % 7) {
               case 0:
                  mask = 93;
                  break;
               case 1:
                  mask = 63;
                  break;
               case 2:
                  mask = 49;
                  break;
               case 3:
                  mask = 35;
                  break;
               case 4:
                  mask = 101;
                  break;
               case 5:
                  mask = 7;
                  break;
               default:
                  mask = 9;
            }

            chars[index] = (char) (chars[index] ^ mask);
         }

         textKey = new String(chars).intern();

         // Only the XOR result is kept in the field; the seed local is not stored.
         keySeed = 0xffff9c4dc730b860L ^ seed;
         // This is the last step, run after textKey and keySeed are assigned; a failure here makes
         // class initialization fail.
         ReflectionCache.resolveField(5120955073585566709L, seed).set(null, null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Resets instance state in order: the engine first, then one object field to null, one int
    * field to 0 and one long field to keySeed, and only then passes a Runnable to a static method
    * resolved by key.
    */
   public FileWatchScreen() {
      super();
      long seed = 60116369379657L;

      try {
         Object[] engineArgs = ReflectionCache.noArgs();
         Method engineFactory = ReflectionCache.resolveMethod(-8045676560433872538L, seed);
         IEngine createdEngine;
         try {
            createdEngine = (IEngine) engineFactory.invoke(null, engineArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.engine = createdEngine;
         ReflectionCache.resolveField(-8049825616150082028L, seed).set(this, null);
         ReflectionCache.resolveField(-8068177941186382571L, seed).setInt(this, 0);
         ReflectionCache.resolveField(-8039670800026462247L, seed).setLong(this, keySeed);
         Object[] taskArgs = ReflectionCache.args((Runnable) () -> ((ScheduledTask) null).execute());
         Method scheduler = ReflectionCache.resolveMethod(-8051966299785798613L, seed);
         try {
            scheduler.invoke(null, taskArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      long seed = 84184032705445L;

      try {
         boolean opaque = flag;
         super.func_73863_a(mouseX, mouseY, partialTicks);
         // The static call turns 10.0F into the size used for both width and height of the square.
         Object[] sizeArgs = ReflectionCache.args(10.0F);
         Method sizeMethod = ReflectionCache.resolveMethod(8801663186783400933L, seed);
         float size;
         try {
            size = (Float) sizeMethod.invoke(null, sizeArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Both offsets subtract the same size from int fields of this screen; with values 480 and
         // 270 and a size of 12, the square starts at 468, 258 and spans 12 by 12.
         float left = ReflectionCache.resolveField(8896991761400250422L, seed).getInt(this) - size;
         float top = ReflectionCache.resolveField(8839581527271287445L, seed).getInt(this) - size;
         // A third int field picks the colour: 10 or more selects the first static Color and 9 or
         // less the second.
         Color color = ReflectionCache.resolveField(8855318029869490169L, seed).getInt(this) >= 10
               ? (Color) ReflectionCache.resolveField(8806017431425139801L, seed).get(null)
               : (Color) ReflectionCache.resolveField(8801481706613957901L, seed).get(null);
         // 1.0F is the last argument of the static call, after the bounds and the colour.
         Object[] rectArgs = ReflectionCache.args(left, top, size, size, color, 1.0F);
         Method rectMethod = ReflectionCache.resolveMethod(8889996721243316894L, seed);
         try {
            rectMethod.invoke(null, rectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Same guard as ComponentScreen: with the flag set only the final call runs; otherwise
         // layout, draw and the final call all need the field to be non-null.
         if (opaque || ReflectionCache.resolveField(8837536347259544824L, seed).get(this) != null) {
            if (!opaque) {
               Object drawTarget = ReflectionCache.resolveField(8868155016876228354L, seed).get(this);
               Object layoutOwner = ReflectionCache.resolveField(8868155016876228354L, seed).get(this);
               Object[] idArgs = ReflectionCache.noArgs();
               Method idMethod = ReflectionCache.resolveMethod(8869385577998816396L, seed);
               int id;
               try {
                  id = (Integer) idMethod.invoke(null, idArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] layoutArgs = ReflectionCache.args(id, Float.MAX_VALUE, Float.MAX_VALUE,
                     ReflectionCache.resolveField(8837536347259544824L, seed).get(this));
               Method layoutMethod = ReflectionCache.resolveMethod(8861780913854883564L, seed);
               Object layout;
               try {
                  layout = layoutMethod.invoke(layoutOwner, layoutArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] drawArgs = ReflectionCache.args(0.0F, 0.0F, layout, this);
               Method drawMethod = ReflectionCache.resolveMethod(8922134662239110936L, seed);
               try {
                  drawMethod.invoke(drawTarget, drawArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            Object finishTarget = ReflectionCache.resolveField(8868155016876228354L, seed).get(this);
            Object[] finishArgs = ReflectionCache.args(this);
            Method finishMethod = ReflectionCache.resolveMethod(8923949661733908387L, seed);
            try {
               finishMethod.invoke(finishTarget, finishArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         // StateFlags.toggled flips once per frame while the flag read at the start was true, so
         // two such frames restore it.
         if (opaque) {
            StateFlags.toggled = !StateFlags.toggled;
         }

      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void func_73876_c() {
      long seed = 49974859276978L;

      try {
         boolean opaque = flag;
         super.func_73876_c();
         if (!opaque) {
            // A value that is not a multiple of 20 is incremented and the tick ends: 7 gives 7 %
            // 20 = 7, becomes 8, and nothing else runs. A multiple, including 0, falls through.
            if (ReflectionCache.resolveField(2590424345005967086L, seed).getInt(this) % 20 != 0) {
               int nextTick = ReflectionCache.resolveField(2590424345005967086L, seed).getInt(this) + 1;
               ReflectionCache.resolveField(2590424345005967086L, seed).setInt(this, nextTick);
               return;
            }
         }

         // The counter is set back to 0 before each comparison.
         ReflectionCache.resolveField(2590424345005967086L, seed).setInt(this, 0);
         // The null check below guards this value, and it runs only when the flag is clear.
         File watched = (File) ReflectionCache.resolveField(2466854669276559064L, seed).get(null);
         if (!opaque) {
            if (watched == null) {
               return;
            }

            watched = (File) ReflectionCache.resolveField(2466854669276559064L, seed).get(null);
         }

         // reload the component when the watched file has changed
         Object[] stampArgs = ReflectionCache.noArgs();
         Method stampMethod = ReflectionCache.resolveMethod(2587238246891450079L, seed);
         long stamp;
         try {
            // The long returned by this no-arg call on the file is compared with a long instance
            // field; equal values mean no reload, and the tick ends.
            stamp = (Long) stampMethod.invoke(watched, stampArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (stamp != ReflectionCache.resolveField(2564309466522330146L, seed).getLong(this)) {
            // The static field is read again and the long is taken anew, so the stored value comes
            // from this second call and not from stamp.
            Object current = ReflectionCache.resolveField(2466854669276559064L, seed).get(null);
            Object[] newStampArgs = ReflectionCache.noArgs();
            Method newStampMethod = ReflectionCache.resolveMethod(2587238246891450079L, seed);
            long newStamp;
            try {
               newStamp = (Long) newStampMethod.invoke(current, newStampArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // Stored before the read is tried, so a failed read or parse is not retried until the
            // value changes again.
            ReflectionCache.resolveField(2564309466522330146L, seed).setLong(this, newStamp);

            // Any Throwable from reading or parsing is caught here instead of escaping the tick,
            // so a bad file leaves an error object in the field.
            try {
               Object source = ReflectionCache.resolveField(2466854669276559064L, seed).get(null);
               Object[] pathArgs = ReflectionCache.noArgs();
               Method pathMethod = ReflectionCache.resolveMethod(2573304600428982532L, seed);
               Object path;
               try {
                  path = pathMethod.invoke(source, pathArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] readArgs = ReflectionCache.args(path);
               Method readMethod = ReflectionCache.resolveMethod(2471458067650583335L, seed);
               byte[] bytes;
               try {
                  bytes = (byte[]) readMethod.invoke(null, readArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] parseArgs = ReflectionCache.args(bytes);
               Method parseMethod = ReflectionCache.resolveMethod(2507704612901188157L, seed);
               Object parsed;
               try {
                  parsed = parseMethod.invoke(null, parseArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // The previous value is replaced only after both the read and the parse have
               // succeeded.
               ReflectionCache.resolveField(2572221275718254063L, seed).set(this, parsed);
            } catch (Throwable failure) {
               // The error text joins textKey with the result of a no-arg call on the failure, and
               // a further no-arg call converts it.
               StringBuilder builder = new StringBuilder();
               Object[] prefixArgs = ReflectionCache.args(textKey);
               Method appendPrefix = ReflectionCache.resolveMethod(2536672546865312589L, seed);
               Object withPrefix;
               try {
                  withPrefix = appendPrefix.invoke(builder, prefixArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] messageArgs = ReflectionCache.noArgs();
               Method messageMethod = ReflectionCache.resolveMethod(2559257503857572346L, seed);
               Object message;
               try {
                  message = messageMethod.invoke(failure, messageArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] appendMessageArgs = ReflectionCache.args(message);
               Method appendMessage = ReflectionCache.resolveMethod(2536672546865312589L, seed);
               Object withMessage;
               try {
                  withMessage = appendMessage.invoke(withPrefix, appendMessageArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] textArgs = ReflectionCache.noArgs();
               Method textMethod = ReflectionCache.resolveMethod(2572607763055759100L, seed);
               Object text;
               try {
                  text = textMethod.invoke(withMessage, textArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] errorArgs = ReflectionCache.args(text);
               Method errorMethod = ReflectionCache.resolveMethod(2462347218390275600L, seed);
               Object errorComponent;
               try {
                  // A static call turns that text into an object, which goes into the same field
                  // the parsed result uses.
                  errorComponent = errorMethod.invoke(null, errorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               ReflectionCache.resolveField(2572221275718254063L, seed).set(this, errorComponent);
               Object[] traceArgs = ReflectionCache.noArgs();
               Method traceMethod = ReflectionCache.resolveMethod(2482895766376183279L, seed);
               try {
                  // This last no-arg call on the failure runs after the field is updated; if it
                  // throws, the outer catch rethrows that exception.
                  traceMethod.invoke(failure, traceArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         }

      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public IEngine getEngine() {
      try {
         return (IEngine) ReflectionCache.resolveField(-7567344884148170005L, 47810940933708L).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchanged, without wrapping; the return type only lets callers write
    * throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
