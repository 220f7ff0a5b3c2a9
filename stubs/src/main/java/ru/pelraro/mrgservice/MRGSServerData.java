package ru.pelraro.mrgservice;

/**
 * Stand-in for the MRGS SDK's server data (MRGSServerData): only the delegate that
 * MRGService.service answers with the server's data and promo banners.
 */
public class MRGSServerData {

    public interface MRGSServerDataDelegate {
        void loadServerDataDidFinished(MRGSMap data);

        void loadPromoBannersDidFinished(MRGSMap promoBanners);
    }
}
