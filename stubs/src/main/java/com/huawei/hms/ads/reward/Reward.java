// Stand-in for Huawei HMS Ads: the reward a finished video earns.
package com.huawei.hms.ads.reward;

public class Reward {
}
