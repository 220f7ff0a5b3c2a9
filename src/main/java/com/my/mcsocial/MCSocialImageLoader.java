/*
 * Fetches images for the social layer and hands them to native code as Base64 text through
 * onImageDownloaded. Google Games URLs load through the Play services ImageManager with one shared
 * listener. Other ids use an AsyncTask that reads the URL stream off the calling thread. Both
 * paths post the native callback via threadHelper.runOnNecessaryThread and report failure by
 * passing an empty string instead of image data.
 */
package com.my.mcsocial;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.images.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MCSocialImageLoader {

    /**
     * This one instance serves every Google Games request, so results are told apart only by their
     * URI.
     */
    private static final LoadListener mListener = new LoadListener();

    /**
     * base64 holds the encoded image bytes, or is empty when loading failed.
     */
    private static native void onImageDownloaded(int socialId, String url, String base64);

    public static void downloadImage(final int socialId, final String url) {
        MCSocialCpp.invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                // Google Games images load through the Play services ImageManager
                if (socialId == MCSocial.GOOGLE_GAMES) {
                    ImageManager im = ImageManager.create(MCSocial.getAppContext());
                    im.loadImage(mListener, Uri.parse(url));
                } else {
                    // A new task is made for each request, since an AsyncTask instance can be
                    // executed only once.
                    new DownloadImageTask(socialId).execute(url);
                }
            }
        });
    }

    private static class LoadListener implements ImageManager.OnImageLoadedListener {

        @Override
        public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {

            final String url = uri.toString();

            // A drawable that is not the one requested, or is not a bitmap, is reported as a
            // failure with an empty string.
            if (isRequestedDrawable && drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The decoded bitmap is re-encoded as PNG, a lossless format for which the quality
                // value of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                final String base64 = bytesToBase64(baos.toByteArray());
                MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is shared and only serves Google Games, so the id is fixed here.
                        onImageDownloaded(MCSocial.GOOGLE_GAMES, url, base64);
                    }
                });
            } else {
                MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                    @Override
                    public void run() {
                        onImageDownloaded(MCSocial.GOOGLE_GAMES, url, "");
                    }
                });
            }
        }
    }

    private static class DownloadImageTask extends AsyncTask<String, Void, Void> {

        private final int mSocialId;

        public DownloadImageTask(int socialId) {
            mSocialId = socialId;
        }

        @Override
        protected Void doInBackground(String... args) {
            // Only the first argument is used, so each task handles exactly one URL.
            final String url = args[0];

            InputStream input = null;
            try {
                input = new URL(url).openStream();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buff = new byte[4096];
                int nRead;
                // read returns -1 at end of stream, and the loop stops on any count not above
                // zero.
                while ((nRead = input.read(buff)) > 0) {
                    baos.write(buff, 0, nRead);
                }

                final String base64 = bytesToBase64(baos.toByteArray());
                MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                    @Override
                    public void run() {
                        onImageDownloaded(mSocialId, url, base64);
                    }
                });
            }
            catch (Exception e) {
                // Any exception, such as a malformed URL or a network error, still leads to a
                // callback for this URL with empty data.
                Log.e("MCSocialCpp.log", "Error while loading image '" + url + "': " + e.getMessage());
                MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                    @Override
                    public void run() {
                        onImageDownloaded(mSocialId, url, "");
                    }
                });
            }
            finally {
                // input stays null when openStream throws, so close runs only on a stream that was
                // opened.
                if (input != null) {
                    try {
                        input.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }


    private static String bytesToBase64(byte[] bytes) {
        // NO_WRAP keeps the encoded text free of newline characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
