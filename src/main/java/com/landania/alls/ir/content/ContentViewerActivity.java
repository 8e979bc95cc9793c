/*
 * Shows one piece of content chosen by the launching intent's "contentType" extra: plain text,
 * HTML with remote images, a URL fetched and parsed as JSON, or a full web page. onCreate reads
 * the "title", "contentType" and "content" extras, then preparePage dispatches on the type. The
 * retry label calls preparePage again, so each path can run more than once in the same activity.
 * The progress bar, retry label and content views are shared by the paths and toggled between
 * loading, error and shown states. The web view's pause, resume, destroy and back handling are
 * forwarded from the activity whatever the content type.
 */
package com.landania.alls.ir.content;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Consts;
import com.landania.alls.ir.other.RequestUtilz;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ContentViewerActivity extends BaseActivity {

    /**
     * Values of the "contentType" extra; any other value makes preparePage set up no content view.
     */
    public static final int CONTENT_TYPE_WEB_PAGE = 0;
    public static final int CONTENT_TYPE_REQUEST = 1;
    public static final int CONTENT_TYPE_TEXT = 2;
    public static final int CONTENT_TYPE_HTML_TEXT = 3;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.svContents)
    ScrollView svContents;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.htvContent)
    HtmlTextView htvContent;
    @BindView(R.id.tvRetry)
    TextView tvRetry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.webview)
    AdvancedWebView webview;

    /**
     * Read once in onCreate and reused by every retry; content holds the text, the HTML or the
     * URL, depending on contentType.
     */
    private int contentType;
    private String content;

    /**
     * True while a reqContent request is pending, so retry taps during that time start no second
     * request; the response callback clears it.
     */
    boolean waiting = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_viewer);
        ButterKnife.bind(this);

        // Tints the spinner's indeterminate drawable by multiplying it with the dark primary
        // colour.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);

        tvTitle.setText(getIntent().getStringExtra("title"));
        contentType = getIntent().getIntExtra("contentType", -1);
        content = getIntent().getStringExtra("content");

        preparePage();
    }

    private void preparePage() {
        switch (contentType){
            // HtmlHttpImageGetter fetches the images named in the HTML over HTTP, and every link
            // kind Linkify detects is made clickable.
            case CONTENT_TYPE_HTML_TEXT:
                svContents.setVisibility(View.VISIBLE);
                htvContent.setHtml(content,
                        new HtmlHttpImageGetter(htvContent));
                htvContent.setAutoLinkMask(Linkify.ALL);
                htvContent.setVisibility(View.VISIBLE);
                break;
            case CONTENT_TYPE_TEXT:
                svContents.setVisibility(View.VISIBLE);
                tvContent.setText(content);
                tvContent.setVisibility(View.VISIBLE);
                break;
            // Here content is a URL whose JSON response supplies both the title and the body text.
            case CONTENT_TYPE_REQUEST:
                reqContent(content);
                break;
            // Here content is the URL to load; the web view is set visible in onPageFinished.
            case CONTENT_TYPE_WEB_PAGE:
                pbLoading.setVisibility(View.VISIBLE);
                tvRetry.setVisibility(View.GONE);

                // Cookies, third-party cookies, mixed HTTP/HTTPS content, JavaScript and the app
                // cache are enabled before the load starts.
                webview.setCookiesEnabled(true);
                webview.setMixedContentAllowed(true);
                webview.setThirdPartyCookiesEnabled(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setAppCacheEnabled(true);
                // The listener drives the shared spinner and retry label: a page start hides retry
                // and shows the spinner, a finish hides the spinner, and an error swaps the
                // spinner for the retry label.
                webview.setListener(this, new AdvancedWebView.Listener() {
                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        tvRetry.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onPageFinished(String url) {
                        pbLoading.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onPageError(int errorCode, String description, String failingUrl) {
                        tvRetry.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.GONE);
                    }
                    @Override
                    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

                    }

                    @Override
                    public void onExternalPageRequest(String url) {

                    }
                });
                webview.loadUrl(content);
                break;
            // A missing contentType extra lands here; the exception is thrown and caught at once,
            // so it only prints a stack trace.
            case -1:
                try {
                    throwError("PLEASE SET contentType <<<<<<<<<<<<<<<<<<<<<<<<<");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded for every content type, since the web view is always bound even when unused.
        webview.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause work.
        webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the web view returns false the method returns early and the activity stays open;
        // only true reaches the default back handling.
        if (!webview.onBackPressed()) { return; }
        super.onBackPressed();
    }


    /**
     * Always throws; preparePage catches the exception itself.
     */
    public void throwError(String message) throws Exception {
        throw new Exception(message);
    }

    @OnClick(R.id.ivLeft)
    void leftClicked(){
        finish();
    }

    @OnClick(R.id.tvRetry)
    void retryClicked(){
        // Re-runs the path for the current contentType; on the request path the waiting flag
        // blocks a repeat while one is pending.
        preparePage();
    }

    /**
     * Fetches url with the default timeout and an empty body-parameter map, and expects JSON
     * shaped like {"const": {...}, "data": {"title": ..., "content": ...}}.
     */
    private void reqContent(String url){
        if (waiting)
            return;

        waiting = true;

        tvRetry.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        HashMap<String, List<String>> data = new HashMap<>();
        // POST parameters
        Logger.d(data);
        Ion.with(this)
                .load(url)
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(data)
                .asString()
                .setCallback((e, result) -> {
                    // Cleared first so a later retry can start even if parsing below throws.
                    waiting = false;

                    Logger.d(result);

                    pbLoading.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);

                    if (e == null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The "const" object goes to RequestUtilz before the data is read; if
                            // either object or a key is missing, getJSONObject or getString
                            // throws, the catch prints it, and the title and text keep their
                            // values.
                            RequestUtilz.handleConst(this, object.getJSONObject("const"));

                            JSONObject dataJson = object.getJSONObject("data");

                            tvTitle.setText(dataJson.getString("title"));
                            svContents.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(dataJson.getString("content"));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // e is set for failures Ion reports, such as a timeout; these reveal the
                        // retry label.
                        e.printStackTrace();
                        tvRetry.setVisibility(View.VISIBLE);
                    }
                });
    }


}
