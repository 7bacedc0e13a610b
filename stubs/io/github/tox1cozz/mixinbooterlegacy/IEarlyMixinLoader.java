// Stand-in for MixinBooter's IEarlyMixinLoader: the one method that LoadingPlugin answers.
package io.github.tox1cozz.mixinbooterlegacy;

import java.util.List;

public interface IEarlyMixinLoader {
    List<String> getMixinConfigs();
}
