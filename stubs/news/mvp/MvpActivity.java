// Stand-in for the lordara news SDK's MvpActivity (news.mvp), which no registry serves: the base of
// the article, gallery, video and comment pages. On top of BaseWebActivity it has the toolbar back
// button, the page progress bar and the full-screen state (screenState 0 full screen, 1 normal);
// leaving full screen ends the page's full-screen view.
package news.mvp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lordara.newssdk.R;
import com.lordara.newssdk.core.newweb.LiteWebCallbacks;
import com.lordara.newssdk.core.newweb.LiteWebView;

import news.web.BaseWebActivity;

public abstract class MvpActivity<P> extends BaseWebActivity
        implements View.OnClickListener, LiteWebCallbacks.ChromeClientCallback {

    protected ProgressBar progressBar;
    protected int screenState = 1;

    @Override
    protected void initViews() {
        webView = (LiteWebView) findViewById(R.id.web_container);
        progressBar = (ProgressBar) findViewById(R.id.news_progress);
        View back = findViewById(R.id.news_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        webView.setChromeClientCallback(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.news_back) {
            onBackPressed();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Full screen is entered when asked for while not in it; any other call returns to normal.
     */
    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        screenState = fullscreen && screenState != 0 ? 0 : 1;
        if (screenState == 1) {
            webView.exitFullscreen();
        }
    }

    @Override
    public void onVideoStateChanged(boolean start) {
    }
}
