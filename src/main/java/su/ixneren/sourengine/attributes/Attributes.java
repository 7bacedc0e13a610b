/*
 * Stores an element's attributes as raw key/value strings and hands out typed views over them.
 * Each typed getter goes through processCacheAttr, which builds one view per key on the first
 * request and returns that same view afterwards, so each key is bound to a single view type. Views
 * write their changes back through preSet and remove, which keeps the raw map in step with them.
 * Raw strings can also be copied in from other instances, either one key at a time or by stripping
 * a shared prefix.
 */
package su.ixneren.sourengine.attributes;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.sourengine.ActionKey;
import su.ixneren.sourengine.attributes.type.Attribute;
import su.ixneren.sourengine.attributes.type.AttributeBool;
import su.ixneren.sourengine.attributes.type.AttributeColor;
import su.ixneren.sourengine.attributes.type.AttributeInt;
import su.ixneren.sourengine.attributes.type.AttributeObject;
import su.ixneren.sourengine.attributes.type.AttributeString;
import su.ixneren.sourengine.core.api.attributes.IAttributes;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeAction;
import su.ixneren.sourengine.core.api.attributes.type.IAttributeFloat;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.functions.SourTriFunction;

public class Attributes implements IAttributes {

    /**
     * A single shared instance; fixed-value integer views use it as their parent.
     */
    public static Attributes EMPTY = Attributes.of();

    /**
     * Raw attribute strings; a key can be present with a null value when collect copies an entry
     * the source lacks.
     */
    final Map<String, String> map = new HashMap<>();
    /**
     * Typed views by key; remove clears only the raw map, so a view stays here once made.
     */
    final Map<String, Attribute> cacheAttributes = new HashMap<>();
    protected IComponent parent;

    @Override
    public IComponent getParent() {
        return parent;
    }

    @Override
    public Attributes setParent(IComponent parent) {
        this.parent = parent;
        return this;
    }

    @Override
    public boolean has(String key) {
        // True when either a raw string or a view exists, so a key removed from the raw map still
        // counts if a view was made for it.
        return map.containsKey(key) || cacheAttributes.containsKey(key);
    }

    @Override
    public boolean hasInCache(String key) {
        return cacheAttributes.containsKey(key);
    }

    @Override
    public Attribute getFromCache(String key) {
        return cacheAttributes.get(key);
    }

    @Override
    public boolean isEmpty() {
        // Looks only at raw strings; cached views do not count.
        return map.isEmpty();
    }

    @Override
    public Attributes remove(String key) {
        map.remove(key);
        return this;
    }



    @SuppressWarnings("unchecked")
    private <T extends Attribute> T processCacheAttr(String key, String defVal, Class<T> attClass, SourTriFunction<String, String, Attributes, T> fun) {
        Attribute already = cacheAttributes.get(key);
        if (already != null) {
            if (already.getClass().equals(attClass)) {
                return (T)already;
            }
            throw new RuntimeException("Для ключа \""+key+"\" закешан другой тип аттрибута: "+already.getClass().getSimpleName());
        }

        // The raw value wins over the default, and the new view takes this instance as its parent
        // so its setters write back here.
        T back = fun.apply(map.getOrDefault(key, defVal), key, this);
        cacheAttributes.put(key, back);
        return back;
    }

    public AttributeString getString(String key, String defVal) {
        return processCacheAttr(key, defVal, AttributeString.class, AttributeString::new);
    }

    public AttributeString getString(String key) {
        return getString(key, null);
    }

    public AttributeInt getInt(String key, String defVal) {
        return processCacheAttr(key, defVal, AttributeInt.class, AttributeInt::new);
    }

    public AttributeInt getInt(String key, int defVal) {
        return getInt(key, Integer.toString(defVal));
    }

    public AttributeInt getInt(String key) {
        return getInt(key, 0);
    }

    public AttributeBool getBool(String key, String defVal) {
        return processCacheAttr(key, defVal, AttributeBool.class, AttributeBool::new);
    }

    public AttributeBool getBool(String key, boolean defVal) {
        return getBool(key, Boolean.toString(defVal));
    }

    public AttributeBool getBool(String key) {
        return getBool(key, false);
    }

    public AttributeColor getColor(String key, String defVal) {
        return processCacheAttr(key, defVal, AttributeColor.class, AttributeColor::new);
    }

    public AttributeColor getColor(String key, Color defVal) {
        // A Color default is turned into its hex string so it goes through the same parsing as
        // stored values; null stays null.
        return getColor(key, defVal == null ? null : ColorUtils.colorToHex(defVal));
    }

    public AttributeColor getColor(String key) {
        return getColor(key, (String)null);
    }

    public <T> AttributeObject<T> getCustom(String key, Function<String, T> fun, String defVal) {
        // Because views are cached by key, a later call with a different converter gets the first
        // view and its first converter.
        return processCacheAttr(
                key,
                defVal,
                AttributeObject.class,
                (val, _key, parent) -> new AttributeObject<>(val, _key, parent, fun)
        );
    }

    public <T> AttributeObject<T> getCustom(String key, Function<String, T> fun) {
        return getCustom(key, fun, (String) null);
    }

    /**
     * The view keeps its own string form, so the serializer is not used.
     */
    @Override
    public <T> AttributeObject<T> getCustom(String key, Function<String, T> fun, Function<T, String> serializer, String defVal) {
        return getCustom(key, fun, defVal);
    }

    /**
     * There is no float or action view among the attribute types.
     */
    @Override
    public IAttributeFloat getFloat(String key, String defVal) {
        throw new UnsupportedOperationException("float attribute " + key);
    }

    @Override
    public IAttributeAction getAction(ActionKey<?> key) {
        throw new UnsupportedOperationException("action attribute");
    }

    public Attributes preSet(String key, String val) {
        map.put(key, val);
        return this;
    }

    public String get(String key) {
        return map.get(key);
    }

    @Override
    public String getOrDefault(String key, String defVal) {
        return map.getOrDefault(key, defVal);
    }

    /**
     * If the source lacks the key, a null value is stored, and has then reports true for the new
     * key.
     */
    public Attributes collect(Attributes from, String key, String newKey) {
        // no safe for overwrite
        map.put(newKey, from.map.get(key));
        return this;
    }

    public Attributes collect(Attributes from, String key) {
        return collect(from, key, key);
    }

    public Attributes transfer(Attributes from, String prefix) {
        // Strips the prefix from each matching key: with prefix "hover-", "hover-color" is stored
        // as "color".
        final int len = prefix.length();
        for (Map.Entry<String, String> entry : from.map.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                map.put(entry.getKey().substring(len), entry.getValue());
            }
        }
        return this;
    }

    public Set<String> keys() {
        // Returns the raw map's live key set, so later changes to the map show through it.
        return map.keySet();
    }

    @Override
    public String toString() {
        return AttributesUtils.toString(this);
    }

    private Attributes() {
    }

    public static Attributes of() {
        return new Attributes();
    }

}
