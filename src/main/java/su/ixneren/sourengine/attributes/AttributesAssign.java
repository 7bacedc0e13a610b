/*
 * Maps class names to template attribute sets and fills an element's missing attributes from the
 * templates its "class" value lists. An element carrying "name" is stored as a template under that
 * name, then has its own classes applied.
 */
package su.ixneren.sourengine.attributes;

import java.util.HashMap;
import java.util.Map;

import su.ixneren.sourengine.attributes.type.AttributeString;

public class AttributesAssign extends HashMap<String, Attributes> {

    public Attributes processAttributes(Attributes attributes) {
        if (attributes.has("class")) {
            // Splits on each single whitespace character; templates listed first take precedence,
            // because push fills only keys still absent, so class="a b" with both defining color
            // keeps a's.
            final String[] classes = attributes.getString("class", "").get().split("\\s");

            for (String clazz : classes) {
                if (containsKey(clazz)) {
                    push(this.get(clazz), attributes);
                }
            }
        }

        return attributes;
    }

    public void addAttributeElement(Attributes attributes) {
        AttributeString name = attributes.getString("name");
        if (!name.isNull()) {
            attributes.remove("name");
            put(name.get(), attributes);
        }

        processAttributes(attributes);
    }

    protected void push(Attributes from, Attributes to) {
        for (Map.Entry<String, String> entry : from.map.entrySet()) {
            if (!to.map.containsKey(entry.getKey())) {
                to.map.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private AttributesAssign() {}

    public static AttributesAssign of() {
        return new AttributesAssign();
    }

}
