/*
 * Passes an intent on: one carrying a data URI goes to SplashActivity with that URI, and otherwise
 * the "url" string extra is opened through UrlNavigator. The activity finishes in onCreate either
 * way, so it never stays on the back stack.
 */
package cn.fendedex.zuhao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.fendedex.zuhao.util.UrlNavigator;

public class RedirectActivity extends BaseActivity {
    Uri data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        data = getIntent().getData();

        if(data!=null){
            openSplash();
        }else{
            openUrl();
        }

        finish();
    }

    private void openSplash(){
        Intent intent = new Intent(this,SplashActivity.class);
        intent.setData(data);
        startActivity(intent);
    }


    private void openUrl(){
        String url = getIntent().getStringExtra("url");
        UrlNavigator.open(this,url );
    }
}
