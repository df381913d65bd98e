// Stand-in for the Fyber SDK: an ad screen that closes at once, as an ad watched to the end.
package com.fyber.requesters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.Fyber;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fyber session = Fyber.session();
        Intent result = new Intent();
        session.adsOut.remove(getIntent().getSerializableExtra("format")).closed(this, result, session);
        setResult(RESULT_OK, result);
        finish();
    }
}
