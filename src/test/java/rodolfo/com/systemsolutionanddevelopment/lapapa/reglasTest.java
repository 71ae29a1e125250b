/*
 * Robolectric tests that the rules screen writes its fields and checkboxes to the default shared
 * preferences when it pauses, and fills them back in when opened again. The tests follow six keys:
 * CASTIGO, TIEMPO, DERECHA, IZQUIERDA, BLOQUEO and HAY. checkIzquierda is saved as IZQUIERDA and
 * checkCastigo as HAY.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class reglasTest extends Pantallas {

    private static EditText campo(reglas r, int id) {
        return r.findViewById(id);
    }

    private static CheckBox caja(reglas r, int id) {
        return r.findViewById(id);
    }

    @Test
    public void lasReglasSeGuardanAlSalirYSeMuestranAlVolver() {
        ActivityController<reglas> pantalla = abre(R.id.btnReglas, reglas.class);
        reglas r = pantalla.get();
        // With empty preferences the screen shows no punishment, 60 s, and all four boxes checked.
        assertEquals("", texto(r, R.id.editCastigo));
        assertEquals("60", texto(r, R.id.EditTiempo));
        for (int id : new int[]{R.id.checkDerecha, R.id.checkIzquierda, R.id.checkLock, R.id.checkCastigo})
            assertTrue(caja(r, id).isChecked());

        campo(r, R.id.editCastigo).setText("Bailar");
        campo(r, R.id.EditTiempo).setText("30");
        caja(r, R.id.checkIzquierda).setChecked(false);
        caja(r, R.id.checkCastigo).setChecked(false);
        // Only pause is driven here, so the values must already be saved once pause returns.
        pantalla.pause();
        assertEquals("Bailar", guardado().getString("CASTIGO", null));
        assertEquals(30, guardado().getInt("TIEMPO", 0));
        assertTrue(guardado().getBoolean("DERECHA", false));
        assertFalse(guardado().getBoolean("IZQUIERDA", true));
        assertTrue(guardado().getBoolean("BLOQUEO", false));
        // An unchecked checkCastigo is stored under HAY as false.
        assertFalse(guardado().getBoolean("HAY", true));

        // A new screen opened from the launcher reads the stored values back into its views.
        r = abre(R.id.btnReglas, reglas.class).get();
        assertEquals("Bailar", texto(r, R.id.editCastigo));
        assertEquals("30", texto(r, R.id.EditTiempo));
        assertFalse(caja(r, R.id.checkIzquierda).isChecked());
        assertFalse(caja(r, R.id.checkCastigo).isChecked());
        assertTrue(caja(r, R.id.checkLock).isChecked());
    }

    @Test
    public void sinCastigoNiNumeroQuedanElDefectoYElTiempoAnterior() {
        // Time text that is not a number keeps the previously saved 25. Because editCastigo is
        // left at its empty start, a fixed message is saved as CASTIGO.
        guardado().edit().putInt("TIEMPO", 25).commit();
        ActivityController<reglas> pantalla = abre(R.id.btnReglas, reglas.class);
        campo(pantalla.get(), R.id.EditTiempo).setText("medio minuto");
        pantalla.pause();
        assertEquals(25, guardado().getInt("TIEMPO", 0));
        assertEquals("¡Te haz salvado!, no hay un castigo establecido.",
                guardado().getString("CASTIGO", null));
    }
}
