/*
 * Drives the registration form screen under Robolectric: setUp builds a fresh activity, then each
 * test types a number, clicks its buttons and plays page answers through the bridge, and checks
 * the loaded scripts, started intents, dialogs and toasts. RecordingWebView is installed through
 * Config as the shadow of every WebView, so a test can search every script the form ran.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric fetches no page, so each test plays the form page's answer through its jsObject
 * bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormActivityTest.RecordingWebView.class)
public class FormActivityTest {
    private static final String FORM_URL = "https://parivahan.gov.in/rcdlstatus/?pur_cd=102";
    private FormActivity form;
    private WebView webView;
    private EditText register;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(FormActivity.class).setup().get();
        webView = (WebView) form.findViewById(R.id.webview);
        register = (EditText) form.findViewById(R.id.register);
    }

    private void submit(String number) {
        register.setText(number);
        form.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Calls getFinalResult on the object registered as jsObject, as the page's script would, with
     * answer as the result panel's HTML; the cast expects that object to be a FormActivity.
     */
    private void pageAnswers(String answer) {
        ((FormActivity) shadowOf(webView).getJavascriptInterface("jsObject")).getFinalResult(answer);
    }

    /** Keeps every URL and script that the WebView is given, where Robolectric keeps the last. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Grows with each loadUrl for the life of one WebView; javascript: URLs land here too.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void goodNumberIsWrittenIntoThePageAndAnAnswerHoldingItOpensTheResult() {
        assertEquals(FORM_URL, shadowOf(webView).getLastLoadedUrl());
        // Fires the page-finished callback by hand; the form is expected to answer by evaluating a
        // script that reports back through getFinalResult.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, FORM_URL);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("jsObject.getFinalResult"));

        // Example: UP32AB1234 is split into UP32AB and 1234, each written into its own page field
        // before the submit button is clicked.
        submit("UP32AB1234");
        String scripts = ((RecordingWebView) Shadow.extract(webView)).loaded.toString();
        assertTrue(scripts.contains("document.getElementById('form_rcdl:tf_reg_no1').value= 'UP32AB';"));
        assertTrue(scripts.contains("document.getElementById('form_rcdl:tf_reg_no2').value= '1234';"));
        // The click script is the last URL loaded, so both fields are filled before the form is
        // sent.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains(".click();"));

        // The page reports its answer on each change of its DOM, so the same answer comes twice
        pageAnswers("<table><tr><td>Registration No:</td><td>UP32AB1234</td></tr></table>");
        pageAnswers("<table><tr><td>Registration No:</td><td>UP32AB1234</td></tr></table>");
        // The result waits for the interstitial, which the stand-in fails to load on the main thread
        assertNull(shadowOf(form).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The repeated answer must not start a second result screen, and the form closes itself.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(form.isFinishing());

        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("UP32AB1234", text(shown, R.id.txtReg));
        // The table cells render as plain text with their tags gone, so the label and number run
        // together; trim allows for whitespace around them.
        assertEquals("Registration No:UP32AB1234", text(shown, R.id.txtResult).trim());
    }

    @Test
    public void aNumberWithALongFirstPartIsSentOnce() {
        // A first part of eight characters, UP32ABCD, is still accepted, and the click script must
        // be loaded exactly once.
        submit("UP32ABCD1234");
        int clicks = 0;
        for (String url : ((RecordingWebView) Shadow.extract(webView)).loaded)
            if (url.contains(".click();"))
                clicks++;
        assertEquals(1, clicks);
    }

    @Test
    public void answerWithoutTheNumberOffersTryAgainWhichOpensAFreshForm() {
        submit("UP32AB1234");
        // An answer that does not contain the submitted number counts as no record.
        pageAnswers("<span>No record found</span>");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Registration does not Exist,Please try for new number",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button queued; the form is then expected to start itself anew
        // and finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FormActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void badNumbersAreRefusedBeforeThePageIsTouched() {
        // An empty field is flagged on the EditText itself, while the malformed numbers below get
        // a toast instead.
        submit("");
        assertEquals("Enter Registration No.", register.getError().toString());

        // Each of these must be refused; resetting first makes each check read its own toast, not
        // the one before.
        for (String number : new String[]{"UP3", "UP32AB12CD", "UP32ABCD12CD"}) {
            ShadowToast.reset();
            submit(number);
            assertEquals("Invalid Registration No.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(FORM_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void resetClearsTheFieldAndReloadsThePage() {
        register.setText("UP32AB1234");
        form.findViewById(R.id.btn_reset).performClick();
        assertEquals("", register.getText().toString());
        // Reset is expected to reload the page by loading a javascript: URL, not by calling reload
        // on the WebView.
        assertEquals("javascript:window.location.reload( true )", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void linksOnTheFormSiteStayWhileOthersOpenOutside() {
        String onSite = "https://parivahan.gov.in/rcdlstatus/vahan/rcDlHome.xhtml";
        // The client claims both links by returning true; an on-site one is loaded in this same
        // WebView and starts no activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, onSite));
        assertEquals(onSite, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(form).getNextStartedActivity());

        String offSite = "https://example.org/help";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, offSite));
        Intent outside = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse(offSite), outside.getData());
        // The off-site link leaves through an ACTION_VIEW intent, and the WebView stays on the
        // last on-site page.
        assertEquals(onSite, shadowOf(webView).getLastLoadedUrl());
    }
}
