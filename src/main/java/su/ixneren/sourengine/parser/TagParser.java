/*
 * Turns a markup string into a tree of UI components and can compile embedded scripts into a
 * script core along the way. processText first escapes every '<' or '>' that does not belong to a
 * known tag name and marks spaces next to tags. parseText then wraps the result in a body element
 * and parses it with one shared DOM builder. parseNode walks the nodes recursively and hands each
 * element to RegisterTags. Every parse overload ends in parse(String, Core), and the byte and
 * resource variants first delete newlines, tabs and carriage returns.
 */
package su.ixneren.sourengine.parser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.minecraft.util.ResourceLocation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.AttributesAssign;
import su.ixneren.sourengine.attributes.AttributesUtils;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.Core;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.scripts.SourEngine;
import su.ixneren.sourengine.render.ComponentRenderHelper;
import su.ixneren.sourengine.tags.TagSpan;
import su.ixneren.sourengine.utils.SourUtils;

public final class TagParser {

    /**
     * Holds only the exceptions from the most recent parseText call, because it is cleared on
     * entry; read it before the next parse.
     */
    public static final List<Throwable> ERRORS = new ArrayList<>();
    private static final DocumentBuilder builder;
    /**
     * Written in place of a space right after '>' or right before '<'. It survives the trim of
     * text nodes in parseNode, where a plain space would be lost.
     */
    public static final String SPACE_CODE = "$s;";
    public static final Pattern SPACE_CODE_PATTERN = Pattern.compile("\\$s;");

    /**
     * Matches '<' or '</' plus the lowercase run after it; the run may be empty, e.g. "< 3" yields
     * "", which is not whitelisted.
     */
    private static final Pattern patternOpen = Pattern.compile("</?([a-z]*)");
    /**
     * Matches up to a '>' with no other angle bracket before it and captures the inside without a
     * leading or trailing slash, e.g. "br" from "<br/>" or "div" from "</div>".
     */
    private static final Pattern patternClose = Pattern.compile("/?([^<>]*?)/?>");
    /**
     * Removes attribute pairs such as color="red" so that only the bare tag name is left for the
     * whitelist check.
     */
    private static final Pattern patternAttr = Pattern.compile("(\\s+[\\w-]+=\"[^\"]*\")+");

    /**
     * A copy of the registered tag names plus script and attrs, the two names handled directly by
     * parseNode.
     */
    private static final Set<String> whiteList = new HashSet<>(RegisterTags.getAllowedTags());

