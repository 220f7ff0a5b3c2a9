package ru.pelraro.android.mytarget.nativeads.banners;

/**
 * Stand-in for myTarget's view of a promo banner: a teaser with a main image.
 */
public interface NativePromoBanner extends NativeTeaserBanner, NativeImageBanner {
}
