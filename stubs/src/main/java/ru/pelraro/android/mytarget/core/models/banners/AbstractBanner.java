package ru.pelraro.android.mytarget.core.models.banners;

/**
 * Stand-in for myTarget's base banner model: the banner's id and type as the ad server gave them.
 */
public abstract class AbstractBanner {
    protected final String id;
    protected final String type;

    public AbstractBanner(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
