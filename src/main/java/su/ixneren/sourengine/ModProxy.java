/*
 * Forwards three loader lifecycle events to calls resolved through ReflectionCache. preInit makes
 * one static call, and init registers a new GameEventHandler with an object held in a static
 * field. postInit passes a new PostInitHandler to a static call and makes a further call when a
 * static boolean is true. init and postInit also update StateCounter.count and StateFlags.toggled,
 * which the two screens read.
 */
package su.ixneren.sourengine;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ModProxy {

   public void preInit(FMLPreInitializationEvent event) {
      try {
         long seed = 32999589338235L;
         Object[] callArgs = ReflectionCache.noArgs();
         Method method = ReflectionCache.resolveMethod(-2451061569323298896L, seed);
         try {
            method.invoke(null, callArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void init(FMLInitializationEvent event) {
      long seed = 62551420609324L;

      try {
         // Read before registration, then written back one higher only when StateFlags.toggled is
         // true; for example, 3 becomes 4.
         int counter = StateCounter.count;
         Object registry = ReflectionCache.resolveField(-6765253682744541444L, seed).get(null);
         Object[] registerArgs = ReflectionCache.args(new GameEventHandler());
         Method registerMethod = ReflectionCache.resolveMethod(-6632833469072094055L, seed);
         try {
            registerMethod.invoke(registry, registerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (StateFlags.toggled) {
            counter++;
            StateCounter.count = counter;
         }

      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void postInit(FMLPostInitializationEvent event) {
      long seed = 139686085242907L;

      try {
         // Read before the handler call, so a change made to StateCounter.count during that call
         // is not seen by the test below.
         int counter = StateCounter.count;
         Object[] handlerArgs = ReflectionCache.args(new PostInitHandler());
         Method handlerMethod = ReflectionCache.resolveMethod(-5659310064742634747L, seed);
         try {
            handlerMethod.invoke(null, handlerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The extra static call runs only when this static boolean field reads true.
         if (ReflectionCache.resolveField(-5653701821440084840L, seed).getBoolean(null)) {
            Object[] setupArgs = ReflectionCache.noArgs();
            Method setupMethod = ReflectionCache.resolveMethod(-5723181701561747269L, seed);
            try {
               setupMethod.invoke(null, setupArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         // Any non-zero count, such as one left by init, flips StateFlags.toggled once; zero
         // leaves it unchanged.
         if (counter != 0) {
            StateFlags.toggled = !StateFlags.toggled;
         }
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
