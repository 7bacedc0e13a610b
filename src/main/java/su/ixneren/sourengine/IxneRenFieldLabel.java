/*
 * Source-retained field annotation that carries one string label; the compiler discards it, so no
 * code can read it at runtime.
 */
package su.ixneren.sourengine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.SOURCE)
public @interface IxneRenFieldLabel {
	public String value();
}
