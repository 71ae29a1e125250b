/*
 * Runs one timed round: a random word from a string array is shown while a countdown runs, a fire
 * sound loops, and the face and flame images change as fixed second marks are passed. Round length
 * and which direction indicators may appear come from the default SharedPreferences that reglas
 * writes. Either the countdown ending or a third tap on btn_Pasar opens resultado and closes this
 * screen. onStop stops the countdown and fire sound, onRestart resumes them from the saved
 * remaining time, and onDestroy releases the sound players.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Random;

public class juego extends AppCompatActivity {

    /**
     * Short sound clips; all four are created in casting and released in onDestroy.
     */
    MediaPlayer SoundLock;
    MediaPlayer SoundNext;
    MediaPlayer SoundFuego;
    MediaPlayer SoundPaso;

    private ImageView caras;
    /**
     * Three error marks, filled in order by btn_Pasar taps.
     */
    private ImageView error_a,error_b,error_c;
    private ImageView indicador;
    private ImageView fuego;
    private Button btn_Pasar;
    private Button btn_Siguiente;
    private TextView txt_tiempo,txt_pregunta;
    /**
     * Recreated by each IniciaReloj call, so onStop cancels only the countdown from the latest
     * start.
     */
    private CountDownTimer timer;
    private String[] PALABRAS;
    private int TIEMPO;
    /**
     * Milliseconds left on the countdown, so that onRestart goes on from there.
     */
    private long restante;
    /**
     * btn_Pasar taps recorded so far: 0 or 1 choose which mark to fill next, and any higher value
     * ends the round.
     */
    private int cuenta_errores=0;
    /**
     * Next flame level passed to cambia_flama at a time mark; it starts at 1 and stops rising at
     * 3, while level 4 is used only at ten seconds.
     */
    private int flame=1;
    /**
     * True for two seconds after a first back press; a second press in that window leaves the
     * screen.
     */
    private boolean salir=false;
    /**
     * Whether each indicator may be shown, loaded from preferences in onCreate.
     */
    private boolean DERECHA=false;
    private boolean IZQUIERDA=false;
    private boolean BLOQUEO=false;
    Random generadorAleatorios = new Random();
    Vibrator vibrador;
    /**
     * Vibration pattern as wait, vibrate and pause in milliseconds: start at once, buzz 100 ms,
     * rest 1000 ms, repeated from index 0 until cancelled.
     */
    long[] pattern = {0,100,1000};

    //ANUNCIOS
    private InterstitialAd mInterstitialAd;
    //ANUNCIOS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juego);

        //ANUNCIOS
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        //ANUNCIOS

        SharedPreferences PreferenciasDeUsuario = PreferenceManager.getDefaultSharedPreferences(this);
        // Round length in seconds, 60 if reglas never saved one. The direction flags default to
        // true, as reglas shows them.
        TIEMPO = PreferenciasDeUsuario.getInt("TIEMPO",60);
        DERECHA = PreferenciasDeUsuario.getBoolean("DERECHA",true);
        IZQUIERDA = PreferenciasDeUsuario.getBoolean("IZQUIERDA",true);
        BLOQUEO = PreferenciasDeUsuario.getBoolean("BLOQUEO",true);
        restante = TIEMPO *1000;

        // Order matters: casting must bind the views and create the players before the word is
        // set, the listeners are attached and SoundFuego is started.
        casting();
        selecciona_palabras();
        // The array length is the bound, so the chosen index always lies inside PALABRAS; an empty
        // array would make nextInt throw.
        orden_palabras(PALABRAS.length);
        btns_cick();
        IniciaReloj();
        SoundFuego.setLooping(true);
        SoundFuego.start();

        // The vibrator is first used at the ten-second tick, which the timer delivers through the
        // main thread after onCreate has returned.
        vibrador= (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Binds every view this screen uses and creates the four sound players; the other methods
     * assume it has run.
     */
    private void casting(){
        caras = findViewById(R.id.rostro);
        error_a =findViewById(R.id.primero);
        error_b =findViewById(R.id.segundo);
        error_c =findViewById(R.id.tercero);
        indicador= findViewById(R.id.inidic);
        fuego= findViewById(R.id.fuego);
        btn_Pasar=findViewById(R.id.btn_Paso);
        btn_Siguiente=findViewById(R.id.btn_Cambio);
        txt_tiempo=findViewById(R.id.EditTiempo);
        txt_pregunta=findViewById(R.id.texto);

        SoundLock=MediaPlayer.create(this,R.raw.incorrecto);
        SoundNext=MediaPlayer.create(this,R.raw.cambio);
        SoundFuego=MediaPlayer.create(this,R.raw.fuego);
        SoundPaso=MediaPlayer.create(this,R.raw.paso);
    }

    private void btns_cick(){
        btn_Pasar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The pass sound plays on every tap, including the one that ends the round.
            SoundPaso.start();
            // Trace: the first tap marks error_a and sets the count to 1, the second marks error_b
            // and sets 2, and the third marks error_c and opens resultado.
            if(cuenta_errores==0){
                error_a.setImageResource(R.drawable.mal);
                cuenta_errores++;
            }else if(cuenta_errores==1) {
                error_b.setImageResource(R.drawable.mal);
                cuenta_errores++;
            }else {
                error_c.setImageResource(R.drawable.mal);
                // The screen closes later, so a quick further tap must not open resultado again.
                btn_Pasar.setEnabled(false);
                Intent intencion =new Intent(juego.this,resultado.class);
                startActivity(intencion);
                finish();
            }
            }
        });

        btn_Siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result is 1 to 10 with equal chance: 1 to 6 (60%) takes the first branch, 7 to 8
                // (20%) the second, and 9 to 10 (20%) the third.
                int result = generadorAleatorios.nextInt(10) + 1;
                // With all three options off, the tap does nothing and no indicator is shown.
                if(DERECHA || IZQUIERDA || BLOQUEO) {
                    if (result <= 6) {
                        SoundNext.start();
                        // When right arrows are off, this most common branch shows a left arrow
                        // instead.
                        if (DERECHA)
                            indicador.setImageResource(R.drawable.flecha_derecha);
                        else
                            indicador.setImageResource(R.drawable.flecha_izquierda);
                    } else if (result >= 7 && result < 9) {
                        SoundNext.start();
                        // Example: result 8 with IZQUIERDA false shows a right arrow.
                        if (IZQUIERDA)
                            indicador.setImageResource(R.drawable.flecha_izquierda);
                        else
                            indicador.setImageResource(R.drawable.flecha_derecha);
                    } else {
                        // Only the lock case plays SoundLock; with locking off, it falls back to a
                        // left arrow and the normal sound.
                        if (BLOQUEO) {
                            SoundLock.start();
                            indicador.setImageResource(R.drawable.cancelar);
                        } else {
                            SoundNext.start();
                            indicador.setImageResource(R.drawable.flecha_izquierda);
                        }
                    }
                    // Each indicator is cleared 800 ms after it appears, and repeated taps each
                    // schedule their own clear.
                    quitarIndicador(800);
                }
            }
        });
    }

    public void IniciaReloj(){
        // Ticks every second for the time left, TIEMPO seconds at first; for example, TIEMPO 60
        // gives a 60000 ms countdown.
        timer= new CountDownTimer(restante, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the time left on every tick lets onRestart resume from the last tick
                // rather than from TIEMPO.
                restante = millisUntilFinished;
                txt_tiempo.setText(""+millisUntilFinished/1000);

                // segundos is read back from the text just written, so it equals
                // millisUntilFinished in whole seconds, rounded down.
                int segundos = Integer.parseInt(txt_tiempo.getText().toString());
                // Each listed mark the countdown passes triggers one face and flame change; marks
                // above TIEMPO never match, so with TIEMPO 30 none of 80 down to 40 can fire.
                if(
                        segundos==80||segundos==70 ||
                        segundos==60||segundos==50 ||
                        segundos==40||segundos==30 ||
                        segundos==25 ||segundos==20 ||
                        segundos==15){
                    // state is 2 to 6, so cambia_cara always finds a matching face here.
                    int state = 2 + generadorAleatorios.nextInt(5);
                    cambia_cara(state);
                    // Trace: the first mark shows level 1 and raises flame to 2, the second shows
                    // level 2 and raises it to 3, and every later mark shows level 3.
                    cambia_flama(flame);
                    if(flame<3)
                        flame++;
                }

                // At ten seconds the face and flame jump to their last stages and vibration
                // starts, repeating until onStop cancels it.
                if(segundos==10){
                    cambia_cara(6);
                    cambia_flama(4);
                    vibrador.vibrate(pattern,0);
                }

                if(segundos==3)
                    cambia_cara(7);

            }

            @Override
            public void onFinish() {
                // Reached only when the countdown runs out without being cancelled.
                Intent intencion =new Intent(juego.this,resultado.class);
                startActivity(intencion);
                finish();
            }
        };
        timer.start();
    }

    /**
     * Clears the indicator after the given delay; the Handler is created on the UI thread that
     * runs the click listener, so run executes there too.
     */
    public void quitarIndicador(int milisegundos){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indicador.setImageResource(0);
            }
        }, milisegundos);
    }

    /**
     * Maps a stage from 2 to 7 to a face image; any other value leaves the face as it is and shows
     * a short Toast.
     */
    public void cambia_cara(int desicion){
        if(desicion==2)
            caras.setImageResource(R.drawable.cara2);
        else if(desicion==3)
            caras.setImageResource(R.drawable.cara3);
        else if(desicion==4)
            caras.setImageResource(R.drawable.cara4);
        else if(desicion==5)
            caras.setImageResource(R.drawable.cara5);
        else if(desicion==6)
            caras.setImageResource(R.drawable.cara6);
        else if(desicion==7)
            caras.setImageResource(R.drawable.cara7);
        else
            Toast.makeText(this, "No paso nada", Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps levels 1 to 4 to flame images; any other value changes nothing.
     */
    public void cambia_flama(int nivel){
        if(nivel==1)
            fuego.setImageResource(R.drawable.flama4);
        else if(nivel==2)
            fuego.setImageResource(R.drawable.flamita);
        else if(nivel==3)
            fuego.setImageResource(R.drawable.flama1);
        else if(nivel==4)
            fuego.setImageResource(R.drawable.flama2);
    }

    public void selecciona_palabras(){
        // Only the facil array is loaded, so every round draws from that list.
        PALABRAS = getResources().getStringArray(R.array.facil);
    }

    public void orden_palabras(int NumeroPalabras){

        txt_pregunta.setText(PALABRAS[generadorAleatorios.nextInt(NumeroPalabras)]);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the countdown, the fire sound and any running vibration.
        // Otherwise onFinish could still open resultado later. onRestart goes on with the round.
        timer.cancel();
        // pause, not stop, so onRestart can call start again on the same player.
        SoundFuego.pause();
        vibrador.cancel();
        // An interstitial is shown each time the screen stops with an ad already loaded, and a new
        // one is requested once it closes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts a new countdown from restante; for example, a round stopped after a tick with
        // 42000 ms left goes on with a 42000 ms countdown.
        IniciaReloj();
        SoundFuego.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the players; none may be used after this.
        SoundNext.release();
        SoundLock.release();
        SoundFuego.release();
        SoundPaso.release();
    }

    @Override
    public void onBackPressed() {

            if (!salir) {
                //this is the first time the back button is pressed
                salir = true;
                TastyToast.makeText(getApplicationContext(),
                        getString(R.string.presionaOtraVEz),
                        TastyToast.LENGTH_SHORT,
                        TastyToast.WARNING);
                //the handler is invoked on the UI thread
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // restore variable to original state
                        salir = false;
                    }
                }, 2000);
            } else {
                // A second press within two seconds takes the default handling, which closes the
                // screen.
                super.onBackPressed();
            }
    }
}
