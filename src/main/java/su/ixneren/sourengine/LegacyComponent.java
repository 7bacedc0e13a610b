/*
 * Defines a deprecated component that decodes its fixed name once, in a static initializer, and
 * hands it to BaseComponent for every instance. Instances come from two create factories, and the
 * shorter one supplies BaseComponent's empty attributes.
 */
package su.ixneren.sourengine;

import java.util.List;

import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.components.IComponent;

@Deprecated
public class LegacyComponent
extends BaseComponent {
    private static final String componentName;

    static {
        // The component name is stored XOR-encoded with a 7-step key
        char[] chars = "".toCharArray();
        // Each char is XORed with the key picked by its index mod 7, so index 9 uses 9 % 7 = 2 and
        // key 41. Applying XOR with the same key again undoes it.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 102;
                    break;
                case 4:
                    key = 88;
                    break;
                case 5:
                    key = 59;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets every instance share one String for the decoded name.
        componentName = new String(chars).intern();
    }

    protected LegacyComponent(Core core, IAttributes attributes, List<IComponent> children) {
        super(LegacyComponent.componentName, core, attributes, children);
    }

    public static LegacyComponent create(Core core, IAttributes attributes, List<IComponent> children) {
        return new LegacyComponent(core, attributes, children);
    }

    public static LegacyComponent create(Core core, List<IComponent> children) {
        return LegacyComponent.create(core, BaseComponent.emptyAttributes(), children);
    }

    @Override
    public String toString() {
        // The value is padded with one space on each side.
        return " " + this.value + " ";
    }
}
