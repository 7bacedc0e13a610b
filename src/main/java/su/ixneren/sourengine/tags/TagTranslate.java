/*
 * A "translate" tag that holds a translation key and argument components. On first request it
 * looks up the format string through StatCollector and splits it at each "%s". The arguments are
 * spliced in at those points, and the resulting list is built once and reused on later calls.
 */
package su.ixneren.sourengine.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.StatCollector;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.attributes.type.AttributeString;
import su.ixneren.sourengine.components.ComponentText;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagTranslate;
import su.ixneren.sourengine.utils.ComponentUtils;

public class TagTranslate extends Tag implements ITagTranslate {

    public static final Pattern PATTERN_ARG = Pattern.compile("%s");
    public static final ComponentText MISSING_ARG_TEXT = ComponentText.of("%s");

    public final AttributeString key;

    /**
     * Null until getComponentsToRender first runs, and not rebuilt after that.
     */
    protected List<IComponent> cacheComponentsToRender = null;

    protected TagTranslate(Attributes attributes, List<IComponent> args) {
        super("translate", attributes, TagArg.of(args));
        key = attributes.getString("key", "");
    }

    public static ITagTranslate of(Attributes attributes, List<IComponent> args) {
        return new TagTranslate(attributes, args);
    }

    public static ITagTranslate of(String key, List<IComponent> args) {
        return new TagTranslate(Attributes.of().preSet("key", key), args);
    }

    public static ITagTranslate of(String key, Object[] args) {
        return of(key, processArgs(args));
    }

    /**
     * Wraps each raw argument with ComponentUtils.convert, keeping their order; a null array
     * throws NullPointerException.
     */
    public static List<IComponent> processArgs(Object[] args) {
        List<IComponent> list = new ArrayList<>();
        for (Object arg : args) {
            list.add(ComponentUtils.convert(arg));
        }
        return list;
    }

    /**
     * Splits only on the literal "%s". For the format "Hi %s and %s!" with one argument A, the
     * result is "Hi ", A, " and ", the shared "%s" text, "!". Adjacent placeholders add no empty
     * text, and content items beyond the placeholder count are left out.
     */
    @Override
    public List<IComponent> getComponentsToRender() {
        if (cacheComponentsToRender == null) {
            cacheComponentsToRender = new ArrayList<>();
            String format = StatCollector.func_74838_a(key.get());
            Matcher matcher = PATTERN_ARG.matcher(format);
            int lastEnd = 0;
            int argProcessed = 0;
            while (matcher.find()) {
                int start = matcher.start();
                if (start > lastEnd) {
                    cacheComponentsToRender.add(ComponentText.of(format.substring(lastEnd, start)));
                }
                // Content items are used in order, one per placeholder; once they run out, the
                // literal "%s" text fills the remaining slots.
                if (argProcessed < content.size()) {
                    cacheComponentsToRender.add(content.get(argProcessed++));
                } else {
                    cacheComponentsToRender.add(MISSING_ARG_TEXT);
                }
                lastEnd = matcher.end();
            }
            if (lastEnd < format.length()) {
                cacheComponentsToRender.add(ComponentText.of(format.substring(lastEnd)));
            }
        }
        return cacheComponentsToRender;
    }

    public AttributeString getKey() {
        return key;
    }
}
