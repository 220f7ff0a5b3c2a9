package ru.pelraro.android.mytarget.nativeads.banners;

import ru.pelraro.android.mytarget.nativeads.models.ImageData;

/**
 * Stand-in for myTarget's view of a native banner with a main image.
 */
public interface NativeImageBanner {
    ImageData getImage();
}
