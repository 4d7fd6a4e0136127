// The news SDK's concrete video page, which the SDK's starts reach through the manifest's alias
// named YdVideoActivity (abstract in the tree): the loading state shows the page's progress bar, a load
// failure says so.
package com.lordara.newssdk.core.detail.article.video;

import android.view.View;
import android.widget.Toast;

import com.lordara.newssdk.R;

public class VideoPageActivity extends YdVideoActivity {

    @Override
    public void onShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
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
