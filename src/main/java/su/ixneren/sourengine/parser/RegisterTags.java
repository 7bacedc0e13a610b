/*
 * Maps tag names to factory functions that turn an element's attributes and its already-built
 * child components into a tag object. The table is filled once in the static initializer. parse
 * looks a name up and falls back to a generic tag when no entry exists. getAllowedTags exposes the
 * key set, so a parser can decide which names count as tags.
 */
package su.ixneren.sourengine.parser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import su.ixneren.sourengine.attributes.Attributes;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITag;
import su.ixneren.sourengine.tags.Tag;
import su.ixneren.sourengine.tags.TagArg;
import su.ixneren.sourengine.tags.TagBody;
import su.ixneren.sourengine.tags.TagBr;
import su.ixneren.sourengine.tags.TagButton;
import su.ixneren.sourengine.tags.TagClick;
import su.ixneren.sourengine.tags.TagDiv;
import su.ixneren.sourengine.tags.TagFrame;
import su.ixneren.sourengine.tags.TagHover;
import su.ixneren.sourengine.tags.TagHr;
import su.ixneren.sourengine.tags.TagIcon;
import su.ixneren.sourengine.tags.TagImg;
import su.ixneren.sourengine.tags.TagInline;
import su.ixneren.sourengine.tags.TagSpan;
import su.ixneren.sourengine.tags.TagTranslate;

public final class RegisterTags {


    /**
     * Keys are matched exactly and case-sensitively by the HashMap; each value receives the
     * element's processed attributes and then its child components.
     */
    private static final Map<String, BiFunction<Attributes, List<IComponent>, ITag>> TAG_PARSERS = new HashMap<>();

    static {
        // BASE
        TAG_PARSERS.put("body", TagBody::of);
        TAG_PARSERS.put("div", TagDiv::of);
        TAG_PARSERS.put("inline", TagInline::of);

        TAG_PARSERS.put("br", TagBr::of);

        // CHANGE USER INPUT
        TAG_PARSERS.put("click", TagClick::of);
        TAG_PARSERS.put("hover", TagHover::of);
        TAG_PARSERS.put("arg", TagArg::of);

        // OTHER

        TAG_PARSERS.put("span", TagSpan::of);
        TAG_PARSERS.put("translate", TagTranslate::of);
        TAG_PARSERS.put("img", TagImg::of);
        TAG_PARSERS.put("icon", TagIcon::of);
        TAG_PARSERS.put("hr", TagHr::of);
        TAG_PARSERS.put("frame", TagFrame::of);
        TAG_PARSERS.put("button", TagButton::of);
    }

    /**
     * Returns the map's live key view rather than a copy; adding to it throws, so callers that
     * need extra names must copy it into their own set first.
     */
    public static Set<String> getAllowedTags() {
        return TAG_PARSERS.keySet();
    }

    public static ITag parse(String tagName, Attributes attributes, List<IComponent> childComponents) {
        BiFunction<Attributes, List<IComponent>, ITag> parser = TAG_PARSERS.get(tagName);
        if (parser != null) {
            return parser.apply(attributes, childComponents);
        }
        // Если тег не найден, то возвращаем тег по умолчанию. (для кастомных тегов)
        System.out.println("Unknown tag : \"" + tagName + "\"");
        // Names absent from the table, for example "foo", still produce a component: a generic tag
        // that keeps the name, the attributes and the children instead of failing.
        return Tag.of(tagName, attributes, childComponents);
    }

    // Утилитный класс => приватный конструктор
    private RegisterTags() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
