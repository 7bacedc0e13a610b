/*
 * Field annotation that names the DOM attribute a field maps to; it is kept in source only and is
 * gone at run time.
 */
package su.ixneren.sourengine.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface Attribute {

    /**
     * Dom Attribute Name
     */
    String domName();

}
