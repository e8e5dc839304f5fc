package com.qualezo.applock.stronglock;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.util.inject.Injector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * Starts the app as a phone's home screen would (the manifest's MAIN/LAUNCHER intent), follows each
 * screen the app opens by itself and prints it: the activity and the texts visible on its first page.
 * Where native graphics load it also saves a PNG of each screen under the build dir's screens/.
 *
 * <pre>mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(StartApp.Runner.class)
public class StartApp {
    /** Virtual time each screen is given to run what it posted (the splash waits one second). */
    private static final long SCREEN_TIME_MS = 1500;

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        Intent intent = AppDriver.launcherIntent();
        System.out.println("Launcher intent: " + intent);
        File screens = screensDir();
        int step = 0;
        Activity activity = driver.start(intent);
        while (activity != null && step < 20) {
            step++;
            show(step, activity, screens);
            AppDriver.idle(SCREEN_TIME_MS);
            Intent next = org.robolectric.Shadows.shadowOf(AppDriver.app()).peekNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() == null || !AppDriver.app().getPackageName().equals(next.getComponent().getPackageName())) {
                System.out.println("The app leaves itself with: " + next);
                break;
            }
            activity = driver.followNext();
        }
        assertNotNull(activity);
        System.out.println("Last screen: " + activity.getClass().getName());
    }

    private static void show(int step, Activity activity, File screens) {
        System.out.println();
        if (activity.isFinishing()) {
            System.out.println("Screen " + step + ": " + activity.getClass().getName() + " (finished at once: it only routes)");
            return;
        }
        System.out.println("Screen " + step + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : visibleTexts(root)) {
            System.out.println("    " + text.replace('\n', ' '));
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("    (no screenshot: native graphics are not loaded on this machine)");
            return;
        }
        File file = new File(screens, String.format(Locale.ROOT, "%02d-%s.png", step, activity.getClass().getSimpleName()));
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            screens.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("    (no screenshot: " + e + ")");
        }
    }

    /** The texts of the views on screen, in layout order (a pager's other pages lie outside it). */
    private static List<String> visibleTexts(View root) {
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        return new ArrayList<>(texts);
    }

    private static void collect(View view, Set<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (text.length() > 0) {
                texts.add((view instanceof EditText ? "[field] " : view.isClickable() ? "[button] " : "") + text);
            }
        } else if (view.isClickable() && view.getContentDescription() != null) {
            texts.add("[button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** screens/ in the build dir (target/ unless -Dbuild.dir says otherwise), where aapt put the resources. */
    private static File screensDir() {
        Properties config = new Properties();
        try (InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
            return new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screens");
        } catch (Exception e) {
            return new File("target", "screens");
        }
    }

    /**
     * Runs the start with native graphics where Robolectric ships them (x86_64 Linux/Windows, macOS), so
     * that screenshots can be drawn; elsewhere (e.g. Arm Linux) with the default graphics. The mode is a
     * default of this runner's own injector, so other test classes keep theirs.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, injector());
        }

        private static Injector injector() {
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            if (nativeGraphicsShipped()) {
                properties.setProperty("robolectric.graphicsMode", GraphicsMode.Mode.NATIVE.name());
            }
            return defaultInjector().bind(Properties.class, properties).build();
        }

        private static boolean nativeGraphicsShipped() {
            String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
            String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
            boolean x86 = arch.equals("amd64") || arch.equals("x86_64");
            return x86 || (os.contains("mac") && (arch.equals("aarch64") || arch.equals("arm64")));
        }
    }
}
