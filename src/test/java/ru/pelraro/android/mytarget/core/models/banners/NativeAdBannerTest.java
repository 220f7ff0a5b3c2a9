/*
 * Tests NativeAdBanner through the NativePromoBanner interface it implements. One test sets every
 * field and reads it back through the interface getters, including the icon and image with their
 * sizes. The other test checks which combinations of rating and vote count make hasRating true.
 * The rated helper builds banners with a fixed id and type and sets only the rating and the vote
 * count.
 */
package ru.pelraro.android.mytarget.core.models.banners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.pelraro.android.mytarget.nativeads.banners.NativePromoBanner;

public class NativeAdBannerTest {

    /**
     * Only the rating and votes differ between banners built here, so any change in hasRating
     * comes from those two values.
     */
    private static NativeAdBanner rated(float rating, int votes) {
        NativeAdBanner banner = new NativeAdBanner("1", "promo");
        banner.setRating(rating);
        banner.setVotes(votes);
        return banner;
    }

    @Test
    public void fieldsSetAreReadThroughTheBannerInterfaces() {
        NativeAdBanner banner = rated(4.5f, 10);
        banner.setTitle("Heroes");
        banner.setDescription("Build a kingdom");
        banner.setDisclaimer("12+");
        banner.setCategory("Games");
        banner.setSubcategory("Strategy");
        banner.setDomain("example.com");
        banner.setIconLink("http://example.com/icon.png");
        banner.setIconWidth(64);
        banner.setIconHeight(32);
        banner.setImageLink("http://example.com/image.png");
        banner.setImageWidth(1200);
        banner.setImageHeight(628);

        // The banner is read through the interface type, so the test exercises the getters that
        // callers of NativePromoBanner use.
        NativePromoBanner promo = banner;
        // The values are joined with "|" so one assertion covers every field; the float rating
        // 4.5f prints as "4.5" and the vote count as "10".
        assertEquals("Heroes|Build a kingdom|12+|Games|Strategy|example.com|4.5|10",
                promo.getTitle() + "|" + promo.getDescription() + "|" + promo.getDisclaimer() + "|"
                        + promo.getCategory() + "|" + promo.getSubcategory() + "|" + promo.getDomain() + "|"
                        + promo.getRating() + "|" + promo.getVotes());
        // The icon is expected to carry the link, width and height from the three icon setters,
        // printed as "url WxH".
        assertEquals("http://example.com/icon.png 64x32", promo.getIcon().getUrl() + " "
                + promo.getIcon().getWidth() + "x" + promo.getIcon().getHeight());
        assertEquals("http://example.com/image.png 1200x628", promo.getImage().getUrl() + " "
                + promo.getImage().getWidth() + "x" + promo.getImage().getHeight());
    }

    @Test
    public void hasRatingNeedsARatingInZeroToFiveAndAVote() {
        // From these cases, a rating of 5 passes while 0 and 5.1 fail, and 4.5 with zero votes
        // fails, so a vote is needed as well as the rating check.
        assertTrue(rated(5f, 1).hasRating());
        assertFalse(rated(0f, 1).hasRating());
        assertFalse(rated(5.1f, 1).hasRating());
        assertFalse(rated(4.5f, 0).hasRating());
    }
}
