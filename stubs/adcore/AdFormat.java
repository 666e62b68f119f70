// Stand-in for a Google Mobile Ads internal (invented name): the ad formats.
package adcore;

public enum AdFormat {
    BANNER, INTERSTITIAL, AD_LOADER, AD_INITIATER_UNSPECIFIED, REWARD_BASED_VIDEO_AD
}
