/*
 * Robolectric tests for the result screen reached by losing a round. With HAY true it shows the
 * saved CASTIGO and a reminder toast, and Listo starts MainActivity and finishes. With HAY false
 * it shows only the loser texts.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class resultadoTest extends Pantallas {

    /** Plays a round and loses it on the third pass. */
    private static resultado pierde() {
        juego j = abre(R.id.btnJugar, juego.class).get();
        // Three passes end the round and start resultado, just as in the round tests.
        for (int i = 0; i < 3; i++)
            j.findViewById(R.id.btn_Paso).performClick();
        return siguiente(j, resultado.class).get();
    }


    @Test
    public void conCastigoLoMuestraYListoVuelveAlInicio() {
        // Both keys are written before the round starts, so the result screen reads them when it
        // opens.
        guardado().edit().putString("CASTIGO", "Bailar").putBoolean("HAY", true).commit();
        resultado r = pierde();
        assertEquals(r.getString(R.string.Castigo), texto(r, R.id.txtTitulo));
        assertEquals("Bailar", texto(r, R.id.txtcastigo));
        assertEquals(r.getString(R.string.cumplir), ShadowToast.getTextOfLatestToast());

        // Listo starts MainActivity, and siguiente checks that class before the finish is
        // asserted.
        r.findViewById(R.id.btnListo).performClick();
        siguiente(r, MainActivity.class);
        assertTrue(r.isFinishing());
    }

    @Test
    public void sinCastigoSoloDiceQuePerdiste() {
        guardado().edit().putBoolean("HAY", false).commit();
        resultado r = pierde();
        assertEquals(r.getString(R.string.Perdedor), texto(r, R.id.txtTitulo));
        assertEquals(r.getString(R.string.Perdiste), texto(r, R.id.txtcastigo));
        // A null here means neither the round nor this screen showed any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
