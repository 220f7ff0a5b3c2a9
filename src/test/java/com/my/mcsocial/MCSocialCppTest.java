/*
 * Covers the MCSocialCpp entries the native game calls: login and logout, users, friends, Twitter
 * follower lists, wall posts, invites, Open Graph, and gift requests. Each test starts with a
 * launched AppActivity and a Facebook login. args returns the latest named native call's arguments
 * and fails if that call never happened. await adds polling for answers that arrive from a
 * background thread.
 */
package com.my.mcsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Social calls from the MCSocialCpp entry the native game calls to the native handler reached.
 */
@RunWith(RobolectricTestRunner.class)
public class MCSocialCppTest {

	@Before
	public void setUp() {
		// Clearing before launch and login means the recorded onSuccessLogin comes from this test.
		NativeRecorder.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
		MCSocialCpp.login(MCSocial.FACEBOOK);
	}

	private static List<Object> args(String name) {
		NativeRecorder.Call call = NativeRecorder.last(name);
		assertNotNull(name + " not called", call);
		return Arrays.asList(call.args);
	}

	@Test
	public void loginLogoutAndNotLoggedIn() {
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK), args("onSuccessLogin"));
		MCSocialCpp.logout(MCSocial.FACEBOOK);
		MCSocialCpp.getCurrentUser(MCSocial.FACEBOOK);
		// After logout the error slot, index 1, holds an MCSNotLoggedInException.
		assertTrue(args("onErrorGetCurrentUser").get(1) instanceof MCSNotLoggedInException);
		// An id with no network behind it never answers.
		NativeRecorder.clear();
		MCSocialCpp.login(MCSocial.GOOGLE_PLUS);
		assertEquals(0, NativeRecorder.calls().size());
	}

	@Test
	public void currentUserUserAndUsers() {
		MCSocialCpp.getCurrentUser(MCSocial.FACEBOOK);
		// The user object sits at index 1, after the network id.
		MCSUser me = (MCSUser) args("onSuccessGetCurrentUser").get(1);
		MCSocialCpp.getUser(MCSocial.FACEBOOK, me.userId());
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK, me), args("onSuccessGetUser"));
		// An id with no matching user is dropped; only the current user comes back.
		MCSocialCpp.getUsers(MCSocial.FACEBOOK, Arrays.asList(me.userId(), "stranger"));
		assertEquals(Arrays.asList(me), args("onSuccessGetUsers").get(1));
	}

	@Test
	public void friendsAndTwitterFollowersKeepTheirFlags() {
		MCSocialCpp.getFriendsIds(MCSocial.FACEBOOK);
		// A fresh Facebook login has no friends, so the id list is empty.
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK, Collections.emptyList()),
				args("onSuccessGetFriendsIds"));
		MCSocialCpp.login(MCSocial.TWITTER);
		MCSocialCpp.twitterGetFollowersIds();
		// Both Twitter lists answer through onSuccessGetUserIds; the first argument is true for
		// followers and false for followings.
		assertEquals(true, args("onSuccessGetUserIds").get(0));
		MCSocialCpp.twitterGetFollowingsIds();
		assertEquals(false, args("onSuccessGetUserIds").get(0));
	}

	@Test
	public void wallPostAndDialogPostReachTheirOwnHandlers() {
		MCSPost post = new MCSPost("Level 5!");
		MCSocialCpp.postOnWall(MCSocial.FACEBOOK, post);
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK, post.postId()), args("onSuccessPostOnWall"));
		// A plain wall post must not trigger the dialog handler.
		assertNull(NativeRecorder.last("onSuccessPostOnWallDialog"));
		MCSPost dialogPost = new MCSPost("Boss down!");
		MCSocialCpp.postOnWallDialog(MCSocial.FACEBOOK, dialogPost);
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK, dialogPost.postId()),
				args("onSuccessPostOnWallDialog"));
		// The dialog post leaves the last plain wall-post answer unchanged.
		assertEquals(post.postId(), args("onSuccessPostOnWall").get(1));
	}

	@Test
	public void invite() {
		MCSInvite invite = new MCSInvite("Join me", Arrays.asList("friend1"));
		MCSocialCpp.sendInvite(MCSocial.FACEBOOK, invite);
		// sendInvite fills in the invite id, and the answer echoes it together with the
		// recipients.
		assertNotNull(invite.inviteId());
		assertEquals(Arrays.<Object>asList(MCSocial.FACEBOOK, invite.inviteId(), Arrays.asList("friend1")),
				args("onSuccessInvite"));
	}

	@Test
	public void openGraphTimeline() {
		MCSOpenGraphRequest request = new MCSOpenGraphRequest("defeat");
		MCSocialCpp.facebookPublishOpenGraphTimeline(request);
		// The request gets its id when published, and the answer carries only that id.
		assertNotNull(request.getRequestId());
		assertEquals(Arrays.<Object>asList(request.getRequestId()), args("onSuccessFacebookOpenGraph"));
	}

	/** The latest call's arguments, waiting for a call made from a background thread. */
	static List<Object> await(String name) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, idling the main looper each time, so about five
		// seconds pass before args fails.
		for (int i = 0; i < 500 && NativeRecorder.last(name) == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return args(name);
	}

	@Test
	public void giftToThePlayerIsCheckedUntilDeleted() throws Exception {
		MCSocialCpp.getCurrentUser(MCSocial.FACEBOOK);
		MCSUser me = (MCSUser) args("onSuccessGetCurrentUser").get(1);
		MCSOpenGraphRequest gift = new MCSOpenGraphRequest("send");
		// The recipients are comma-separated and include the current user, so the gift shows up
		// when this player checks gifts.
		gift.getParams().put("userIds", "friend1," + me.userId());
		gift.getParams().put("message", "Gold for you");
		MCSocialCpp.facebookSendGift(gift);
		String id = gift.getRequestId();
		assertEquals(Arrays.<Object>asList(id), args("onSuccessSendGift"));

		MCSocialCpp.facebookCheckGifts();
		// The answer is a JSON string whose data array ends with the newest gift, the one just
		// sent.
		JSONArray data = new JSONObject((String) await("onSuccessCheckGifts").get(0)).getJSONArray("data");
		JSONObject item = data.getJSONObject(data.length() - 1);
		assertEquals(id, item.getString("id"));
		assertEquals("Gold for you", item.getString("message"));

		MCSocialCpp.facebookDeleteRequest(id);
		assertEquals(Arrays.<Object>asList(id), await("onSuccessDeleteRequest"));
		NativeRecorder.clear();
		MCSocialCpp.facebookCheckGifts();
		// After deletion the gift id no longer appears in the checked gifts.
		assertFalse(((String) await("onSuccessCheckGifts").get(0)).contains(id));
		MCSocialCpp.facebookDeleteRequest(id);
		// Deleting the same id again fails with the description shown here.
		assertEquals("DELETE failed with HTTP 404",
				((MCSocialException) await("onErrorDeleteRequest").get(0)).getDescription());
	}

	@Test
	public void checkGiftsAndDeleteRequestFailAtOnceSignedOut() {
		MCSocialCpp.logout(MCSocial.FACEBOOK);
		// Signed out, both calls fail at once, so args reads them without waiting.
		MCSocialCpp.facebookCheckGifts();
		MCSocialCpp.facebookDeleteRequest("r1");
		for (String name : Arrays.asList("onErrorCheckGifts", "onErrorDeleteRequest")) {
			MCSocialException ex = (MCSocialException) args(name).get(0);
			assertTrue(ex.getCause() instanceof MCSNotLoggedInException);
			// Each error wraps MCSNotLoggedInException and, through MCSocialException(Throwable),
			// keeps that exception's description.
			assertEquals(new MCSNotLoggedInException().getDescription(), ex.getDescription());
		}
	}
}
