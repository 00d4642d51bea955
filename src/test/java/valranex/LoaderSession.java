package valranex;

import net.fabricmc.loader.Launcher;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Runs the tests on the loader stand-in, so that they see the game and the mod as loaded, with the mixin applied. */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.loader());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
