// Stand-ins for AppLovin SDK public types.
package com.applovin.sdk

interface AppLovinAd
interface AppLovinPostbackListener
