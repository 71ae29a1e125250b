/*
 * Robolectric tests for a game round that is opened from the launcher. They cover the countdown
 * read from the saved TIEMPO, the face and flame images, the vibration, the pass button, the
 * random outcomes of the change button, and the double back press needed to leave. Time moves only
 * when a test idles the main looper, so every timed effect is checked at an exact simulated
 * moment. Preferences written during a test persist for any later round opened in that same test.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class juegoTest extends Pantallas {

    private static juego ronda() {
        return abre(R.id.btnJugar, juego.class).get();
    }

    /** Makes every roll of btn_Cambio come out as {@code resultado} (1 to 10). */
    private static void tirada(juego j, final int resultado) {
        // Replaces the round's generator with one that ignores the bound and always returns
        // resultado - 1; for example, tirada(j, 8) makes nextInt give 7.
        j.generadorAleatorios = new Random() {
            @Override
            public int nextInt(int limite) {
                return resultado - 1;
            }
        };
    }

    @Test
    public void unaRondaCuentaHastaResultado() {
        // The first tick comes a few milliseconds after the start, so 11 s show 10 at once.
        guardado().edit().putInt("TIEMPO", 11).commit();
        // With TIEMPO at 11, the clock shows 10 at once and 9 after one second. The face is cara7
        // by 7 s, and at 11 s the round starts resultado.
        juego j = ronda();
        assertTrue(Arrays.asList(j.getResources().getStringArray(R.array.facil))
                .contains(texto(j, R.id.texto)));
        assertEquals("10", texto(j, R.id.EditTiempo));
        assertEquals(R.drawable.cara6, imagen(j, R.id.rostro));
        assertEquals(R.drawable.flama2, imagen(j, R.id.fuego));
        assertTrue(shadowOf((Vibrator) j.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        espera(1000);
        assertEquals("9", texto(j, R.id.EditTiempo));
        espera(6000);
        assertEquals(R.drawable.cara7, imagen(j, R.id.rostro));
        assertFalse(j.isFinishing());
        // 7 s plus 4 s makes the full 11 s, so the round ends at this point.
        espera(4000);
        siguiente(j, resultado.class);
        assertTrue(j.isFinishing());
    }

    @Test
    public void alVolverALaRondaSigueElRelojYElFuego() {
        guardado().edit().putInt("TIEMPO", 11).commit();
        ActivityController<juego> ronda = abre(R.id.btnJugar, juego.class);
        juego j = ronda.get();
        // After 3 s the clock reads 7, and the round is then stopped.
        espera(3000);
        ronda.pause().stop();
        assertFalse(j.SoundFuego.isPlaying());
        // Twenty seconds is longer than the whole round, so a clock still running while stopped
        // would have ended it. Reading 7 shows the clock held.
        espera(20000);
        assertEquals("7", texto(j, R.id.EditTiempo));
        ronda.restart().start().resume();
        assertTrue(j.SoundFuego.isPlaying());
        // The 3 s before the stop plus these 8 s make the saved 11 s, so the round ends now.
        espera(8000);
        siguiente(j, resultado.class);
        assertTrue(j.isFinishing());
    }

    @Test
    public void sinReglasDuraSesentaYLaFlamaSubeHastaTres() {
        juego j = ronda();
        // With no saved TIEMPO the round runs 60 s, shown as 59 at once, just as the 11 s case
        // shows 10.
        assertEquals("59", texto(j, R.id.EditTiempo));
        // The flame shows flama4 at 10 s, flamita at 20 s, and flama1 at 35 s.
        espera(10000);
        assertEquals(R.drawable.flama4, imagen(j, R.id.fuego));
        espera(10000);
        assertEquals(R.drawable.flamita, imagen(j, R.id.fuego));
        espera(15000);
        assertEquals(R.drawable.flama1, imagen(j, R.id.fuego));
    }

    @Test
    public void alTercerPasoSeAbreResultado() {
        juego j = ronda();
        // Two passes mark primero and segundo as mal and leave tercero with no drawable (0). No
        // activity is started yet.
        j.findViewById(R.id.btn_Paso).performClick();
        j.findViewById(R.id.btn_Paso).performClick();
        assertEquals(R.drawable.mal, imagen(j, R.id.primero));
        assertEquals(R.drawable.mal, imagen(j, R.id.segundo));
        assertEquals(0, imagen(j, R.id.tercero));
        assertNull(shadowOf(j).getNextStartedActivity());
        assertFalse(j.isFinishing());

        // The third pass marks tercero and starts resultado.
        j.findViewById(R.id.btn_Paso).performClick();
        assertEquals(R.drawable.mal, imagen(j, R.id.tercero));
        siguiente(j, resultado.class);
        assertTrue(j.isFinishing());
    }

    @Test
    public void alInstalarElCambioMuestraElBloqueoYLoQuita() {
        juego j = ronda();
        // A roll of 10 shows the cancel image in inidic for exactly 800 ms: it is still shown at
        // 799 ms and gone at 800.
        tirada(j, 10);
        j.findViewById(R.id.btn_Cambio).performClick();
        assertEquals(R.drawable.cancelar, imagen(j, R.id.inidic));
        espera(799);
        assertEquals(R.drawable.cancelar, imagen(j, R.id.inidic));
        espera(1);
        assertEquals(0, imagen(j, R.id.inidic));
    }

    @Test
    public void sinDireccionesElCambioNoHaceNada() {
        // With all three options off, the change button leaves inidic empty.
        guardado().edit().putBoolean("DERECHA", false).putBoolean("IZQUIERDA", false)
                .putBoolean("BLOQUEO", false).commit();
        juego j = ronda();
        j.findViewById(R.id.btn_Cambio).performClick();
        assertEquals(0, imagen(j, R.id.inidic));
    }

    @Test
    public void cadaTiradaSinSuOpcionMuestraOtraFlecha() {
        // With only DERECHA on, a roll of 8 shows the right arrow and a roll of 9 shows the left
        // arrow.
        guardado().edit().putBoolean("IZQUIERDA", false).putBoolean("BLOQUEO", false).commit();
        juego j = ronda();
        tirada(j, 8);
        j.findViewById(R.id.btn_Cambio).performClick();
        assertEquals(R.drawable.flecha_derecha, imagen(j, R.id.inidic));
        tirada(j, 9);
        j.findViewById(R.id.btn_Cambio).performClick();
        assertEquals(R.drawable.flecha_izquierda, imagen(j, R.id.inidic));
        // BLOQUEO stays false from the first edit, so this second round has only IZQUIERDA on, and
        // a roll of 1 shows the left arrow.
        guardado().edit().putBoolean("DERECHA", false).putBoolean("IZQUIERDA", true).commit();
        j = ronda();
        tirada(j, 1);
        j.findViewById(R.id.btn_Cambio).performClick();
        assertEquals(R.drawable.flecha_izquierda, imagen(j, R.id.inidic));
    }

    @Test
    public void salirPideDosToquesEnDosSegundos() {
        // The first press only toasts. Two seconds later the window has passed, so the second
        // press also only toasts. The third press comes 1.5 s after it, inside the window, and
        // finishes the round.
        juego j = ronda();
        j.onBackPressed();
        assertEquals(j.getString(R.string.presionaOtraVEz), ShadowToast.getTextOfLatestToast());
        assertFalse(j.isFinishing());
        espera(2000);
        // Clearing the toasts lets the next assertion prove that the second press showed a fresh
        // toast.
        ShadowToast.reset();
        j.onBackPressed();
        assertEquals(j.getString(R.string.presionaOtraVEz), ShadowToast.getTextOfLatestToast());
        assertFalse(j.isFinishing());
        espera(1500);
        j.onBackPressed();
        assertTrue(j.isFinishing());
    }
}
