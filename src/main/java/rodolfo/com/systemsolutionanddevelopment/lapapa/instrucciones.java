/*
 * Walks the player through a short run of instruction images, one tap at a time. A counter records
 * how far the run has gone, and each tap on the image swaps the picture and pairs it with a
 * TastyToast message, until the last tap closes the screen. An interstitial ad is requested when
 * the screen is created and again whenever one is closed. It is shown when the screen stops, if
 * one has loaded by then.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sdsmdg.tastytoast.TastyToast;

public class instrucciones extends AppCompatActivity {

    private ImageView imagen;
    /**
     * Taps already handled: 0 to 3 choose the next step, and 4 or more close the screen.
     */
    private int controlador=0;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrucciones);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Requesting a new ad after each close keeps one ready for the next onStop.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        imagen= findViewById(R.id.imagenMuestra);
        // The first instruction message goes with the image the layout shows before any tap.
        TastyToast.makeText(getApplicationContext(),
                getString(R.string.primero),
                TastyToast.LENGTH_LONG,
                TastyToast.SUCCESS);

        imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: tap 1 shows paso2, tap 2 shows paso3, tap 3 keeps the image and only adds
                // the extra message, tap 4 shows paso4, and tap 5 closes the screen.
                if(controlador==0) {
                    imagen.setImageResource(R.drawable.paso2);
                    TastyToast.makeText(getApplicationContext(),
                            getString(R.string.segundo),
                            TastyToast.LENGTH_LONG,
                            TastyToast.SUCCESS);
                    controlador++;
                }else if(controlador==1){
                    imagen.setImageResource(R.drawable.paso3);
                    TastyToast.makeText(getApplicationContext(),
                            getString(R.string.tercero),
                            TastyToast.LENGTH_LONG,
                            TastyToast.SUCCESS);
                    controlador++;
                }else if(controlador==2){
                    TastyToast.makeText(getApplicationContext(),
                            getString(R.string.extra),
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR);
                    controlador++;
                }else if(controlador==3){
                    imagen.setImageResource(R.drawable.paso4);
                    TastyToast.makeText(getApplicationContext(),
                            getString(R.string.cuarto),
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR);
                    controlador++;
                }else {
                    finish();
                    // The closing message uses the application context, so it does not depend on
                    // this finishing activity.
                    TastyToast.makeText(getApplicationContext(),
                            getString(R.string.quinto),
                            TastyToast.LENGTH_LONG,
                            TastyToast.SUCCESS);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isLoaded guards against showing before the request from onCreate or onAdClosed has
        // completed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
