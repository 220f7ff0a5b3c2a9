/*
 * Mutable model for one native ad that exposes the same data through four read-only banner
 * interfaces, while its setters fill it in. Text and numeric fields are stored directly. Icon and
 * image links and sizes go into two ImageData objects created with the banner, and the getters
 * hand out those same objects. hasRating combines rating and votes to decide whether a rating is
 * usable.
 */
package ru.pelraro.android.mytarget.core.models.banners;

import ru.pelraro.android.mytarget.nativeads.banners.NativeCommonBanner;
import ru.pelraro.android.mytarget.nativeads.banners.NativeImageBanner;
import ru.pelraro.android.mytarget.nativeads.banners.NativePromoBanner;
import ru.pelraro.android.mytarget.nativeads.banners.NativeTeaserBanner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class NativeAdBanner extends AbstractBanner implements
        NativeCommonBanner, NativeImageBanner, NativePromoBanner, NativeTeaserBanner {
    protected String title;
    protected String description;
    protected String disclaimer;
    /**
     * Stays 0 until setRating is called, which keeps hasRating false for a banner that has no
     * rating.
     */
    protected float rating;
    protected int votes;
    protected String category;
    protected String subcategory;
    protected String domain;
    /**
     * Created eagerly so the icon and image setters can write into them in any order without a
     * null check. getIcon and getImage return these same instances, so later setter calls are
     * visible to anyone already holding one.
     */
    protected ImageData icon = new ImageData();
    protected ImageData image = new ImageData();

    /**
     * Id and type go straight to the AbstractBanner constructor. Every other field starts null or
     * 0, or as a fresh ImageData, and is filled through the setters.
     */
    public NativeAdBanner(String id, String type) {
        super(id, type);
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setIconLink(String iconLink) {
        icon.setUrl(iconLink);
    }

    public void setImageLink(String imageLink) {
        image.setUrl(imageLink);
    }

    public void setImageWidth(int imageWidth) {
        image.setWidth(imageWidth);
    }

    public void setImageHeight(int imageHeight) {
        image.setHeight(imageHeight);
    }

    @Override
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIconWidth(int iconWidth) {
        icon.setWidth(iconWidth);
    }

    public void setIconHeight(int iconHeight) {
        icon.setHeight(iconHeight);
    }

    @Override
    public ImageData getIcon() {
        return icon;
    }

    @Override
    public ImageData getImage() {
        return image;
    }

    /**
     * True only for a rating in (0, 5] backed by at least one vote. Rating 4.5 with 12 votes
     * passes, while 4.5 with 0 votes, 0 with any votes, or 5.5 all fail.
     */
    public boolean hasRating() {
        return rating > 0 && rating <= 5 && votes > 0;
    }
}
