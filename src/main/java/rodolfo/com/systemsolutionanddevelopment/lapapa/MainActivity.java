/*
 * Sets up the launcher screen, whose four buttons each start another screen. The layout is
 * inflated first, casting then looks up the buttons in it, and abre finally attaches one click
 * listener per button. This order matters because each step needs what the one before it produced.
 * Each listener keeps its own target class.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: one button for each of the other screens. resultado returns here.
 */
public class MainActivity extends AppCompatActivity {

    private Button btn_Jugar,btn_Reglas,btn_Instrucciones,btn_Creditos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before the abre calls, because abre dereferences these fields and they stay
        // null until casting assigns them.
        casting();
        abre(btn_Jugar,juego.class);
        abre(btn_Reglas,reglas.class);
        abre(btn_Instrucciones,instrucciones.class);
        abre(btn_Creditos,creditos.class);
    }

    private void casting(){
        btn_Jugar = findViewById(R.id.btnJugar);
        btn_Reglas = findViewById(R.id.btnReglas);
        btn_Instrucciones = findViewById(R.id.btnInstrucciones);
        btn_Creditos = findViewById(R.id.btnCreditos);
    }

    private void abre(Button boton, final Class<?> pantalla){
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on every click, so repeated taps start the target screen
                // again each time.
                Intent intencion =new Intent(MainActivity.this,pantalla);
                startActivity(intencion);
            }
        });
    }
}
