package org.cocos2dx.lua;

import android.os.Bundle;

import com.my.heroesofutopia.GameThreadHelper;
import com.my.mcsocial.MCSocial;
import com.my.mcsocial.MCSocialCpp;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The lifecycle listener attaches it as the game activity; here the social
 * library is set up and its callbacks are routed onto the game thread.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MCSocial.init(getApplicationContext());
        MCSocialCpp.threadHelper = GameThreadHelper.getInstance().getMCSocialHelper();
    }
}
