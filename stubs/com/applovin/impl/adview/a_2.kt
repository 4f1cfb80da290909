// Stand-in for the AppLovin ad-view controller: o records the pair of strings it handles.
package com.applovin.impl.adview

class a_2 : com.applovin.impl.Recorder() {
    companion object {
        fun o(o: a_2?, first: String?, second: String?) = o?.calls?.add(listOf(first, second))
    }
}
