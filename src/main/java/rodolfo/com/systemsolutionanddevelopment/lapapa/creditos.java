/*
 * Shows the credits screen by inflating its layout; the activity holds no state and handles no
 * input.
 */
package rodolfo.com.systemsolutionanddevelopment.lapapa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class creditos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditos);
    }
}
