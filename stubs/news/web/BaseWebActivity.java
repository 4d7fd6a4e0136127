// Stand-in for the lordara news SDK's BaseWebActivity (news.web), which no registry serves: a page
// around a LiteWebView. It sets the layout and the toolbar layout (-1 = none), reads the intent,
// makes the presenter and views, then loads url. Loading start, end and failure reach the
// MvpView states; onPageFinished and shouldOverrideUrlLoading are the subclass's hooks. A page of a
// card (article 1, video 2, ad 3) carries the app's reading countdown (NewsSdk.attachCountdown),
// paused and resumed with the page and removed when it goes.
package news.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lordara.newssdk.NewsSdk;
import com.lordara.newssdk.R;
import com.lordara.newssdk.core.newweb.LiteWebView;

import news.card.NewsCardData;
import news.mvp.MvpView;

public abstract class BaseWebActivity extends AppCompatActivity implements MvpView {

    protected String url;
    /** 1 article, 2 video, 3 ad or plain url. */
    protected int pageType;
    protected LiteWebView webView;
    private NewsSdk.Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (getToolbarLayoutId() != -1) {
            getLayoutInflater().inflate(getToolbarLayoutId(), (ViewGroup) findViewById(R.id.news_toolbar));
        }
        parseIntent();
        createPresenter();
        initViews();
        setupWebView();
        initData();
        if (pageType != 0) {
            countdown = NewsSdk.getInstance().attachCountdown((FrameLayout) findViewById(android.R.id.content), url, pageType, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countdown != null) {
            countdown.resume();
        }
    }

    @Override
    protected void onPause() {
        if (countdown != null) {
            countdown.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.detach();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract int getToolbarLayoutId();

    protected abstract void createPresenter();

    protected void parseIntent() {
        NewsCardData card = getIntent().getParcelableExtra("card");
        url = card != null ? card.url : getIntent().getStringExtra("news_url");
        if (card != null) {
            pageType = "video".equals(card.type) ? 2 : 1;
        }
    }

    protected void initViews() {
    }

    protected void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                onShowLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                onHideLoading();
                BaseWebActivity.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onShowError();
            }
        });
    }

    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
