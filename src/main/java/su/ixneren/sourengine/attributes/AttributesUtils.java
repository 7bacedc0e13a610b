package su.ixneren.sourengine.attributes;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Moves attributes between markup elements and Attributes.
 */
public final class AttributesUtils {

    /**
     * The element's attributes as raw values.
     */
    public static Attributes convertAttributes(Element element) {
        Attributes attributes = Attributes.of();
        NamedNodeMap nodes = element.getAttributes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            attributes.preSet(node.getNodeName(), node.getNodeValue());
        }
        return attributes;
    }

    /**
     * The raw values as written inside a tag after its name, each with a leading space, e.g.
     * ` color="red" size="5"`.
     */
    public static String toString(Attributes attributes) {
        StringBuilder builder = new StringBuilder();
        for (String key : attributes.keys()) {
            builder.append(' ').append(key).append("=\"").append(attributes.get(key)).append('"');
        }
        return builder.toString();
    }

    private AttributesUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
