package ru.pelraro.android.mytarget.nativeads.banners;

/**
 * Stand-in for myTarget's view of a teaser banner: the common texts plus store-like details.
 */
public interface NativeTeaserBanner extends NativeCommonBanner {
    float getRating();

    int getVotes();

    String getCategory();

    String getSubcategory();

    String getDomain();
}
