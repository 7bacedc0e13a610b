/*
 * Keeps animations by name: register stores one and returns the registry so calls chain, and a
 * repeated name replaces the earlier entry.
 */
package su.ixneren.sourengine;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AnimationRegistry {
    private final Map<String, AbstractAnimation<?>> animations = new HashMap<>();

    public AnimationRegistry register(String name, AbstractAnimation<?> animation) {
        this.animations.put(name, animation);
        return this;
    }

    public AbstractAnimation<?> getAnimation(String name) {
        // An unregistered name throws NullPointerException instead of returning null.
        return Objects.requireNonNull(this.animations.get(name));
    }

    private AnimationRegistry() {
    }

    public static AnimationRegistry newInstance() {
        return new AnimationRegistry();
    }
}
