/*
 * Shows the end-of-round screen: it plays a losing sound and, depending on the stored HAY flag,
 * shows either the saved punishment text or a plain loser message. The punishment and flag come
 * from the default SharedPreferences written by reglas, with a string resource and true as
 * fallbacks. Tapping the button opens MainActivity and closes this screen, and onDestroy releases
 * the sound player. A banner ad is loaded on creation.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

public class resultado extends AppCompatActivity {

    private String CASTIGO;
    Button ok;
    /**
     * Whether a punishment applies; it is read from HAY in onCreate, so the false initial value is
     * never used.
     */
    private boolean hayCastigo=false;
    private TextView campoCastigo,titulo;
    MediaPlayer SoundLose;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado);

        //AQUI LOS ANUNCIOS
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        //AQUI LOS ANUNCIOS

        //SE LLAMA AL VALOR ALMACENADO DEL CASTIGO.
        SharedPreferences PreferenciasDeUsuario = PreferenceManager.getDefaultSharedPreferences(this);
        // If reglas has never saved settings, the noHay string is shown and HAY counts as true.
        CASTIGO = PreferenciasDeUsuario.getString("CASTIGO",getString(R.string.noHay));
        hayCastigo = PreferenciasDeUsuario.getBoolean("HAY",true);


        campoCastigo=findViewById(R.id.txtcastigo);
        titulo=findViewById(R.id.txtTitulo);
        ok=findViewById(R.id.btnListo);

        SoundLose=MediaPlayer.create(this,R.raw.lose);

        SoundLose.start();

        // HAY false shows the loser strings and ignores CASTIGO; otherwise the punishment is shown
        // with an extra reminder toast.
        if(hayCastigo==false) {
            titulo.setText(getString(R.string.Perdedor));
            campoCastigo.setText(getString(R.string.Perdiste));
        }
        else {
            titulo.setText(getString(R.string.Castigo));
            campoCastigo.setText(CASTIGO);
            TastyToast.makeText(getApplicationContext(),
                    getString(R.string.cumplir),
                    TastyToast.LENGTH_SHORT,
                    TastyToast.ERROR);
        }


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and finishes this screen, so pressing back there does not
                // return to the result.
                Intent intencion =new Intent(resultado.this,MainActivity.class);
                startActivity(intencion);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created in onCreate; it is not used after this.
        SoundLose.release();
    }
}
