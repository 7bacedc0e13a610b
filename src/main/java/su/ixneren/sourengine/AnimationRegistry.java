package su.ixneren.sourengine;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AnimationRegistry {
    private final Map<String, AbstractAnimation<?>> forRelationsToPages = new HashMap<>();

    public AnimationRegistry register(String name, AbstractAnimation<?> animation) {
        this.forRelationsToPages.put(name, animation);
        return this;
    }

    public AbstractAnimation<?> getPage(String name) {
        return Objects.requireNonNull(this.forRelationsToPages.get(name));
    }

    private AnimationRegistry() {
    }

    public static AnimationRegistry newInstance() {
        return new AnimationRegistry();
    }
}
