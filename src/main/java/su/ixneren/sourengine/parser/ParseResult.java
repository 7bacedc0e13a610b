/*
 * An immutable pair of a parsed component and a script core, which other classes can build only
 * through the static factory.
 */
package su.ixneren.sourengine.parser;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;

public class ParseResult {

    public final IComponent component;
    public final Core scriptCore;

    private ParseResult(IComponent component, Core scriptCore) {
        this.component = component;
        this.scriptCore = scriptCore;
    }

    public static ParseResult of(IComponent component, Core scriptCore) {
        return new ParseResult(component, scriptCore);
    }
}
