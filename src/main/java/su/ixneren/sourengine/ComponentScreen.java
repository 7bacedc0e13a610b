/*
 * Builds a screen around one component loaded by name, then draws it each frame. The constructor
 * gets an engine from a static factory call and assembles a text from the decoded label and the
 * name. It passes that text to a method on a static field's value, loads an IComponent with the
 * name, and reports an instance field through the same static value. Drawing runs the base-class
 * drawing, lays out and draws an instance field's value unless FileWatchScreen.flag was set, and
 * then makes a final call. Every member is resolved through ReflectionCache from a key and a
 * per-method seed, and target exceptions are rethrown unchanged.
 */
package su.ixneren.sourengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.IHasEngine;

public class ComponentScreen extends GuiScreenMeta implements IHasEngine {

   /**
    * Assigned once in the constructor from the value returned by the static factory call.
    */
   private final IEngine engine;
   /**
    * Assigned once in the constructor from the value returned by the load call that receives the
    * screen name, cast to IComponent.
    */
   private final IComponent component;
   /**
    * Decoded once in the static initializer and interned; the constructor uses it as the first
    * piece of the text it assembles.
    */
   private static final String label;


   static {
      // XOR-decode the stored text
      char[] chars = "".toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         // The mask cycles through seven values by index modulo 7, so index 8 uses 8 % 7 = 1, mask
         // 73, and index 14 starts the cycle again with mask 120; XOR with the same mask undoes
         // itself.
         switch (index % 7) {
            case 0:
               mask = 120;
               break;
            case 1:
               mask = 73;
               break;
            case 2:
               mask = 106;
               break;
            case 3:
               mask = 87;
               break;
            case 4:
               mask = 53;
               break;
            case 5:
               mask = 89;
               break;
            default:
               mask = 50;
         }

         chars[index] = (char) (chars[index] ^ mask);
      }

      // Interning makes equal strings share one instance across the JVM.
      label = new String(chars).intern();
   }

   /**
    * The steps run in a fixed order: engine, then the text output, then the component load and
    * report. Any exception from a reflective target escapes the constructor unchanged, and no
    * screen is created.
    */
   public ComponentScreen(String name) {
      super();
      // The same seed goes with every key in this constructor, and ReflectionCache uses the pair
      // to resolve each member.
      long seed = 71489626281624L;

      try {
         Object[] engineArgs = ReflectionCache.noArgs();
         Method engineFactory = ReflectionCache.resolveMethod(-7527357329953061193L, seed);
         IEngine createdEngine;
         try {
            // A null receiver means the resolved method is called as a static method.
            // InvocationTargetException is unwrapped, so callers see the target's own exception
            // and not the reflection wrapper.
            createdEngine = (IEngine) engineFactory.invoke(null, engineArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.engine = createdEngine;
         Object output = ReflectionCache.resolveField(-7618127056025104274L, seed).get(null);
         StringBuilder builder = new StringBuilder();
         // The first resolved method is invoked on the new StringBuilder with the label. The same
         // key is then invoked on its result with the name, so the two pieces are joined in that
         // order.
         Object[] labelArgs = ReflectionCache.args(label);
         Method appendLabel = ReflectionCache.resolveMethod(-7557464266121427097L, seed);
         Object withLabel;
         try {
            withLabel = appendLabel.invoke(builder, labelArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] nameArgs = ReflectionCache.args(name);
         Method appendName = ReflectionCache.resolveMethod(-7557464266121427097L, seed);
         Object withName;
         try {
            withName = appendName.invoke(withLabel, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] textArgs = ReflectionCache.noArgs();
         Method textMethod = ReflectionCache.resolveMethod(-7522751535195718954L, seed);
         Object text;
         try {
            text = textMethod.invoke(withName, textArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] printArgs = ReflectionCache.args(text);
         Method printMethod = ReflectionCache.resolveMethod(-7494411541664454853L, seed);
         try {
            printMethod.invoke(output, printArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Captured before the load, so the later write sets FileWatchScreen.flag to the negation
         // of this earlier value, even if the load changed the flag in between.
         boolean opaque = FileWatchScreen.flag;
         Object[] loadArgs = ReflectionCache.args(name);
         Method loadMethod = ReflectionCache.resolveMethod(-7499045162809506775L, seed);
         IComponent loaded;
         try {
            loaded = (IComponent) loadMethod.invoke(null, loadArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.component = loaded;
         Object reportTarget = ReflectionCache.resolveField(-7618127056025104274L, seed).get(null);
         Object[] reportArgs = ReflectionCache.args(ReflectionCache.resolveField(-7619244677350038557L, seed).get(this));
         Method reportMethod = ReflectionCache.resolveMethod(-7502753710123713114L, seed);
         try {
            reportMethod.invoke(reportTarget, reportArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The flag is flipped only when StateFlags.toggled is true; otherwise the constructor
         // ends here with both final fields already assigned.
         if (!StateFlags.toggled) {
            return;
         }

         FileWatchScreen.flag = !opaque;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      long seed = 109355790554813L;

      try {
         boolean opaque = FileWatchScreen.flag;
         super.func_73863_a(mouseX, mouseY, partialTicks);
         // With the flag set, layout and draw are skipped but the final call still runs; with it
         // clear, all of the steps below need this instance field to be non-null.
         if (opaque || ReflectionCache.resolveField(-2997669864358239290L, seed).get(this) != null) {
            if (!opaque) {
               // Both locals read the same field, so layout and draw act on one object.
               Object drawTarget = ReflectionCache.resolveField(-2905184878476645534L, seed).get(this);
               Object layoutOwner = ReflectionCache.resolveField(-2905184878476645534L, seed).get(this);
               Object[] idArgs = ReflectionCache.noArgs();
               Method idMethod = ReflectionCache.resolveMethod(-3022393821959407212L, seed);
               int id;
               try {
                  id = (Integer) idMethod.invoke(null, idArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // The layout call gets the int from the static call, Float.MAX_VALUE for both float
               // arguments, and the field tested above.
               Object[] layoutArgs = ReflectionCache.args(id, Float.MAX_VALUE, Float.MAX_VALUE,
                     ReflectionCache.resolveField(-2997669864358239290L, seed).get(this));
               Method layoutMethod = ReflectionCache.resolveMethod(-2890342085238879244L, seed);
               Object layout;
               try {
                  layout = layoutMethod.invoke(layoutOwner, layoutArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // Draws at 0, 0 and passes this screen as the last argument.
               Object[] drawArgs = ReflectionCache.args(0.0F, 0.0F, layout, this);
               Method drawMethod = ReflectionCache.resolveMethod(-2969589789928986112L, seed);
               try {
                  drawMethod.invoke(drawTarget, drawArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            // Runs after either branch, so the call that receives this screen is made whenever the
            // outer test passes.
            Object finishTarget = ReflectionCache.resolveField(-2905184878476645534L, seed).get(this);
            Object[] finishArgs = ReflectionCache.args(this);
            Method finishMethod = ReflectionCache.resolveMethod(-2972354818996419909L, seed);
            try {
               finishMethod.invoke(finishTarget, finishArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public IEngine getEngine() {
      try {
         return (IEngine) ReflectionCache.resolveField(-7539028316880475245L, 47810940933708L).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T is erased, so the original Throwable, checked or not, is thrown
    * without wrapping or a throws clause. The method never returns; its return type only lets
    * callers write throw so the compiler treats the path as ended.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
