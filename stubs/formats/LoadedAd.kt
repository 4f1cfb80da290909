// Stand-in for a loaded ad.
package formats

class LoadedAd
