/*
 * Shows a terms-acceptance screen. onCreate binds every view once, gives the text and bottom bar
 * fixed colours, and attaches a checkbox listener that enables or disables the agree button. The
 * terms link opens LicenceActivity. Agreeing while checked stores true under preference key k76,
 * finishes this activity and starts the package's launch activity again.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.Util;

public class DemoActivity extends AppCompatActivity{
    Button agreeButton;
    CompoundButton termsCheckBox;
    View bottomLayout;
    TextView acceptText;
    TextView appNameText;
    TextView termsAndServiceText;
    TextView termsAndCondition1Text;
    TextView termsAndCondition3Text;
    TextView tapText;
    TextView versionNameView, versionCodeView;
    View divider;
    View welcomeScreenBackground;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies is in place before
        // the layout is inflated.
        Util.applyTheme(this);
        try{
            // requestWindowFeature must be called before setContentView. If there is no support
            // action bar, hide() throws on null and the empty catch swallows it, so the screen
            // still opens.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ActionBar supportActionBar = this.getSupportActionBar();
            supportActionBar.hide();
        }catch(Exception ignored){
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.demo_activity);
        this.welcomeScreenBackground = this.findViewById(R.id.welcome_screen_bac);
        this.divider = this.findViewById(R.id.divider);
        this.agreeButton = this.findViewById(R.id.agree_id);
        this.versionCodeView = findViewById(R.id.version_code);
        this.versionNameView = findViewById(R.id.version_name);
        this.termsCheckBox= this.findViewById(R.id.cb_agree_terms_cond);
        this.bottomLayout = this.findViewById(R.id.bottom_layout);
        this.termsAndCondition3Text = this.findViewById(R.id.terms_and_condition3);
        this.tapText = this.findViewById(R.id.tap);
        this.acceptText = this.findViewById(R.id.accept);
        this.appNameText = this.findViewById(R.id.app_name_2);
        this.termsAndServiceText = this.findViewById(R.id.terms_and_service);
        this.termsAndCondition1Text = this.findViewById(R.id.terms_and_condition1);
        this.welcomeScreenBackground.setBackground(this.getResources().getDrawable(R.drawable.welcome_screen_background));
        // Each label is the resource text, then ": ", then the value Util reads for this context.
        this.versionNameView.setText(this.getResources().getString(R.string.version)+": "+ Util.getVersionName(this));
        this.versionCodeView.setText(this.getResources().getString(R.string.code)+": "+Util.getVersionCode(this));
        try{
            final View front_boarder = this.findViewById(R.id.boarder);
            // The height is in raw pixels, not dp. If the view is absent, the exception is only
            // printed and setup continues.
            front_boarder.getLayoutParams().height = 2;
        }catch(Exception exception){
            exception.printStackTrace();
        }
        // The bottom bar and all six text views get fixed colours from resources, which override
        // whatever the layout or theme gave them.
        bottomLayout.setBackgroundColor(this.getResources().getColor(R.color.home_screen_background_bottom_for_sohid));
        tapText.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        acceptText.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        appNameText.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndServiceText.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndCondition3Text.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndCondition1Text.setTextColor(this.getResources().getColor(R.color.welcome_text_for_sohid));
        try{
            divider.setVisibility(View.GONE);
        }catch(Exception exception){
            exception.printStackTrace();
        }
        // Checking the box enables the button and fades it from transparent to opaque over 1000
        // ms. Unchecking disables it and fades it out. setFillAfter keeps the end alpha, so an
        // unchecked button stays invisible instead of snapping back to full opacity.
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton btn,boolean on)
            {
                if(on)
                {
                    agreeButton.setEnabled(true);
                    AlphaAnimation alpha0To1Animation = new AlphaAnimation(0, 1);
                    alpha0To1Animation.setDuration(1000);
                    alpha0To1Animation.setFillAfter(true);
                    agreeButton.startAnimation(alpha0To1Animation);
                }
                else
                {
                    agreeButton.setEnabled(false);
                    AlphaAnimation alpha1To0Animation = new AlphaAnimation(1, 0);
                    alpha1To0Animation.setDuration(1000);
                    alpha1To0Animation.setFillAfter(true);
                    agreeButton.startAnimation(alpha1To0Animation);
                }
            }
        });
    }

    /**
     * Opens LicenceActivity on top of this screen. The clicked View is not used.
     */
    public void onClickShowTermsAndCondition(final View caller) {
        startActivity(new Intent(this, LicenceActivity.class));
    }

    public void onAgreeClick(final View caller){
        // Checks the box again instead of relying on the button's enabled state. If it is
        // unchecked, only a long toast appears and nothing is stored.
        if (!termsCheckBox.isChecked()) {
            Toast.makeText(this,"Please Check Terms and Condition",Toast.LENGTH_LONG).show();
        } else {
            // The flag is written before finish, so it is already stored when the launch activity
            // starts again.
            PreferenceUtil.putBoolean(DemoActivity.this, "k76", true);
            finish();
            // The intent comes from the package manager for this package, so the app's entry
            // activity is started rather than a fixed class.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }
}