    static {
        whiteList.add("script");
        whiteList.add("attrs");
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            builder = dbFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException(e);
        }
    }


    public static IComponent parse(byte[] stringBytes) {
        return parse(stringBytes, (Core) null);
    }

    public static IComponent parse(ResourceLocation location, ComponentRenderHelper renderHelper) {
        try {
            // Any failure, including an unreadable resource or a null helper, yields a text
            // component reading "error" instead of propagating.
            return TagParser.parse(SourUtils.readFile(location).replaceAll("[\n\t\r]" ,""), renderHelper);
        } catch(Throwable e){
            e.printStackTrace();
            return ComponentText.of("error");
        }
    }

    public static IComponent parse(byte[] stringBytes, ComponentRenderHelper renderHelper) {
        // Line breaks, tabs and carriage returns are deleted rather than turned into spaces, so
        // words split across lines are joined and inline script code arrives as one line.
        String xmlText = new String(stringBytes, StandardCharsets.UTF_8).replaceAll("[\n\t\r]" ,"");
        return parse(xmlText, renderHelper);
    }

    public static IComponent parse(byte[] stringBytes, Core scriptCore) {
        String xmlText = new String(stringBytes, StandardCharsets.UTF_8).replaceAll("[\n\t\r]" ,"");
        return parse(xmlText, scriptCore);
    }

    public static IComponent parse(String text, Core scriptCore) {
        // A fresh AttributesAssign is created for each call and passed to every node of this one
        // tree.
        return parseNode(TagParser.parseText(text), AttributesAssign.of(), scriptCore);
    }

    public static IComponent parse(String text) {
        return parse(text, (Core) null);
    }

    public static IComponent parse(String text, ComponentRenderHelper renderHelper) {
        return parse(text, renderHelper.scriptCore);
    }

    /**
     * Children whose parse returns null (blank text, attrs elements, scripts) are dropped, so the
     * list can be shorter than the node count.
     */
    private static List<IComponent> map(NodeList nodes, AttributesAssign assignHelper, Core scriptCore) {
        final int size = nodes.getLength();
        List<IComponent> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            IComponent component = parseNode(nodes.item(i), assignHelper, scriptCore);
            if (component != null)
                list.add(component);
        }
        return list;
    }

    /**
     * Concatenates only plain text children; nodes of other types, such as CDATA sections or
     * elements, are skipped.
     */
    private static String nodesToString(NodeList nodes) {
        StringBuilder builder = new StringBuilder();
        final int size = nodes.getLength();
        for (int i = 0; i < size; i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.TEXT_NODE) builder.append(node.getNodeValue());
        }
        return builder.toString();
    }

    // Перевод узла DOM в компонент
    private static IComponent parseNode(Node node, AttributesAssign assignHelper, Core scriptCore) {
        // A null node, which parseText returns after a parse error, maps to Short.MIN_VALUE and
        // falls to the default branch, giving a span with the text "null".
        short nodeType = node == null ? Short.MIN_VALUE : node.getNodeType();
        switch (nodeType) {
            case Node.ELEMENT_NODE: {
                Element element = (Element) node;
                String tag = element.getNodeName();
                Attributes attributes = AttributesUtils.convertAttributes(element);
                // attrs elements only hand their attributes to the shared helper and then break
                // out to return null, so they never appear in the component tree.
                if ("attrs".equals(tag)) {
                    assignHelper.addAttributeElement(attributes);
                    break;
                } else if ("script".equals(tag)) {
                    if (scriptCore != null) {
                        try {
                            String code;
                            // Script source comes from a file path first, then from a resource
                            // location, and only otherwise from the element's own text.
                            if (attributes.has("path")) {
                                code = SourUtils.readFile(Paths.get(attributes.getString("path").get()));
                            } else if (attributes.has("resource")) {
                                code = SourUtils.readFile(new ResourceLocation(attributes.getString("resource").get()));
                            } else {
                                code = TagParser.nodesToString(node.getChildNodes());
                            }
                            // Each @INIT_CORE@ placeholder becomes a getCore call that names this
                            // core, e.g. core "main" gives sour.engine.API.getCore("main").
                            code = code.replace("@INIT_CORE@", String.format("sour.engine.API.getCore(\"%s\")", scriptCore.name));
                            SourEngine.compile(scriptCore.name, code);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // A failing script is replaced in the tree by a text component showing
                            // the exception, while a script that compiles contributes nothing.
                            return ComponentText.of(SourUtils.throwableToString(e));
                        }
                    } else {
                        // Without a core the script is not compiled, but it is still left out of
                        // the output.
                        System.out.println("ScriptCore not found");
                    }
                    break;
                }
                // Arguments are evaluated left to right, so this element's attributes go through
                // the helper before its children are mapped.
                return RegisterTags.parse(tag, assignHelper.processAttributes(attributes), map(node.getChildNodes(), assignHelper, scriptCore));
            }
            case Node.TEXT_NODE: {
                // Whitespace-only text returns null; this trim is also why spaces next to tags are
                // replaced by SPACE_CODE beforehand.
                String text = node.getNodeValue().trim();
                if (text.isEmpty()) return null;
                return TagSpan.of(text);
            }
            default: {
                // Any other node type, such as a comment, becomes a span holding the node's string
                // form.
                return TagSpan.of(String.valueOf(node));
            }
        }
        return null;
    }

    // Экранирует < и >, не относящиеся к разрешённым тегам, и помечает пробелы рядом с тегами
    public static String processText(String line) {
        char[] chars = line.toCharArray();
        // Indexed like chars: a null slot keeps the original character, and a non-null slot
        // replaces that one character with its string.
        String[] replacements = new String[chars.length];
        // Scans indices 1 to length-2 so that each neighbour read stays in bounds; a '>' at index
        // 0 or a '<' as the last character is never checked. Example: "<b> x" marks index 3, the
        // space after '>'.
        for (int i = 1; i < chars.length - 1; i++) {
            if (chars[i] == '>') {
                if (chars[i + 1] == ' ') replacements[i + 1] = SPACE_CODE;
            } else if (chars[i] == '<') {
                if (chars[i - 1] == ' ') replacements[i - 1] = SPACE_CODE;
            }
        }

        Matcher matcher = patternOpen.matcher(line);

        StringBuilder builder = new StringBuilder();

        while (matcher.find()) {
            String maybeTag = matcher.group(1);
            if (maybeTag != null && whiteList.contains(maybeTag)) {
                continue;
            }
            // Only the '<' itself is replaced: "a <3" becomes "a$s;&lt;3", with the space marked
            // by the earlier loop.
            replacements[matcher.start()] = "&lt;";
        }

        matcher = patternClose.matcher(line);

        while (matcher.find()) {
            String maybeTag = patternAttr.matcher(matcher.group(1)).replaceAll("");
            if (maybeTag != null && whiteList.contains(maybeTag)) {
                continue;
            }
            // Only the final '>' is escaped, so an unknown tag such as "<foo>" becomes
            // "&lt;foo&gt;" once both passes have run.
            replacements[matcher.end() - 1] = "&gt;";
        }

        for (int i = 0; i < replacements.length; i++) {
            String replacement = replacements[i];
            if (replacement == null) {
                builder.append(chars[i]);
            } else {
                builder.append(replacement);
            }
        }
        return builder.toString();
    }

    public static void main(String[] args) {
    }

    private static Node parseText(String text) {
        ERRORS.clear();
        try {
            text = TagParser.processText(text);

            // Wrapping in a body element gives the fragment the single root that XML requires, and
            // that root then becomes a TagBody through the registry.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(("<body>" + text + "</body>").getBytes(StandardCharsets.UTF_8));

            Document doc = builder.parse(inputStream);
            // normalize merges adjacent text nodes, so each run of text reaches parseNode as one
            // span.
            doc.getDocumentElement().normalize();
            return doc.getDocumentElement();

        } catch (Throwable e) {
            ERRORS.add(e);
            System.out.println("Ошибка парса: \"" + text + "\"");
            e.printStackTrace();
        }
        // Returns null on failure; parseNode turns that into a span, so callers get a component
        // rather than an exception.
        return null;
    }

    // Утилитный класс => приватный конструктор
    private TagParser() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
