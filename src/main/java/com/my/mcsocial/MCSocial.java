package com.my.mcsocial;

import android.content.Context;

import java.util.List;

/**
 * Unified API for user authentication and social actions
 *
 * Main function of this class is to provide unified method calls for
 * use by the programmer. You do not have to call methods on any of the specific
 * instances of the classes supporting different social network, instead
 * you can just use APIs implemented in this class. However to call
 * some proprietary methods the access to concrete instances is still provided through
 * MCSFacebook.instance(), MCSTwitter.instance() and so on.
 */

public abstract class MCSocial {
    /**
     * Network ids as returned by socialId(). init registers no ExternalSDK for GOOGLE_PLUS or
     * GOOGLE_GAMES.
     */
    public static final int FACEBOOK        = 1;
    public static final int TWITTER         = 2;
    public static final int ODNOKLASSNIKI   = 3;
    public static final int MAILRU          = 4;
    public static final int VKONTAKTE       = 5;
    public static final int GOOGLE_PLUS     = 6;
    public static final int GOOGLE_GAMES    = 7;
    public static final int MY_COM          = 8;

	/**
	 * Set once by init. A non-null value also serves as the initialized flag.
	 */
	private static Context mAppContext;

    protected static Context getAppContext() {
        return mAppContext;
    }

    public static boolean isInitialized() {
        return mAppContext != null;
    }

    /**
     *
     * @param context
     * 			Context of the application. You should call getApplicationContext() of your activity.
     */
    public static void init(Context context) {
        // Only the first call has any effect. Later calls, even with another context, are ignored,
        // so no SDK is registered twice.
        if(mAppContext == null) {
            // The application context is kept, not the one passed in. A null context throws
            // NullPointerException here and leaves the library uninitialized.
            mAppContext = context.getApplicationContext();

            // All ExternalSDK registrations happen before loadFromFile reads the configuration.
            MCSConfig.instance().registerExternalSDK(new MCSFacebook.ExternalSDK());
            MCSConfig.instance().registerExternalSDK(new MCSTwitter.ExternalSDK());
            MCSConfig.instance().registerExternalSDK(new MCSOdnoklassniki.ExternalSDK());
            MCSConfig.instance().registerExternalSDK(new MCSMailRu.ExternalSDK());
            MCSConfig.instance().registerExternalSDK(new MCSVKontakte.ExternalSDK());
            MCSConfig.instance().registerExternalSDK(new MCSMyCom.ExternalSDK());
            MCSConfig.instance().loadFromFile(context);

            MCSLog.i(String.format("MCSocial initialized successfully. VERSION: %s; BUILD: %s", MCSVersion.LIB_VERSION, MCSVersion.LIB_BUILD));
        }
    }
	
	/** Loads authentication information for the last authenticated user
	 *
	 * @return
	 * 			Auth info for the last user that authenticated with this instance of social network,
	 * 			if any. "null" otherwise.
	 */
    public abstract MCSAuthInfo getAuthInfo();
	
	/** Gets the id of the social network type of the object
	 *
	 * @return
	 * 			returns the id of the social network type of the current object
	 */
    public abstract int socialId();
	
	/**
	 * Generic callback interface with no specified return value(Object). Empty implementation
	 * of this interface may be passed to method calls, when you only need to know if the operation
	 * succeeded or not, along with the error if it happened. 
	 */
    public interface ErrorCallback{
        /**
         * Every callback below shares this error path, and caller tells which network failed.
         */
        void onError(MCSocial caller, MCSocialException error);
    }
	
	/**
	 * Generic callback interface to be returned to the caller with the reference to the social network type
	 * on which success happened 
	 */
    public interface LoginCallback extends ErrorCallback{
        /**
         * Called with the network instance on which login succeeded.
         */
        void onSuccess(MCSocial caller);
    };
	
	/**
	 * Check if the user is currently logged in to this social network
	 */
    public abstract boolean isLoggedIn();
	
	/** Logs out from this social network and removes all the stored authentication info
	 */
    public abstract void logout();
	
	/** Logs the user in to this social network
	 * 
	 *
	 */
    public abstract void login(LoginCallback callback);

    public interface UserCallback extends ErrorCallback{
        void onSuccess(MCSocial caller, MCSUser user);
    }
	
	/**
	 * Retrieves current user's account. If the user is not logged in the call immediately calls onError
	 * @param callback
	 * 			callback is called when operation complete.
	 * 			onSuccess() returns object holding information about user
	 * 			onError() return with exception it is caught 
	 */
    public abstract void getCurrentUser(UserCallback callback);
	
	/** Retrieves user's account
	 * @param userId
	 * 			The id of the user to retrieve, obtained elsewhere
	 * @param callback
	 * 			callback is called when operation complete.
	 * 			onSuccess() returns object holding information about user
	 * 			onError() return with exception it is caught 
	 */
    public abstract void getUser(String userId, UserCallback callback);

    public interface UserIdsCallback extends ErrorCallback{
        void onSuccess(MCSocial caller, List<String> userIds);
    }
	
	/** Retrieves friends especially relating to current user logged to this social network
	 * @param callback
	 * 			callback is called when operation complete.
	 * 			onSuccess() returns the list of friends' ids
	 * 			onError() return with exception it is caught 
	 */
    public abstract void getFriendsIds(UserIdsCallback callback);

    public interface UserListCallback extends ErrorCallback{
        void onSuccess(MCSocial caller, List<MCSUser> users);
    }
	
	/**Retrieves the list of users by their ids. 
	 * @param userIds
	 * 			The list of user's ids
	 * @param callback
	 * 			callback is called when operation complete.
	 * 			onSuccess() returns list of users
	 * 			onError() return with exception it is caught
	 */
    public abstract void getUsers(List<String> userIds, UserListCallback callback);

    public interface PostOnWallCallback extends ErrorCallback{
        void onSuccess(MCSocial caller, MCSPost post);
    }
	
	/**
	 * Posts the message onto authenticate user's wall.
	 * @param post
	 * 			The object of MCSPost type, holding any data, which social network those
	 * 			able to accept. All of the fields are optional, supply what you need only
	 * @param callback
	 * 			callback is called when operation completes.
	 * 			onSuccess() returns a posted object
	 * 			onError() returns exception
	 */
    public abstract void postOnWall(MCSPost post, PostOnWallCallback callback);

	/**
	 * Post message onto specific user's wall
	 * @param post MCSPost
	 * @param userId wall owner
	 * @param callback
	 */
    public abstract void postOnUserWall(MCSPost post, String userId, PostOnWallCallback callback);

	/**
	 * Post message onto authorized users wall using social networks windows to type message and choose options
	 * @param post MCSPost
	 * @param callback
	 */
    public abstract void postOnWallDialog(MCSPost post, PostOnWallCallback callback);

    public interface InviteCallback extends ErrorCallback{
        void onSuccess(MCSocial caller, MCSInvite invite);
    }
	
	/**
	 * Sends generic invitation request to friends of the holder of this network instance
	 * Usually widget is used to display which friends should be invited
	 * @param invite
	 * 			invite object may keep any information this particular social network supports
	 * @param callback
	 * 			callback is called when operation complete.
	 * 			onSuccess() returns invite it was sent for
	 * 			onError() returns exception
	 */
    public abstract void sendInvite(MCSInvite invite, InviteCallback callback);
}
