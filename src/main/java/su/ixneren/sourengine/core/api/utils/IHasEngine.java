/*
 * An IMouse that also supplies an IEngine; ICacheParser.of takes one as a parser's parent.
 */
package su.ixneren.sourengine.core.api.utils;

import su.ixneren.sourengine.render.IMouse;

public interface IHasEngine extends IMouse {

    IEngine getEngine();

}
