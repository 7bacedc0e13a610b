/*
 * A string-typed object attribute that adds nothing beyond the generic object contract.
 */
package su.ixneren.sourengine.core.api.attributes.type;

public interface IAttributeString extends IAttributeObject<String> {



}
