/*
 * Element that performs an action when clicked. The constructor picks the action kind from
 * whichever known key appears among its attributes and reads that attribute as the action's value;
 * onClick hands the value to that kind. The nested Type maps DOM names and ClickEvent actions to
 * kinds. URL opens the value with Sys.openURL, cmd and sug-cmd pass a slash-prefixed value to the
 * game client (sug-cmd through a new GuiChat), and file and unknown do nothing.
 */
package su.ixneren.sourengine.tags;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.event.ClickEvent;

import org.lwjgl.Sys;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeString;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagClick;

public class TagClick extends Tag implements ITagClick {
    public final Type type;
    protected final AttributeString value;

    protected TagClick(Attributes attributes, List<IComponent> content) {
        super("click", attributes, content);
        // Keys are checked in Type declaration order, so attributes holding both url and cmd give
        // URL; if none of the keys is present, the type is UNKNOWN.
        this.type = Type.findType(attributes.keys());
        // An absent key yields "", and onClick then returns at once.
        this.value = attributes.getString(type.domName, "");
    }

    public static ITagClick of(Attributes attributes, List<IComponent> content) {
        return new TagClick(attributes, content);
    }

    @Override
    public void onClick() {
        type.onClick(value.getValue());
    }

    public Type getType() {
        return type;
    }

    public AttributeString getValue() {
        return value;
    }

    public enum Type {
        URL("url"),
        FILE("file"),
        RUN_COMMAND("cmd"),
        SUGGEST_COMMAND("sug-cmd"),
        UNKNOWN("unknown");

        public static final Type[] VALUES = values();
        public final String domName;

        Type(String domName) {
            this.domName = domName;
        }

        public void onClick(String value) {
            // Null or empty values do nothing, which also keeps charAt(0) below from failing.
            if (value == null || value.isEmpty()) return;
            switch (this) {
                case URL: {
                    Sys.openURL(value);
                    break;
                }
                case RUN_COMMAND: {
                    // A missing leading slash is added, e.g. "spawn" becomes "/spawn".
                    if (value.charAt(0) != '/')
                        value = "/" + value;
                    Minecraft.func_71410_x().field_71439_g.func_71165_d(value);
                    break;
                }
                case SUGGEST_COMMAND: {
                    if (value.charAt(0) != '/')
                        value = "/" + value;
                    Minecraft.func_71410_x().func_147108_a(new GuiChat(value));
                    break;
                }
            }
        }

        /**
         * Any action other than the four listed maps to UNKNOWN.
         */
        public static Type of(ClickEvent.Action action) {
            switch (action) {
                case OPEN_FILE: return FILE;
                case RUN_COMMAND: return RUN_COMMAND;
                case OPEN_URL: return URL;
                case SUGGEST_COMMAND: return SUGGEST_COMMAND;
                default: return UNKNOWN;
            }
        }

        public static Type findType(Set<String> attrsKeys) {
            for (Type value : Type.VALUES)
                if (attrsKeys.contains(value.domName))
                    return value;
            return UNKNOWN;
        }

        /**
         * Exact, case-sensitive match; domName must not be null, because equals is called on it.
         */
        public static Type findType(String domName) {
            for (Type value : Type.VALUES)
                if (domName.equals(value.domName))
                    return value;
            return UNKNOWN;
        }
    }
}
