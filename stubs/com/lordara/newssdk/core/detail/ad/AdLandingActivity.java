// The news SDK's concrete ad landing page, which the SDK's starts reach through the manifest's
// alias named LandingPageActivity (abstract in the tree); the page has no progress bar, a load
// failure says so.
package com.lordara.newssdk.core.detail.ad;

import android.widget.Toast;

import com.lordara.newssdk.R;

public class AdLandingActivity extends LandingPageActivity {

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowEmpty() {
    }

    @Override
    public void onShowError() {
        Toast.makeText(this, R.string.news_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHideError() {
    }
}
