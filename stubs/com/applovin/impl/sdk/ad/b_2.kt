// Stand-in for an AppLovin ad (only passed through).
package com.applovin.impl.sdk.ad

class b_2
