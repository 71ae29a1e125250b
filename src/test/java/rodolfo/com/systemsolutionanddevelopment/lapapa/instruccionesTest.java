/*
 * Robolectric test that each tap on the sample image moves the instructions one step forward,
 * changing the image and the toast. The tap after the last step closes the screen.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class instruccionesTest extends Pantallas {

    @Test
    public void cadaToqueAvanzaUnPasoHastaCerrar() {
        instrucciones i = abre(R.id.btnInstrucciones, instrucciones.class).get();
        assertEquals(R.drawable.paso1, imagen(i, R.id.imagenMuestra));
        assertEquals(i.getString(R.string.primero), ShadowToast.getTextOfLatestToast());

        // Each row holds the expected image and toast string after one tap. The third and fourth
        // taps both show paso3, so only the toast tells those two steps apart.
        int[][] pasos = {
                {R.drawable.paso2, R.string.segundo},
                {R.drawable.paso3, R.string.tercero},
                {R.drawable.paso3, R.string.extra},
                {R.drawable.paso4, R.string.cuarto}};
        for (int[] paso : pasos) {
            i.findViewById(R.id.imagenMuestra).performClick();
            assertEquals(paso[0], imagen(i, R.id.imagenMuestra));
            assertEquals(i.getString(paso[1]), ShadowToast.getTextOfLatestToast());
            // This is checked on every step, so a screen that closes too early fails at that step
            // rather than at the end.
            assertFalse(i.isFinishing());
        }

        // A fifth tap past paso4 finishes the screen and still shows the quinto toast.
        i.findViewById(R.id.imagenMuestra).performClick();
        assertTrue(i.isFinishing());
        assertEquals(i.getString(R.string.quinto), ShadowToast.getTextOfLatestToast());
    }
}
