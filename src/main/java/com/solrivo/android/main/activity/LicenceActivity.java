/*
 * Shows the legal notice in a WebView. It reads grammar/legal_notice.html from the app's assets
 * into a string and loads it as HTML, with the font size taken from AppConfig and caching,
 * geolocation and form saving turned off.
 */
package com.solrivo.android.main.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.AppConfig;
import com.solrivo.android.main.utility.Util;

import java.io.IOException;
import java.io.InputStream;

public class LicenceActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate so it applies before the window and layout are set up. The
        // window, status bar and navigation bar styling follow, before setContentView.
        Util.applyTheme(this);
        super.onCreate(savedInstanceState);
        Util.applyWindowSettings(this);
        Util.applyStatusBarStyle(this);
        Util.applyNavigationBarStyle(this);
        this.setContentView(R.layout.activity_licence);
        this.webView = this.findViewById(R.id.webView);
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(AppConfig.getFontSize(this));
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Network images are blocked while automatic image loading stays on, so only images that
        // need no network can appear.
        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setGeolocationEnabled(false);
        settings.setNeedInitialFocus(false);
        settings.setSaveFormData(false);
        final AssetManager assets = this.getBaseContext().getAssets();
        try {
            // If the asset cannot be opened or read, the IOException is only printed and the
            // WebView stays empty.
            InputStream open = assets.open("grammar/legal_notice.html");
            final String html = Util.readStream(open);
            open.close();
            // A null base URL makes the WebView use about:blank as the page's base.
            this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
