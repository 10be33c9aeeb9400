// Stand-in for Huawei HMS Ads: a native ad's image or video.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
