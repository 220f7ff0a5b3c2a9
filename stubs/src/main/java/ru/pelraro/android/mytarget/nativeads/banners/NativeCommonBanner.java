package ru.pelraro.android.mytarget.nativeads.banners;

import ru.pelraro.android.mytarget.nativeads.models.ImageData;

/**
 * Stand-in for myTarget's view of what every native banner shows: texts and icon.
 */
public interface NativeCommonBanner {
    String getTitle();

    String getDescription();

    String getDisclaimer();

    ImageData getIcon();
}
