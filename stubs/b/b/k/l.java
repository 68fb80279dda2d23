package b.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity (AppCompatActivity), which no registry here
 * serves. Its callers use only android.app.Activity's members, and the framework theme gives the
 * action bar.
 */
public class l extends Activity {
}
