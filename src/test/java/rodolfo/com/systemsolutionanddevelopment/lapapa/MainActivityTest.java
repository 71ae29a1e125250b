/*
 * Robolectric tests that the package's launch intent opens MainActivity, that each launcher button
 * starts its matching screen, and that the credits screen builds with content.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Pantallas {

    @Test
    public void elLanzadorAbreCadaPantalla() {
        // The package manager resolves the manifest's launcher entry, so this checks which screen
        // the app opens on.
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("rodolfo.com.systemsolutionanddevelopment.lapapa");
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());

        abre(R.id.btnJugar, juego.class);
        abre(R.id.btnReglas, reglas.class);
        abre(R.id.btnInstrucciones, instrucciones.class);
        abre(R.id.btnCreditos, creditos.class);
    }

    @Test
    public void losCreditosMuestranSuPantalla() {
        creditos c = abre(R.id.btnCreditos, creditos.class).get();
        ViewGroup contenido = c.findViewById(android.R.id.content);
        // android.R.id.content holds whatever setContentView placed, so a single child means the
        // layout was set.
        assertEquals(1, contenido.getChildCount());
    }
}
