package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the card SDK's code scanner screen, written from this app's calls: started for a
 * result, it shows a plain prompt; finishWithResult(code) returns the scanned text under
 * RESULT_KEY ("scanresult", YlzEssc.SCAN_RESULT) with RESULT_OK, and backing out cancels.
 */
public class ESSCScanCodeActivity extends Activity {
    public static final String RESULT_KEY = "scanresult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setText("将二维码放入框内，即可自动扫描");
        prompt.setGravity(Gravity.CENTER);
        setContentView(prompt);
    }

    /** Ends the scan with this code as its result. */
    public void finishWithResult(String code) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, code));
        finish();
    }
}
