/*
 * Launches the app under Robolectric and plays the native game's part, printing the application
 * and activity classes it gets. It initializes MRGS, requests product info, buys an item and logs
 * in to Facebook. It then opens a game-center session with the Facebook access token and finally
 * drains the main looper. The calls run in a fixed order, because the session needs the token that
 * the login produced.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.my.mcgc.MCGCAuthParams;
import com.my.mcgc.MCGameCenterCpp;
import com.my.mcsocial.MCSFacebook;
import com.my.mcsocial.MCSocial;
import com.my.mcsocial.MCSocialCpp;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Starts the app as Android would and plays the native game's part for a few calls; the
 * "[native]" lines show what came back. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        // This is the same main/launcher intent Android sends when the app icon is tapped.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Calling setup runs the activity through create, start and resume, so the service calls
        // below find a running game activity.
        Activity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        System.out.println("started: " + activity.getClass().getName());

        MRGServiceCpp.serviceInit();
        MRGServiceCpp.getProductsInfo(new ArrayList<String>(Arrays.asList("gems_100")));
        MRGServiceCpp.buyItem("gems_100");
        MCSocialCpp.login(MCSocial.FACEBOOK);
        // The token is read straight after login and passed unchanged into the game-center auth
        // parameters.
        String token = MCSFacebook.instance().getAuthInfo().accessToken();
        MCGameCenterCpp.sessionOpenWithParams(new MCGCAuthParams("facebook", "player", token), 1);
        System.out.println("game center session valid: " + MCGameCenterCpp.sessionIsValid());
        // Idling the main looper runs the tasks the calls above posted, so their callbacks print
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
