package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Test host: opens the screens the way the app joins them, from MainActivity on.
 */
public abstract class Pantallas {

    @Before
    public void sonidos() {
        // Without media info Robolectric's MediaPlayer.create gives null. The sounds outlast every
        // test, since Robolectric's looping player spins once its sound ends.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Taps a button of the launcher screen and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> abre(int boton, Class<T> pantalla) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(boton).performClick();
        return siguiente(main, pantalla);
    }

    /** Opens the screen that {@code desde} started, which must be {@code pantalla}. */
    static <T extends Activity> ActivityController<T> siguiente(Activity desde, Class<T> pantalla) {
        Intent intencion = shadowOf(desde).getNextStartedActivity();
        assertEquals(pantalla.getName(), intencion.getComponent().getClassName());
        return Robolectric.buildActivity(pantalla, intencion).setup();
    }

    static SharedPreferences guardado() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void espera(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows, or 0 when it shows none. */
    static int imagen(Activity pantalla, int id) {
        ImageView vista = pantalla.findViewById(id);
        return vista.getDrawable() == null ? 0 : shadowOf(vista.getDrawable()).getCreatedFromResId();
    }
}
