/*
 * Tests the content viewer, which reads contentType and content from its intent and shows the
 * content in one of four ways. A URL can be fetched from the web service and shown as a title and
 * text, or loaded into a WebView. Plain text is set as given, and HTML is rendered with styling.
 * Loading and failure are observed through the visibility of pbLoading, tvRetry, the scroll view
 * and the web view. For the web page, the test calls the WebViewClient callbacks itself, since
 * Robolectric's WebView loads nothing.
 */
package com.landania.alls.ir.content;

import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebViewClient;

import com.landania.alls.ir.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.WebServiceStub;

/** Job 19: the content viewer's four content types and its retry. */
@RunWith(RobolectricTestRunner.class)
public class ContentViewerActivityTest {

    /**
     * A content URL the local stub answers with a page title and body text.
     */
    private static final String ABOUT = "https://app.vendor.example/api/fa/android/content/about";

    @Test
    public void aRequestShowsThePagesTitleAndContent() {
        TestSupport.serve();
        ContentViewerActivity activity = open(ContentViewerActivity.CONTENT_TYPE_REQUEST, ABOUT);

        // The request is asynchronous, so the test waits until the body text is set.
        assertTrue(TestSupport.idleUntil(() -> activity.tvContent.getText().length() > 0, 20000));
        assertEquals("درباره ما", activity.tvTitle.getText().toString());
        assertTrue(activity.tvContent.getText().toString().startsWith("تولیدکننده انواع سیم و کابل"));
        assertEquals(View.VISIBLE, activity.svContents.getVisibility());
        assertEquals(View.GONE, activity.pbLoading.getVisibility());
    }

    @Test
    public void aFailedRequestOffersRetryWhichLoadsItAgain() {
        TestSupport.serve();
        ContentViewerActivity activity;
        WebServiceStub.setDown(true);
        try {
            activity = open(ContentViewerActivity.CONTENT_TYPE_REQUEST, ABOUT);
            // An effectively final copy, because activity is assigned inside the try and the
            // lambda cannot capture it.
            ContentViewerActivity shown = activity;
            assertTrue(TestSupport.idleUntil(() -> shown.tvRetry.getVisibility() == View.VISIBLE, 20000));
        } finally {
            WebServiceStub.setDown(false);
        }
        // Retry is tapped with the service back up. It hides itself at once and requests the page
        // again, and this time the title is filled in.
        tap(activity.tvRetry);
        assertEquals(View.GONE, activity.tvRetry.getVisibility());
        assertTrue(TestSupport.idleUntil(() -> activity.tvTitle.getText().toString().equals("درباره ما"), 20000));
    }

    @Test
    public void aWebPageIsShownWhenLoadedAndOffersRetryOnError() {
        String url = "https://app.vendor.example/fa/catalog";
        ContentViewerActivity activity = open(ContentViewerActivity.CONTENT_TYPE_WEB_PAGE, url);
        assertEquals(url, shadowOf(activity.webview).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webview).getWebViewClient();

        // Reports a load error with an error code and a description. The client must then show
        // retry and hide the spinner.
        client.onReceivedError(activity.webview, -2, "host lookup", url);
        assertEquals(View.VISIBLE, activity.tvRetry.getVisibility());
        assertEquals(View.GONE, activity.pbLoading.getVisibility());

        // Retry hides itself and shows the spinner. The two callbacks below are what the WebView
        // sends during the reload, and the page becomes visible on finish.
        tap(activity.tvRetry);
        assertEquals(View.GONE, activity.tvRetry.getVisibility());
        assertEquals(View.VISIBLE, activity.pbLoading.getVisibility());
        // the web view reloads the page
        client.onPageStarted(activity.webview, url, null);
        client.onPageFinished(activity.webview, url);
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertEquals(View.GONE, activity.pbLoading.getVisibility());
    }

    @Test
    public void plainAndHtmlTextAreShownAsGiven() {
        // Plain text keeps the markup characters as they are.
        ContentViewerActivity text = open(ContentViewerActivity.CONTENT_TYPE_TEXT, "<b>plain</b>");
        assertEquals("<b>plain</b>", text.tvContent.getText().toString());
        assertEquals(View.VISIBLE, text.tvContent.getVisibility());

        ContentViewerActivity html = open(ContentViewerActivity.CONTENT_TYPE_HTML_TEXT, "<b>bold</b> text");
        assertEquals(View.VISIBLE, html.htvContent.getVisibility());
        // HTML rendering drops the tags and makes the first four characters bold. trim guards
        // against trailing whitespace added by the rendering.
        assertEquals("bold text", html.htvContent.getText().toString().trim());
        StyleSpan[] bold = ((Spanned) html.htvContent.getText()).getSpans(0, 4, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
    }

    private static ContentViewerActivity open(int contentType, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentViewerActivity.class)
                .putExtra("contentType", contentType).putExtra("content", content);
        return Robolectric.buildActivity(ContentViewerActivity.class, intent).setup().get();
    }

}
