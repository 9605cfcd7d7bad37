/*
 * Looks up a vehicle registration by loading an external status form in a WebView and driving it
 * with injected JavaScript. onCreate sets up ads, the input and buttons, shows a progress dialog
 * and loads formUrl. After each finished page load, PageViewClient injects a script that reports
 * the result panel's HTML back through the jsObject bridge. A valid submit splits the typed
 * number, writes both parts into the page and clicks its button, and sets formSubmitted so
 * getFinalResult answers that request. A matching result leads to ResultActivity once an
 * interstitial ad closes or fails to load; a non-matching one offers to restart this screen.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FormActivity extends AppCompatActivity {
    /**
     * Builds and shows a cancelable spinner dialog with a transparent background and the
     * progressdialog layout. show() comes first, and a BadTokenException from it is swallowed, so
     * the caller still gets a dialog object back; the background and content view are then applied
     * to that dialog.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);

        return dialog;
    }

    Toolbar toolbar;
    EditText registerInput;
    Button submitButton, resetButton;
    private WebView webView;
    private ProgressDialog progressDialog;
    /**
     * Filled by the submit handler: the typed number without its last four characters, and those
     * four characters.
     */
    String registrationPrefix, registrationSuffix;

    /**
     * The only page this screen opens; its host also decides which links stay inside the WebView.
     */
    String formUrl = "https://parivahan.gov.in/rcdlstatus/?pur_cd=102";
    /**
     * Set by submitRegistration and cleared when getFinalResult accepts a non-empty result;
     * onPageFinished also reads it to pick how the script is injected.
     */
    boolean formSubmitted = false;

    /**
     * Prefix plus suffix of the last submission; getFinalResult searches the result for its first
     * three characters.
     */
    private String registrationNo;
    // Reports the result panel's HTML to getFinalResult whenever the page's DOM changes
    private String injectedScript = "javascript:(function(){var count=0;\n" +
            "document.getElementsByTagName('body')[0].addEventListener('DOMSubtreeModified', function(e) {\n" +
            "jsObject.getFinalResult(document.getElementById('form_rcdl:pnl_show').innerHTML); }, false);" +
            "})();";

    boolean validNumber;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Step has only this value, and onPageFinished switches on it.
     */
    Step step = Step.ENTER_REGISTRATION_DETAILS;

    enum Step {
        ENTER_REGISTRATION_DETAILS
    }

    /**
     * Returns true only when the four-character suffix parses as an int, so "1234" gives true and
     * "12X4" gives false; the prefix is not checked here. The outcome is also kept in validNumber.
     */
    private boolean validateRegistrationNumber() {
        try {
            Log.e("ttttt", " " + registrationSuffix + "............." + registrationPrefix);
            int num = Integer.parseInt(registrationSuffix);
            validNumber = true;

            Log.e("ttttt", " " + validNumber + "............." + num);

        } catch (NumberFormatException e) {
            Log.e("ttttt", " " + e);
            validNumber = false;
        }
        return validNumber;
    }

    /**
     * A javascript: URL passed to loadUrl runs the script inside the current page instead of
     * navigating away.
     */
    private void runInjectedScript() {
        webView.loadUrl(injectedScript);
    }

    /**
     * Normally reached from onAdLoaded, so the loaded branch is the usual one; otherwise it only
     * shows a toast and asks for another load.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            requestInterstitialAd();
        }
    }

    /**
     * Starts a load only when none is running and none is ready, so repeated calls do not stack
     * requests.
     */
    private void requestInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and newlines are not
        // doubled again; O'B becomes O\'B.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
    }

    /**
     * Fills the page's two registration fields, then clicks the submit button found by a jQuery
     * match on ids containing 'form_rcdl:j_idt'. The three scripts are issued in this order so the
     * fields hold their values before the click. It then records the full number and sets
     * formSubmitted for the next getFinalResult call.
     */
    void submitRegistration(String registerPrefix, String registerSuffix) {

        webView.loadUrl("javascript:(function(){" +
                "document.getElementById('form_rcdl:tf_reg_no1').value= '" + escapeJsString(registerPrefix) + "';" +
                "})();");
        webView.loadUrl("javascript:(function(){" +
                "document.getElementById('form_rcdl:tf_reg_no2').value= '" + escapeJsString(registerSuffix) + "';" +
                "})();");
        webView.loadUrl("javascript:(function(){" +
                "document.getElementById($(\"button[id*='form_rcdl:j_idt']\").attr('id')).click();" +
                "})();");

        registrationNo = registerPrefix + registerSuffix;
        formSubmitted = true;
    }

    /**
     * The injected script calls this through jsObject on a WebView background thread, not the UI
     * thread, so every UI change below goes through runOnUiThread.
     */
    @JavascriptInterface
    public void getFinalResult(final String result) {
        // Each submitted number is answered once, though the page reports every change of its DOM
        if (formSubmitted && result != null && result.length() > 0) {
            formSubmitted = false;
            Log.e("final result", " " + result);

            // A result counts as found when the panel HTML contains the first three characters of
            // the number, ignoring case; for UP32AB1234 that is UP3. registrationNo always has at
            // least four characters, because the submit handler rejects shorter input.
            if (result.toUpperCase().contains(registrationNo.substring(0, 3).toUpperCase())) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        interstitialAd.loadAd(adRequest);
                        // The closed and failed callbacks both dismiss the spinner and open
                        // ResultActivity with the panel HTML as "ID" and the number as "reg". They
                        // then finish this screen, so back does not return to the form.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                                Log.i("Ads", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);

                                progressDialog.dismiss();

                                Intent intent = new Intent(FormActivity.this, ResultActivity.class);
                                intent.putExtra("ID", result);
                                intent.putExtra("reg", registrationNo);
                                startActivity(intent);
                                finish();

                            }

                            @Override
                            public void onAdClosed() {
                                progressDialog.dismiss();

                                Intent intent = new Intent(FormActivity.this, ResultActivity.class);
                                intent.putExtra("ID", result);
                                intent.putExtra("reg", registrationNo);
                                startActivity(intent);
                                finish();

                            }
                        });
                    }
                });
            } else {
                // Called on the JavaScript bridge thread, so the dialog is built on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FormActivity.this);
                        dialogBuilder.setMessage("Registration does not Exist,Please try for new number");
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Starts a fresh copy of this activity and closes the current one,
                                // which reloads the page and resets all of its state.
                                Intent intent = new Intent(FormActivity.this, FormActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                });
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.addJavascriptInterface(this, "jsObject");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MobileAds.initialize(this, " ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The ad unit id comes from resources; the interstitial is loaded only once a result
        // matches.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        registerInput = (EditText) findViewById(R.id.register);
        webView = (WebView) findViewById(R.id.webview);
        submitButton = (Button) findViewById(R.id.btn_submit);
        resetButton = (Button) findViewById(R.id.btn_reset);


        // Clears the input and reloads the page; the spinner stays up until onPageFinished
        // dismisses it.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerInput.setText("");
                webView.loadUrl("javascript:window.location.reload( true )");
                progressDialog.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the whole input until it is split below.
                registrationPrefix = registerInput.getText().toString();

                if (TextUtils.isEmpty(registrationPrefix)) {
                    registerInput.setError("Enter Registration No.");
                    registerInput.requestFocus();
                } else if (registrationPrefix.length() < 4) {
                    Toast.makeText(FormActivity.this, "Invalid Registration No.", Toast.LENGTH_SHORT).show();
                } else { // Split off the last four characters from the rest of the registration number

                    // For UP32AB1234 the suffix is 1234 and the prefix is UP32AB; an input of
                    // exactly four characters leaves an empty prefix.
                    registrationSuffix = registrationPrefix.substring(registrationPrefix.length() - 4);
                    registrationPrefix = registrationPrefix.substring(0, registrationPrefix.length() - registrationSuffix.length());

                    // Three outcomes. A 7 to 10 character prefix with a numeric suffix submits. A
                    // non-numeric suffix is rejected whatever the prefix is. A numeric suffix with
                    // any other prefix length, such as the six characters of UP32AB, also submits.
                    // validateRegistrationNumber runs again in each test and log call.
                    if (registrationPrefix.length() >= 7 && registrationPrefix.length() <= 10 && validateRegistrationNumber()) {
                        Log.e("tttttavavav", " " + validateRegistrationNumber());
                        Toast.makeText(FormActivity.this, "Registration ok.", Toast.LENGTH_SHORT).show();
                        submitRegistration(registrationPrefix, registrationSuffix);
                        progressDialog.show();
                    } else if (!validateRegistrationNumber()) {
                        Log.e("tttttavavav", " " + validateRegistrationNumber());
                        Toast.makeText(FormActivity.this, "Invalid Registration No.", Toast.LENGTH_SHORT).show();

                    } else {
                        Log.e("tttttavavav", " " + validateRegistrationNumber());
                        Toast.makeText(FormActivity.this, "Registration ok.", Toast.LENGTH_SHORT).show();
                        submitRegistration(registrationPrefix, registrationSuffix);
                        progressDialog.show();
                    }
                }
            }
        });

        // Shown at once so the first page load is covered; onPageFinished dismisses it.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(FormActivity.this);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
        PageViewClient page = new PageViewClient();
        webView.setWebViewClient(page);
        // Starts at 30 percent zoom with a wide viewport and overview mode so a wide page fits the
        // screen; the built-in zoom controls let the user enlarge it.
        webView.setInitialScale(30);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pages in this WebView cannot read local files.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(page);
        webView.setWebChromeClient(new CustomChromeClient());
        configureWebView();
        webView.loadUrl(formUrl);


    }

    /**
     * Hands progress straight to the default handling.
     */
    class CustomChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }
    }

    private class PageViewClient extends WebViewClient {

        /**
         * Each load replaces the page's DOM and its listeners, so the reporting script is injected
         * again after every finished page, including the one that follows a submit. Before a
         * submit it uses evaluateJavascript on KitKat and later, and loadUrl on older versions;
         * after a submit it always uses loadUrl.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.dismiss();

            Log.e("javascript", "loading");

            switch (step) {
                case ENTER_REGISTRATION_DETAILS:
                    if (formSubmitted)
                        runInjectedScript();
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        webView.loadUrl(injectedScript);
                    } else {
                        webView.evaluateJavascript(injectedScript, null);
                    }
                    break;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("error", "true");


        }

        /**
         * Always returns true, so the WebView never follows a link by itself. Same-site http or
         * https links are loaded here explicitly, anything else is handed to another app, and a
         * missing handler is only logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isFormSiteUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e("error", " " + e);
                }
            }
            return true;
        }

        /**
         * True when the scheme is http or https and the host equals formUrl's host, ignoring case;
         * a mailto link has a null host, so equalsIgnoreCase returns false.
         */
        private boolean isFormSiteUrl(String url) {
            Uri target = Uri.parse(url);
            String formHost = Uri.parse(formUrl).getHost();
            String scheme = target.getScheme();
            return formHost != null && formHost.equalsIgnoreCase(target.getHost())
                    && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
        }
    }

    /**
     * As on the other screens, the banner is destroyed and paused before the superclass runs, and
     * resumed after it.
     */
    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
