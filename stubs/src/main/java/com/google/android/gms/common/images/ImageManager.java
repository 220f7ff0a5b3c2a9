package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Google Play services' ImageManager: loads an image from its URI on a background
 * thread and reports it on the main thread, without caching.
 */
public final class ImageManager {

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable,
                boolean isRequestedDrawable);
    }

    private final Context mContext;

    private ImageManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    /**
     * http(s) URIs are fetched, others read through the content resolver. The drawable is null
     * when the URI can't be read or decoded.
     */
    public void loadImage(final OnImageLoadedListener listener, final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    String scheme = uri.getScheme();
                    InputStream input = "http".equals(scheme) || "https".equals(scheme)
                            ? new URL(uri.toString()).openStream()
                            : mContext.getContentResolver().openInputStream(uri);
                    try {
                        bitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } catch (Exception e) {
                    // reported below as a null drawable
                }
                final BitmapDrawable drawable = bitmap == null
                        ? null : new BitmapDrawable(mContext.getResources(), bitmap);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImageLoaded(uri, drawable, true);
                    }
                });
            }
        }, "ImageManager").start();
    }
}
