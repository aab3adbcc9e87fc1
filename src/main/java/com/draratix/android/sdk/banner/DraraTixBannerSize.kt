package com.draratix.android.sdk.banner

/**
 * The banner sizes an ad view can be given in XML.
 */
sealed class DraraTixBannerSize {
    object DraraTixAdSizeShort : DraraTixBannerSize()
    object DraraTixAdSizeBanner : DraraTixBannerSize()
    object DraraTixAdSizeMediumRectangle : DraraTixBannerSize()
    object DraraTixAdSizeLeaderboard : DraraTixBannerSize()
    object DraraTixAdSizeSkyScraper : DraraTixBannerSize()
    class DraraTixAdSizeCustom(val width: Int, val height: Int) : DraraTixBannerSize()
}
