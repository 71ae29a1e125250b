/*
 * Edits the game settings and stores them in the default SharedPreferences under the keys that
 * juego and resultado read. onResume fills the fields from the stored values, falling back to a
 * 60-second time and all options checked when nothing is stored. onPause writes the current field
 * values back, so the settings are saved whenever the screen is left or covered. A banner ad is
 * loaded when the screen is created.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class reglas extends AppCompatActivity {

    private AdView mAdView;

    EditText castigo,tiempo;
    CheckBox derecha,izquierda,bloqueo,castigoCheck;
    /**
     * Punishment text and round length as last loaded or entered; txtTiempo keeps its loaded value
     * when the time field cannot be parsed.
     */
    private String txtCastigo;
    private int txtTiempo;

    /**
     * Checkbox states; their initial true values are replaced in onResume before onPause reads the
     * boxes again.
     */
    private boolean bderecha=true;
    private boolean bizquierda=true;
    private boolean block=true;
    private boolean bcastigo=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reglas);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView2);
        mAdView.loadAd(new AdRequest.Builder().build());

        casting();
    }

    /**
     * Binds the inputs; onResume, which runs after onCreate, needs these to be set.
     */
    private void casting(){
        castigo = findViewById(R.id.editCastigo);
        tiempo = findViewById(R.id.EditTiempo);
        derecha = findViewById(R.id.checkDerecha);
        izquierda = findViewById(R.id.checkIzquierda);
        bloqueo = findViewById(R.id.checkLock);
        castigoCheck = findViewById(R.id.checkCastigo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // an empty or invalid time keeps the previously loaded value
        try {
            txtTiempo= Integer.parseInt(tiempo.getText().toString());
        } catch (NumberFormatException e) {
        }
        txtCastigo = castigo.getText().toString();

        // Each flag copies its checkbox, with checked giving true.
        if(derecha.isChecked()==false)
            bderecha=false;
        else
            bderecha=true;

        if(izquierda.isChecked()==false)
            bizquierda=false;
        else
            bizquierda=true;

        if(bloqueo.isChecked()==false)
            block=false;
        else
            block=true;

        if(castigoCheck.isChecked()==false)
            bcastigo=false;
        else
            bcastigo=true;

        // An empty punishment is saved as a fixed default message, so the stored CASTIGO is never
        // empty.
        if(txtCastigo.isEmpty())
            txtCastigo="¡Te haz salvado!, no hay un castigo establecido.";

        SharedPreferences guardado = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = guardado.edit();

        //ALMACENO CASTIGO EN VARIABLE DEFAULT DE PREFERENCES
        editor.putString("CASTIGO", txtCastigo);
        // TIEMPO, DERECHA, IZQUIERDA and BLOQUEO are read by juego; CASTIGO and HAY are read by
        // resultado.
        editor.putInt("TIEMPO", txtTiempo);
        editor.putBoolean("DERECHA",bderecha);
        editor.putBoolean("IZQUIERDA",bizquierda);
        editor.putBoolean("BLOQUEO",block);
        editor.putBoolean("HAY",bcastigo);
        // apply writes in the background, so pausing does not wait for storage.
        editor.apply();

    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences PreferenciasDeUsuario = PreferenceManager.getDefaultSharedPreferences(this);
        // The defaults here are true, as juego and resultado read the same keys.
        bderecha = PreferenciasDeUsuario.getBoolean("DERECHA",true);
        bizquierda = PreferenciasDeUsuario.getBoolean("IZQUIERDA",true);
        block = PreferenciasDeUsuario.getBoolean("BLOQUEO",true);
        bcastigo = PreferenciasDeUsuario.getBoolean("HAY",true);
        // No fallback text is given here; once onPause has run, the stored value is never empty.
        txtCastigo = PreferenciasDeUsuario.getString("CASTIGO", null);
        txtTiempo = PreferenciasDeUsuario.getInt("TIEMPO",60);
        castigo.setText(txtCastigo);
        tiempo.setText(""+txtTiempo);
        derecha.setChecked(bderecha);
        izquierda.setChecked(bizquierda);
        bloqueo.setChecked(block);
        castigoCheck.setChecked(bcastigo);

    }
}
