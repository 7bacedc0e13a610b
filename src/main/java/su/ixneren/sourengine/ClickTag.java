/*
 * Defines a tag that runs an action when clicked. The constructor builds the action from the tag's
 * attributes, then reads a string attribute under the action's key. It registers a click listener
 * that passes that string's current value to the action. The static create method is the public
 * way to build one.
 */
package su.ixneren.sourengine;

import java.util.List;

import lombok.Getter;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeString;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagClick;

public class ClickTag extends BaseTag implements ITagClick {

    public static boolean enabled;

    @Getter
    public final ClickAction action;
    @Getter
    protected final IAttributeString text;
    /**
     * Computed once when the class loads, then passed to the superclass constructor of every
     * instance.
     */
    private final static String tagName = decode("");

    protected ClickTag(Core core, IAttributes attributes,
                       List<IComponent> components) {
        super(tagName, core, attributes, components);
        this.action = ClickAction.create(attributes.getOrException());
        this.text = attributes.getString(this.action.key, "");
        // A click on this tag hands the text attribute's value to the action
        this.addOnClickEvent(event -> {
            // The listener may see events for other tags, so it acts only when the event's tag is
            // this very object.
            if (event.getTag() != this) return;
            // The value is read on each click, so later changes to the attribute are picked up.
            this.action.onClick(this.text.getValue());
        });
    }

    public static ITagClick create(Core core, TagAttributes attributes,
                                   List<IComponent> components) {
        return new ClickTag(core, attributes, components);
    }

    // XOR-decodes a string literal with a repeating 7-step key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles with period seven, so index 8 uses the same key as index 1.
            switch (i % 7) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 55;
                    break;
                case 4:
                    key = 54;
                    break;
                case 5:
                    key = 126;
                    break;
                default:
                    key = 4;
                    break;
            }
            // XOR undoes itself, so running decode twice gives back the input.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
