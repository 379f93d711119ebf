/*
 * Launch screen that fades in the welcome layout and then opens MainActivity. onCreate picks the
 * icon from the device language. onWindowFocusChanged stores whether the layout is shorter than
 * the real screen while a navigation bar exists. On Android O and later, onResume asks for coarse
 * location, and the fade only runs once the permission is granted. Older versions start it at
 * once. The end listener of the animation starts MainActivity and finishes this screen. onDestroy
 * cancels the animation and detaches its listener so no late callback fires.
 */
package com.zenribex.airdiskhdd.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenribex.airdiskhdd.R;
import com.zenribex.airdiskhdd.utils.SPUtils;
import com.jeremyfeinstein.slidingmenu.lib.NavigationTool;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class WelcomeActivity extends Activity {

    private RelativeLayout layout_welcome;
    private ImageView iv_welcome_icon;
    AlphaAnimation animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        layout_welcome = findViewById(R.id.layout_welcome);
        iv_welcome_icon = findViewById(R.id.iv_welcome_icon);

        String language = Locale.getDefault().getLanguage();
        // Only the bare language code is compared, so "zh" matches every Chinese locale, and other
        // languages keep the layout's default icon.
        if(language.trim().toLowerCase().equals("zh"))
        {
            iv_welcome_icon.setImageResource(R.drawable.welcome8);
        }

        //设置场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Compares the measured layout height with the full screen size including system bars.
        Point point = NavigationTool.getRealScreenSize(this);

        // A layout shorter than the screen on a device with a navigation bar stores false. Any
        // other case stores true. The value is saved again on each focus change.
        if(layout_welcome.getMeasuredHeight() < point.y && NavigationTool.NavigationBarIsExits(this)) {
            SPUtils.put(this, "FULL_SCREEN_ADAPTION", false);
        }
        else
        {
            SPUtils.put(this, "FULL_SCREEN_ADAPTION", true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On O and later, the fade starts only after coarse location is granted. A denial shows a
        // toast, no animation is created, and the screen stays put.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            startAnimation();
                        }
                        else {
                            // Oups permission denied
                            Toast.makeText(WelcomeActivity.this, R.string.DM_No_Permission_On_Android_6, Toast.LENGTH_LONG).show();
                        }
                    });
            // The request result may arrive after this line. When it does, animation is still null
            // here and the animation is not started again. On a later resume, after it was
            // created, it is restarted.
            if(animation!=null)
            animation.start();
        }
        else {
            startAnimation();
            animation.start();
        }

        MobclickAgent.onPageStart("WelcomeScreen");
        MobclickAgent.onResume(this);          //统计时长

    }

    /**
     * Each call replaces the previous animation object and attaches the new one to the layout, and
     * the layout then plays it.
     */
    private void startAnimation()
    {
        animation = new AlphaAnimation(0, 1);
        // A fade from 0 to 1 over 1500 ms, so the main screen opens about 1.5 s after the
        // animation starts.
        animation.setDuration(1500);//设置动画持续时间
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Finishing here removes the welcome screen from the back stack, so back from
            // MainActivity does not return to it.
            @Override
            public void onAnimationEnd(Animation animation) {

                //跳到主页面
                Intent intent = new Intent(WelcomeActivity.this,MainActivity.class);
                startActivity(intent);
                WelcomeActivity.this.finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout_welcome.setAnimation(animation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels whatever animation the layout holds and then clears it. The listener is removed
        // before canceling the stored animation, so its end callback cannot start MainActivity
        // from a destroyed activity.
        if(layout_welcome.getAnimation() != null) {
            layout_welcome.getAnimation().cancel();
        }
        layout_welcome.clearAnimation();
        if(animation != null) {
            animation.setAnimationListener(null);
            animation.cancel();
            animation = null;
        }
    }

}
